/*
 * Runs a background request that marks one graduation feedback entry deleted, then refreshes the
 * fragment's list on success and shows the outcome in a dialog.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.entity.EduGraduationFeedbackVirtual
import fenlatro.oep.module.base.BaseActivity

class GraduationFeedBackApplyFragmentSetApplyMarkDeletedClosure(private val item: EduGraduationFeedbackVirtual?, private val fragment: GraduationFeedBackApplyFragment) : BaseActivity.RequestAction {
    /**
     * A null item gives an empty list, so the call still runs with nothing in it.
     */
    override fun doInBackground(data: Any?): Any? =
            fragment.graduationFeedbackBLL
                    .MarkDeletedStudentGraduationFeedback(arrayListOf<EduGraduationFeedbackVirtual>().apply { item?.let { add(it) } })

    override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
        // Only a Boolean true counts as success; null or any other result shows the failure
        // message.
        val msg = if (result == true) {
            fragment.getFeedbackList() //删除反馈成功则重新绑定数据源
            "撤销成功"
        } else "撤销失败"
        fragment.showHintDialog(msg, "确定")
        return false
    }
}
