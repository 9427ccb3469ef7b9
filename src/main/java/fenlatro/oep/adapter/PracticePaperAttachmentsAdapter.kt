/*
 * Renders a list of paper draft attachments, each with a numbered title, upload time and a nested
 * comment list. Only the first row also gets a comment input and a delete button. Drafts are
 * numbered down from the item count, so the top row carries the highest number. Text sent with the
 * keyboard send action goes to the listener together with the row's holder and item. The stored
 * server time is passed to each nested comments adapter for its delete-window check.
 */
package fenlatro.oep.adapter

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil

class PracticePaperAttachmentsAdapter(private var userID: Int?) : BaseQuickAdapter<EduPracticePaperAttachmentsVirtual, BaseViewHolder>(R.layout.activity_practice_paper_attachment__list_item) {

    /**
     * This receives comments sent from the first row's input. When it is null, the send action is
     * still consumed and the text is not delivered.
     */
    var onInputCommentsEtViewSubmitClickListener: OnInputCommentsEtViewSubmitClickListener? = null
    private var serverTime: Date? = null

    private val isTeacherUserTypeLazy: Boolean by lazy { CommonHelper.isTeacherUserType() }

    private fun isTeacherUserType(): Boolean {
        return isTeacherUserTypeLazy
    }

    /**
     * The seq argument is the already formatted draft number from getSeq. Teacher users get a
     * guidance prompt and others get a message prompt.
     */
    internal fun getInputCommentsEtViewHintText(seq: String): String {
        return if (isTeacherUserType()) {
            "请输入第${seq}稿的指导意见"
        } else {
            "请输入第${seq}稿的留言"
        }
    }

    override fun convert(helper: BaseViewHolder, item: EduPracticePaperAttachmentsVirtual) {
        //title
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        // Example: with 3 attachments, position 0 gets 3 and position 2 gets 1.
        val seq = getSeq(helper.layoutPosition)
        tvTitle.text = SpannableStringUtil.getBuilder("第${seq}稿 ").setForegroundColor(Color.parseColor("#2C82E2")).append(item.FileName
                ?: "").setForegroundColor(Color.parseColor("#333333")).create()
        helper.setText(R.id.tvUploadDate, "上传时间：" + (CommonHelper.date2Str(item.UpdatedTime) ?: ""))
        //item index =0
        val tvCommentsInputET = helper.getView<EditText>(R.id.editText)
        helper.setGone(R.id.tvDelete, showDeleteAttachmentBtn(helper, item));
        // Only position 0 passes false here. The block resets the hint, clears any text left from
        // a recycled holder and installs the send listener.
        ViewUtil.setGone(tvCommentsInputET, 0 != helper.layoutPosition) {

            //hint
            val hintText: String = getInputCommentsEtViewHintText(seq)
            tvCommentsInputET.hint = hintText
            tvCommentsInputET.setText("")
            ViewUtil.setShape(tvCommentsInputET, R.color.white, 0, 1, "#BBBBBB")

            tvCommentsInputET.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Blank input is ignored, but the action is still reported as handled by
                    // returning true.
                    if (!tvCommentsInputET.text.isNullOrBlank()) {
                        onInputCommentsEtViewSubmitClickListener?.onInputCommentsEtViewSubmitClick(helper, item, tvCommentsInputET.text?.toString() ?: "")
                    }
                    true
                } else {
                    false
                }
            }

        }


        //留言列表
        val listMsg = helper.getView<RecyclerView>(R.id.recMsg)
        // A fresh comments adapter is created on every bind, so nested state does not carry over
        // between rows.
        val adapter = PracticePaperCommentsAdapter(userID)

        listMsg.adapter = adapter
        listMsg.layoutManager = LinearLayoutManager(mContext)
        //serverTime
        adapter.setNewData(item.PracticePaperComments, serverTime)

        (mContext as? BaseQuickAdapter.OnItemChildClickListener)?.let {
            // Child clicks in the nested list, such as comment deletion, reach the hosting context
            // only if it implements this listener interface.
            adapter.onItemChildClickListener=it
        }

        // Clicks on the delete view go to this adapter's item child click listener.
        helper.addOnClickListener(R.id.tvDelete);


    }


    /**
     * 是否显示删除按钮
     */
    private fun showDeleteAttachmentBtn(helper: BaseViewHolder, item: EduPracticePaperAttachmentsVirtual): Boolean {
        return 0 == helper.layoutPosition
    }

    fun updateServerTime(serverTime: Date?) {
        this.serverTime = serverTime
    }

    interface OnInputCommentsEtViewSubmitClickListener {
        fun onInputCommentsEtViewSubmitClick(helper: BaseViewHolder, item: EduPracticePaperAttachmentsVirtual, inputText: String)
    }

    fun getSeq(position: Int): String {

        // When the Chinese numeral conversion returns null, this falls back to plain digits.
        return CommonHelper.int2chineseNum(itemCount - position) ?: (itemCount - position).toString()
    }
}
