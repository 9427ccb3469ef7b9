/*
 * Implements a press-and-hold voice recorder: pressing the inner button starts recording into a
 * new timestamped .wav file, lifting the finger stops it, and sliding right far enough before
 * lifting discards it. The touch listener drives the private start, stop and cancel helpers, which
 * share the isRecording, isCanceled and audioFileName state and report each stage to the
 * IRecordAudioListener. A TimerTask posts one-second ticks to the main thread to update the
 * elapsed-time text and to force a stop at the maximum length. Recordings shorter than the minimum
 * are discarded and their file deleted.
 */
package fenlatro.oep.utils.audioRecord

import android.content.Context
import android.os.Handler
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.AppFileHelper
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.MyBadgeView

/**
 * 录音
 */
class MyRecordAudioView : LinearLayoutCompat {
    private val maxRecordTime = DEFAULT_MAX_RECORD_TIME
    private val minRecordTime = DEFAULT_MIN_RECORD_TIME
    private var btnRecordAudioView: AppCompatButton? = null
    private var aty: BaseActivity? = null
    private var audioRecordManager: AudioRecordManager? = null
    private var isRecording = false
    private var recordAudioListener: IRecordAudioListener? = null
    private var recordTotalTime: Long = 0
    private var lineWaveVoiceView: LineWaveVoiceView? = null
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    private var imgRecordCancel: ImageView? = null
    /**
     * Holds the negated x of the press, so checkCancel can compare it with the negated current x.
     */
    private var downPointX = 0f
    /**
     * Set while the finger is past the cancel distance; on release it decides between discarding
     * and stopping normally.
     */
    private var isCanceled = false
    /**
     * Created in initView on the constructing thread, so timer ticks posted through it run there
     * and not on the Timer thread.
     */
    private var mainHandler: Handler? = null
    /**
     * Path of the current recording, used both for success reporting and for deleteTempFile.
     */
    private var audioFileName: String? = null
    private var mbvRecordCancel: MyBadgeView? = null

    /**
     * The touch handling does nothing until a listener is set.
     */
    interface IRecordAudioListener {
        fun onFingerPress()
        fun onSlideRight()
        fun onRecordStart()
        fun onRecordCancel()
        fun onRecordStop()
        fun onRecordSuccess(path: String?, duration: Int)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = LinearLayoutCompat.VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.layout_record_audio, this)
        if (context is BaseActivity) {
            aty = context
        }
        lineWaveVoiceView = view.findViewById(R.id.horvoiceview)
        btnRecordAudioView = view.findViewById(R.id.btnRecordAudioView)
        mbvRecordCancel = view.findViewById(R.id.mbvRecordCancel)
        imgRecordCancel = view.findViewById(R.id.imgRecordCancel)
        // Always returns true so the button consumes the whole gesture and keeps receiving MOVE
        // and UP events.
        btnRecordAudioView?.setOnTouchListener { _, event ->
            if (recordAudioListener != null) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isSelected = true
                        downPointX = -event.x
                        fingerPress()
                        // A recording still running from an earlier gesture is canceled and
                        // stopped before the new one starts.
                        if (isRecording) {
                            recordCancel()
                            stopRecordAudio()
                        }
                        startRecordAudio()
                    }
                    MotionEvent.ACTION_UP -> {
                        isSelected = false
                        onFingerUp()
                    }
                    MotionEvent.ACTION_MOVE -> onFingerMove(event)
                    // A system-canceled gesture is treated like a slide-out, so the recording is
                    // discarded on release.
                    MotionEvent.ACTION_CANCEL -> {
                        isCanceled = true
                        onFingerUp()
                    }
                    else -> {
                    }
                }
            }
            true
        }

        mainHandler = Handler()
        audioRecordManager = AudioRecordManager.getInstance()
    }

    private fun onFingerUp() {
        hideCancelUI()
        if (isRecording) {
            // isRecording is cleared first so a later stop call does not process this recording
            // again.
            if (isCanceled) {
                isRecording = false
                audioRecordManager?.cancelRecord()
                recordCancel()
            } else {
                stopRecordAudio()
            }
        }
    }

    private fun onFingerMove(event: MotionEvent) {
        // Re-evaluated on every move, so sliding back left before release restores normal sending.
        isCanceled = checkCancel(-event.x)
        if (isCanceled) {
            recordAudioListener?.onSlideRight()
            lineWaveVoiceView?.setText("松手取消发送")
            showCancelUI()
        } else {
            fingerPress()
        }
    }

    private fun fingerPress() {
        hideCancelUI()
        recordAudioListener?.onFingerPress()
    }

    /**
     * Example: pressing at x=100 stores -100, and moving to x=450 gives -100 - (-450) = 350, which
     * reaches 300, so the gesture counts as canceled; moving left never cancels.
     */
    private fun checkCancel(currPointX: Float) = downPointX - currPointX >= DEFAULT_SLIDE_HEIGHT_CANCEL

    private fun showCancelUI() {
        ViewUtil.setGone(mbvRecordCancel, false)
        ViewUtil.setImageViewTint(imgRecordCancel, R.color.white)
    }

    private fun hideCancelUI() {
        ViewUtil.setGone(mbvRecordCancel, true)
        ViewUtil.setImageViewTint(imgRecordCancel, R.color.gray)
    }

    /**
     * The file name is chosen first so a failure below can still delete the file through
     * recordCancel.
     */
    private fun startRecordAudio() {
        audioFileName = createAudioFileName()
        recordAudioListener?.onRecordStart()
        recordTotalTime = 0
        // A fresh TimerTask is built for each recording because a canceled TimerTask cannot be
        // scheduled again, while the Timer itself is reused.
        initTimer()
        // 设置定时
        timer?.schedule(timerTask, 0, DEFAULT_MIN_TIME_UPDATE_TIME.toLong())
        // 开始开启播放声音的动画
        lineWaveVoiceView?.startRecord()
        try {
            // 开始录音
            audioRecordManager?.init(audioFileName)
            audioRecordManager?.startRecord()
            // Set only after startRecord returns, so a failed start leaves the view idle and the
            // catch cleans up.
            isRecording = true
        } catch (e: Exception) {
            recordCancel()
        }

    }

    /**
     * Stops the ticks, ends the wave animation, deletes the partial file and notifies the
     * listener.
     */
    private fun recordCancel() {
        // 停止计数器
        timerTask?.cancel()
        updateCancelUi()
        recordAudioListener?.onRecordCancel()
    }

    // 滑出取消发送
    private fun updateCancelUi() {
        lineWaveVoiceView?.stopRecord()
        deleteTempFile()
    }

    private fun deleteTempFile() {
        val audioFileName = this.audioFileName
        if (null != audioFileName) {
            val file = File(audioFileName)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 初始化计数器
     */
    private fun initTimer() {
        if (timer == null) {
            timer = Timer()
        }
        timerTask = object : TimerTask() {
            override fun run() {
                mainHandler?.post {
                    // The first run happens at delay 0, so the total reads (k+1)*1000 after k
                    // seconds and reaches the 60000 limit about 59 seconds in.
                    recordTotalTime += DEFAULT_MIN_TIME_UPDATE_TIME.toLong()
                    updateTimerUI()
                }
            }
        }
    }

    private fun updateTimerUI(){
        // Reaching the maximum goes through invokeStop, which still honours a pending slide-out
        // cancel.
        if (recordTotalTime >= maxRecordTime) {
            // 不能超过一分钟
            invokeStop()
        } else if (!isCanceled) {
            // 正常录制
            val time = StringUtil.formatTime(recordTotalTime.toInt())
            // While canceled the time is not written, so the cancel hint set in onFingerMove stays
            // visible.
            lineWaveVoiceView?.setText(time)
        }
    }

    // 创建录音存放文件的文件名
    private fun createAudioFileName(): String {
        val recordDir = AppFileHelper.getChatRecorderFileDir(context)
        // The name has one-second resolution, so two recordings started within the same second
        // share a path.
        val audioFileName = ("RECORDER-" + CommonHelper.date2Str(Date(), "yyyyMMddHHmmss")
                + ".wav")
        return "$recordDir${File.separator}$audioFileName"
    }

    // 停止录音 手指松开 或者录音时间超过最大时间
    private fun stopRecordAudio() {
        if (isRecording) {
            try {
                // Cleared first so a release and a maximum-length tick cannot both process the
                // same recording.
                isRecording = false
                audioRecordManager?.stopRecord()
                recordAudioListener?.onRecordStop()
                // With 1000 ms ticks this needs at least two ticks; a shorter recording is
                // stopped, then discarded and its file deleted.
                if (recordTotalTime >= minRecordTime) {
                    timerTask?.cancel()
                    val duration = MediaManager.getDuration(audioFileName)
                    recordAudioListener?.onRecordSuccess(audioFileName, duration)
                } else {
                    recordCancel()
                }
                // 停止播放声音的动画
                lineWaveVoiceView?.stopRecord()
            } catch (e: Exception) {
                // Any failure while stopping or reading the duration discards the recording.
                recordCancel()
            }

        }
    }

    fun setRecordAudioListener(recordAudioListener: IRecordAudioListener?) {
        this.recordAudioListener = recordAudioListener
    }

    /**
     * Lets callers end recording as if the finger were lifted, including discarding it when a
     * slide-out cancel is pending.
     */
    fun invokeStop() {
        onFingerUp()
    }

    /**
     * Times are in milliseconds; the slide distance uses the same pixel units as MotionEvent x.
     */
    companion object {
        /**
         * 最短录音时间
         */
        const val DEFAULT_MIN_RECORD_TIME: Long = 2000

        /**
         * 默认最大录音时间
         */
        const val DEFAULT_MAX_RECORD_TIME: Long = 60000

        /**
         * 每次计时更新的时间
         */
        private const val DEFAULT_MIN_TIME_UPDATE_TIME = 1000

        /**
         * 滑出取消录音的距离
         */
        private const val DEFAULT_SLIDE_HEIGHT_CANCEL = 300f
    }

}
