/*
 * Shows a centred popup for entering one student's grade, score and absent flag, and returns them
 * through the result callback on submit. show() marks the grade whose sysID matches, stores the
 * incoming values and seeds the restore caches, then displays the popup. On the first display
 * initViews wires the listeners and calls initUI, so the checkbox state is applied only after its
 * listener exists. Ticking absent clears and locks the grade and score fields, and unticking
 * restores them from the caches. The grade dialog and the score watcher write straight into
 * mEvaluationEntity and mScore, which submit reads.
 */
package fenlatro.oep.view.popup

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import fenlatro.oep.R
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.dialog.PracticeCourseSettingPaperGradeDialog
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.base.BasePopup

/**
 * result receives the held grade, score and absent flag; when absent is ticked the grade and score
 * are always null, because updateViewByIsAbsentChange clears them.
 */
class PracticeCourseSettingPaperPopup(context: Context, private val result: ((evaluation: StdPickListVirtual?, score: Double?, isAbsent: Boolean?) -> Unit)) : BasePopup<PracticeCourseSettingPaperPopup>(), View.OnClickListener {

    init {
        setContext(context)
    }

    private var etScore: EditText? = null
    private var tvEvaluationName: TextView? = null
    private var cbAbsent: CheckBox? = null
    private var tvCancel: TextView? = null
    private var tvSubmit: TextView? = null
    /**
     * Created on first use with the grade list held at that moment; that first use comes from
     * initUI during the first display, after show has stored the list. Picking a grade replaces
     * mEvaluationEntity and the label at once.
     */
    private val gradeDialog by lazy { PracticeCourseSettingPaperGradeDialog(context, mPracticeResultGrades) { e ->
        mEvaluationEntity = e
        tvEvaluationName?.text = mEvaluationEntity?.displayName ?: ""
    } }
    private var mPracticeResultGrades: List<StdPickListVirtual>? = null
    private var mEvaluationEntity: StdPickListVirtual? = null
    /**
     * The two caches hold the grade and score that unticking absent puts back.
     */
    private var mEvaluationEntityCache: StdPickListVirtual? = null
    private var mScore: Double? = null
    private var mScoreCache: Double? = null
    /**
     * A null flag is treated the same as false.
     */
    private var mIsAbsent: Boolean? = null

    fun show(practiceResultGrades: List<StdPickListVirtual>?,
             checkEntitySysID: Int?, score: Double?, isAbsent: Boolean?) {
        // Each grade's isCheck is rewritten, so a flag left over from an earlier show is cleared;
        // if several share the sysID the last one becomes checkedEntity, and if none match no
        // grade is selected.
        var checkedEntity: StdPickListVirtual? = null
        if (practiceResultGrades.isNullOrEmpty().not()) {
            practiceResultGrades?.forEach {
                it.isCheck = it.sysID == checkEntitySysID
                if (it.isCheck) {
                    checkedEntity = it
                }
            }
        }
        mPracticeResultGrades = practiceResultGrades
        mEvaluationEntity = checkedEntity
        mScore = score
        mIsAbsent = isAbsent

        // Seeded here because unticking absent, including the initUI pass with absent false,
        // copies the caches back; without this the incoming grade and score would be replaced by
        // stale or null values.
        mEvaluationEntityCache = mEvaluationEntity
        mScoreCache= mScore

        // On the first show, showAtCenter builds the views and initViews applies the state; a
        // later show re-applies the checkbox and the enabled state for the new values here.
        if (cbAbsent != null) {
            initUI()
        }

        showAtCenter()
    }

    override fun initAttributes() {
        setContentView(R.layout.popup_pactice_course_setting_paper)

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f)
    }

    override fun initViews(view: View, popup: PracticeCourseSettingPaperPopup) {
        tvEvaluationName = view.findViewById(R.id.tvEvaluationName)
        etScore = view.findViewById(R.id.etScore)
        cbAbsent = view.findViewById(R.id.cbAbsent)
        tvCancel = view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel)
        tvSubmit = view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvSubmit)
        tvEvaluationName?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
        tvSubmit?.setOnClickListener(this)
        // Both user taps and the programmatic change in initUI arrive here.
        cbAbsent?.setOnCheckedChangeListener { _, isChecked ->
            mIsAbsent = isChecked
            updateViewByIsAbsentChange(mIsAbsent)
        }

        etScore?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit reparses the whole text: "85.5" gives 85.5, while empty text or text
                // that CommonHelper.isNumeric rejects gives null. setText calls in
                // updateViewByIsAbsentChange also pass through here.
                mScore = if (CommonHelper.isNumeric(s?.toString())) s?.toString()!!.toDouble() else null
            }

        })

        ViewUtil.setShape(tvSubmit, R.color.colorPrimary, 5)
        ViewUtil.setShape(tvCancel, R.color.white, 5, 1, "#666666")

        // Runs after the checkbox listener is attached, so a change of the checked state reaches
        // updateViewByIsAbsentChange.
        initUI()
    }

    override fun onClick(v: View) {
        when(v.id) {
            fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel -> dismiss()
            fenlatro.oep.guangdong.yangjiang.production.R.id.tvSubmit -> {
                // The absent path waits for confirmation: the callback fires and both dialogs
                // close only on confirm, while cancel leaves this popup open.
                if (mIsAbsent == true) {
                    UDialog.builder(mContext)
                            .title("确定将当前学生设置成缺考吗？")
                            .msg("注：如果学生在当前实践课已经上传了文章，缺考后系统会将学生在当前课程中已上传的文章及互动交流信息删除，删除后不能恢复。")
                            .confirmClick { s, dialog ->
                                result.invoke(mEvaluationEntity, mScore, mIsAbsent)
                                dialog.dismiss()
                                dismiss()
                            }
                            .cancelClick { dialog -> dialog.dismiss() }
                            .button("确定", "取消")
                            .confirmBtnColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                            .build()
                } else {
                    // The score is whatever the watcher last parsed, so text that is not numeric
                    // is submitted as null.
                    dismiss()
                    result.invoke(mEvaluationEntity, mScore, mIsAbsent)
                }
            }
            // Hiding the keyboard first keeps it from staying over the grade dialog.
            R.id.tvEvaluationName -> {
                (mContext as Activity?)?.let { CommonHelper.hideSoftKeyboard(it) }
                gradeDialog.show()
            }
        }
    }

    private fun initUI() {
        val isAbsent = mIsAbsent == true
        // Changing the checked state fires the listener, so the early return avoids a second,
        // conflicting update.
        if (cbAbsent != null && cbAbsent?.isChecked != isAbsent) {
            // The change listener applies the new state, so it is not applied a second time here.
            cbAbsent?.isChecked = isAbsent
            return
        }

        updateViewByIsAbsentChange(mIsAbsent)
    }

    // Absent clears and locks grade and score; the previous values are cached and restored when unchecked
    private fun updateViewByIsAbsentChange(isAbsent: Boolean?) {
        if (isAbsent == true) {
            ViewUtil.setShape(tvEvaluationName, "#D8D7D7", 0, 1, "#D8D7D7")
            ViewUtil.setShape(etScore, "#D8D7D7", 0, 1, "#D8D7D7")
            // The cache is written before the fields are cleared, so the typed score and chosen
            // grade survive being ticked absent.
            mEvaluationEntityCache = mEvaluationEntity
            mEvaluationEntity = null
            mScoreCache = mScore
            mScore = null
            // Setting empty text also sends the watcher a null score.
            etScore?.setText("")
            tvEvaluationName?.text = ""
            gradeDialog.resetCheck()
            CommonHelper.setEditTextEnable(etScore, false)
            tvEvaluationName?.isEnabled = false
        } else {
            ViewUtil.setShape(tvEvaluationName, R.color.white, 0, 1, "#BBBBBB")
            ViewUtil.setShape(etScore, R.color.white, 0, 1, "#BBBBBB")
            mEvaluationEntity = mEvaluationEntityCache
            mScore = mScoreCache
            // For example, a cached 90.0 is written back as "90.0", and the watcher parses that
            // text again.
            etScore?.setText(mScore?.toString() ?: "")
            tvEvaluationName?.text = mEvaluationEntity?.displayName ?: ""
            gradeDialog.resetCheck(mEvaluationEntity)
            CommonHelper.setEditTextEnable(etScore, true)
            tvEvaluationName?.isEnabled = true
        }
    }
}
