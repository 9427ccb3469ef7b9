/*
 * Shows a centered, dimmed popup that collects a contact phone number and a remark and passes them
 * to the result callback. initViews looks up the views, pre-fills the phone from stored
 * preferences, builds a statement from the first pick entry and attaches a live character counter
 * to the remark. onClick rejects an invalid phone or an empty remark with a toast, then asks for
 * confirmation in a UDialog. Only confirming calls result and closes both the dialog and the
 * popup.
 */
package fenlatro.oep.view.popup

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import java.util.ArrayList

import fenlatro.oep.R
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ToastUtil
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.base.BasePopup

/**
 * Only the first element of mStatementPick is read; result receives the phone text, or an empty
 * string, and the remark text.
 */
class GraduationFeedBackApplySubmitPopup(context: Context?, private var mStatementPick: ArrayList<StdPickListVirtual>?,
                                         private val result: (phone:String?,remark:String?)->Unit): BasePopup<GraduationFeedBackApplySubmitPopup>(),View.OnClickListener{
    init {
        setContext(context)
    }
    
    fun show(){
        showAtCenter()
    }
    
    override fun initAttributes() {
        setContentView(R.layout.popup_graduation_feedback_apply_submit)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackgroundDimEnable(true)
            .setDimValue(0.6f)
    }
    
    /**
     * These view fields stay null until initViews runs, hence the safe calls throughout.
     */
    private var etRemark:EditText? = null
    private var etPhoneNum:EditText?=null
    private var tvStatement:TextView? = null
    private var tvCancel:TextView? = null
    private var tvSubmit:TextView? = null
    private var tvContentCount:TextView? = null
    override fun initViews(view: View, popup: GraduationFeedBackApplySubmitPopup) {
        etRemark = view.findViewById(R.id.etRemark)
        etPhoneNum = view.findViewById(R.id.etPhoneNum)
        tvStatement = view.findViewById(R.id.tvStatement)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvSubmit = view.findViewById(R.id.tvSubmit)
        tvContentCount = view.findViewById(R.id.tvContentCount)
        
        ViewUtil.setShape(etRemark,R.color.white,1,1,"#EEEEEE")
        ViewUtil.setShape(tvCancel,R.color.white,6,1,"#EEEEEE")
        ViewUtil.setShape(tvSubmit,R.color.colorPrimary,6)
        etPhoneNum?.let {
            // Falls back to an empty field when no student mobile is stored.
            it.setText(PreferencesUtils.getStudentMobile() ?: "")
        }
        // A null or empty list passes null, which leaves the statement hidden.
        setStatementUI(mStatementPick?.firstOrNull())
        tvCancel?.setOnClickListener(this)
        tvSubmit?.setOnClickListener(this)
        etRemark?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // For example, 12 typed characters show 12/300; the counter only displays the
                // count and does not cap input.
                tvContentCount?.text = "${s?.length?:0}/$MAX_LENGTH"
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        
        })
        // Setting text after the watcher is attached fires afterTextChanged once, so the counter
        // starts at 0/300.
        etRemark?.setText("")
    }
    
    private fun setStatementUI(pick:StdPickListVirtual?){
        val content = StringBuilder()
        pick?.let {
            val title = CommonHelper.getVal(it.displayName,"")
            if (!TextUtils.isEmpty(title)){
                content.append(title)
            }
            // Appends the fields Item1, Item2, ... one per line, as long as they exist
            var i = 1
            // The loop stops at the first missing ItemN name, while empty or non-String values are
            // skipped without ending it; displayName A, Item1 x, Item2 empty and no Item3 give A
            // and x on two lines.
            while (CommonHelper.hasField(it,"Item$i")){
                val item = CommonHelper.getFieldValue(it,"Item$i")
                if (item is String && !TextUtils.isEmpty(item)){
                    content.append("\n")
                    content.append(item)
                }
                i++
            }
        }
        tvStatement?.let {
            // Hidden when neither the title nor any item added text.
            if (!TextUtils.isEmpty(content)){
                it.visibility = View.VISIBLE
                it.text = content
            }else{
                it.visibility = View.GONE
            }
        }
    }
    
    override fun onClick(v: View) {
        when(v.id){
            R.id.tvCancel->{
                dismiss()
            }
            R.id.tvSubmit->{
                // Phone is checked before remark, so only the phone toast appears when both are
                // wrong.
                if (!CommonHelper.isMobileNo(etPhoneNum?.text?.toString())){
                    ToastUtil.showToast(mContext,"请输入正确的联系电话！")
                    return
                }
                val remark = etRemark?.text
                // A remark of only spaces passes, since only null or zero length is rejected.
                if (remark.isNullOrEmpty()){
                    ToastUtil.showToast(mContext,"请输入备注说明！")
                    return
                }
                UDialog.builder(mContext, "确定发送问题吗？")
                    .button("确定","取消")
                    .confirmClick { btnName, dialog ->
                        val phone = etPhoneNum?.text?.toString() ?: ""
                        val remarkTxt = etRemark?.text?.toString()
                        // Both texts are read again when confirm is pressed rather than reused
                        // from validation.
                        this.result(phone,remarkTxt)
                        dialog.dismiss()
                        // The qualified this dismisses the popup itself; cancelling only closes
                        // the dialog and keeps the popup with its input.
                        this@GraduationFeedBackApplySubmitPopup.dismiss()
                    }
                    .cancelClick { dialog ->
                        dialog.dismiss()
                    }
                    .build()
            }
        }
    }
    
    companion object{
        const val MAX_LENGTH = 300
    }
}
