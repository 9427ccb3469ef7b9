/*
 * Records a voice clip and hands its file back to the calling activity as a result. Progress is
 * kept in recorderStatus: a click on the status area starts or stops MediaRecordingUtils, and that
 * class's listener callbacks move the state to recording and then to finished and redraw the
 * views. Once a clip is finished, it can be played back through MediaManager, recorded again under
 * a new name, dropped with cancel, or returned with submit. setStatusView, setAnimView and
 * setBtnView redraw the status area, the animation area and the button row, and each is passed the
 * state to draw rather than reading the field.
 */
package fenlatro.oep.module.other

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.io.File
import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ExamUtil
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.MediaManager
import fenlatro.oep.utils.MediaRecordingUtils

// 未开始录制
private const val RECORDER_NOT_STARTED = 3
// 录制中
private const val RECORDING = 1
// 录制完成
private const val RECORDER_FINISHED = 2
// 播放录音
private const val PLAY_RECORDER = 4

/**
 * 语音录制
 */
class RecorderActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * Starts the recorder; on submit, the caller's onActivityResult gets requestCode with
         * RESULT_OK and the recording's file URI in the intent data.
         */
        fun startAtyForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RecorderActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Created in initView; its listener is what moves recorderStatus into RECORDING and
     * RECORDER_FINISHED.
     */
    private var recordingUtils: MediaRecordingUtils? = null

    /**
     * Folder for recordings, taken from ExamUtil; startRecord joins it to each new file name.
     */
    private var fileDir: String? = null

    /**
     * Path of the current take; set when recording starts and again from the recorder's stop
     * callback, then read for playback and for the result.
     */
    private var recorderFilePath: String? = null

    /**
     * The field only ever holds RECORDER_NOT_STARTED, RECORDING or RECORDER_FINISHED;
     * PLAY_RECORDER is only passed to setAnimView.
     */
    private var recorderStatus = RECORDER_NOT_STARTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recorder)
        initView()
    }

    /**
     * Leaving the screen cancels any recording in progress and frees the player, so neither keeps
     * running while the activity is hidden.
     */
    override fun onStop() {
        super.onStop()
        release()
    }

    private fun release() {
        recordingUtils?.cancelRecord()
        MediaManager.release()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "语音"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar

        actionBar?.let {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(null)
        }
        // Initial screen: a prompt to start, an idle image with no hint, and the cancel and submit
        // row hidden.
        setBtnView(false)
        setStatusView(true, RECORDER_NOT_STARTED)
        setAnimView(false, RECORDER_NOT_STARTED)
        findViewById<LinearLayout>(R.id.llRecorderStatus).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llRecorderAnim).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        fileDir = ExamUtil.getAttachmentRecorderFileDir(this)
        recordingUtils = MediaRecordingUtils(this)
        recordingUtils!!.setOnAudioStatusUpdateListener(object : MediaRecordingUtils.OnAudioStatusUpdateListener {

            // Called repeatedly while recording; the views are redrawn only on the first call
            // after a change of state, and later calls just keep the state at RECORDING. The level
            // and time values are not used.
            override fun onUpdate(db: Double, time: Long) {
                if (recorderStatus != RECORDING) {
                    setStatusView(true, RECORDING)
                    setAnimView(true, RECORDING)
                    setBtnView(false)
                }
                recorderStatus = RECORDING
            }

            // Fires when the recorder stops; the path it reports replaces the one chosen in
            // startRecord, and the cancel and submit row appears.
            override fun onStop(filePath: String) {
                recorderFilePath = filePath
                recorderStatus = RECORDER_FINISHED
                setStatusView(true, recorderStatus)
                setAnimView(true, recorderStatus)
                setBtnView(true)
            }
        })
    }

    /**
     * The state does not change here; it becomes RECORDING only when the recorder reports its
     * first update.
     */
    private fun startRecord() {
        // The time stamp runs from year to second in fourteen digits, so a take started in a later
        // second gets a new AAC file name instead of reusing the last one.
        val fileName = "RECORDER-${CommonHelper.date2Str(Date(), "yyyyMMddHHmmss")}.aac"
        recorderFilePath = "$fileDir${File.separator}$fileName"
        recordingUtils?.setFilePath(recorderFilePath)
        recordingUtils?.startRecord()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The status area toggles: it stops a running recording, and from not started or
            // finished it begins a new take whose path replaces the previous one.
            R.id.llRecorderStatus -> {
                when (recorderStatus) {
                    RECORDING -> recordingUtils?.stopRecord()
                    RECORDER_FINISHED -> {
                        startRecord()
                    }
                    RECORDER_NOT_STARTED -> {
                        startRecord()
                    }
                }
            }
        // 试听录音
            R.id.llRecorderAnim -> {
                // Playback works only once a recording is finished and its file is on disk; in the
                // other states a click does nothing.
                when (recorderStatus) {
                    RECORDING -> {

                    }
                    RECORDER_FINISHED -> {
                        if (FileUtils.isExists(recorderFilePath)) {
                            setStatusView(true, RECORDER_FINISHED)
                            setAnimView(true, PLAY_RECORDER)
                            setBtnView(true)
                            // The state field stays RECORDER_FINISHED while playing, so another
                            // click calls playSound again; the lambda restores the finished views
                            // when playback ends.
                            MediaManager.playSound(recorderFilePath) {
                                setStatusView(true, RECORDER_FINISHED)
                                setAnimView(true, RECORDER_FINISHED)
                                setBtnView(true)
                            }
                        }
                    }
                    RECORDER_NOT_STARTED -> {

                    }
                }
            }
            // Leaves without setting a result, so the caller receives the default cancelled
            // result.
            R.id.tvCancel -> {
                release()
                finish()
            }
            R.id.tvSubmit -> {
                release()
                val intent = Intent()
                // The result carries the recording as a file URI in the intent's data field.
                intent.data = Uri.fromFile(File(recorderFilePath))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
     * buttons appear.
     */
    private fun setBtnView(visible: Boolean) {
        if (visible) {
            findViewById<LinearLayout>(R.id.llBtn).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llBtn).visibility = View.INVISIBLE
        }
    }

    /**
     * The parameter shadows the field, so the caller chooses the state drawn; PLAY_RECORDER has no
     * case here and only makes the area visible.
     */
    private fun setStatusView(visible: Boolean, recorderStatus: Int) {
        if (visible) {
            findViewById<LinearLayout>(R.id.llRecorderStatus).visibility = View.VISIBLE

            when (recorderStatus) {
                RECORDING -> {
                    findViewById<TextView>(R.id.tvRecorderStatus).text = "录制语音中"
                    findViewById<ImageView>(R.id.imgRecorderStatus).setImageResource(R.drawable.ic_recording)
                }
                RECORDER_FINISHED -> {
                    findViewById<TextView>(R.id.tvRecorderStatus).text = "重新录制"
                    findViewById<ImageView>(R.id.imgRecorderStatus).setImageResource(R.drawable.ic_recorder)
                }
                RECORDER_NOT_STARTED -> {
                    findViewById<TextView>(R.id.tvRecorderStatus).text = "点击开始录制语音"
                    findViewById<ImageView>(R.id.imgRecorderStatus).setImageResource(R.drawable.ic_recorder)
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.llRecorderStatus).visibility = View.INVISIBLE
        }
    }

    private fun setAnimView(visible: Boolean, recorderStatus: Int) {
        if (visible) {
            findViewById<LinearLayout>(R.id.llRecorderAnim).visibility = View.VISIBLE

            // RECORDING and PLAY_RECORDER load animation drawables and start them; the casts need
            // those resources to be animation lists, or a ClassCastException is thrown. The other
            // states set a still image, which replaces any running animation.
            when (recorderStatus) {
                RECORDING -> {
                    findViewById<TextView>(R.id.tvRecorderFinishHint).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imgRecorderAnim).setImageResource(R.drawable.anim_recorder_red)
                    (findViewById<ImageView>(R.id.imgRecorderAnim).drawable as AnimationDrawable).start()
                }
                RECORDER_FINISHED -> {
                    findViewById<TextView>(R.id.tvRecorderFinishHint).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRecorderFinishHint).text = "点击试听"
                    findViewById<ImageView>(R.id.imgRecorderAnim).setImageResource(R.drawable.ic_anim_recorder_blue1)
                }
                RECORDER_NOT_STARTED -> {
                    findViewById<TextView>(R.id.tvRecorderFinishHint).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imgRecorderAnim).setImageResource(R.drawable.ic_anim_recorder_blue1)
                }
                PLAY_RECORDER -> {
                    findViewById<TextView>(R.id.tvRecorderFinishHint).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRecorderFinishHint).text = "播放中"
                    findViewById<ImageView>(R.id.imgRecorderAnim).setImageResource(R.drawable.anim_recorder_blue)
                    (findViewById<ImageView>(R.id.imgRecorderAnim).drawable as AnimationDrawable).start()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.llRecorderAnim).visibility = View.INVISIBLE
        }
    }

}
