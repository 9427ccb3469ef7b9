/*
 * Counts the current user's pending OA cases and offers a dialog that leads to the workflow
 * screen. requestData asks for page 1 with size 999, filtered by the current user ID as both the
 * FileUnReadUser and FollowupUser parameters. createDialog reads the result cached by the base
 * class.
 */
package fenlatro.oep.module.other.mainHint;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.bll.OACaseBaseBLL;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowTabActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.view.dialog.DialogTipsNotice;

public class HintWaitingOACase extends BaseHintAbs<PagingInfo<ArrayList<OACaseBase_MM_Virtual>>> {

    @Override
    public PagingInfo<ArrayList<OACaseBase_MM_Virtual>> requestData() {
        OACaseBaseBLL oaCaseBaseBLL = new OACaseBaseBLL();
        HashMap<String, Object> whereParams = new HashMap<>();
        whereParams.put("UnionAllData", 1);

        int UserID = PreferencesUtils.getUserID();
        whereParams.put("FileUnReadUser", UserID);
        whereParams.put("FollowupUser", UserID);
        // The dialog title counts only the entries returned in this single page.
        return oaCaseBaseBLL.GetOACaseBase_MM_PageListWhere(whereParams, 1, 999);
    }

    @Override
    public Dialog createDialog(Context context, String noDataHint) {
        return createWaitingOACaseDialog(context, noDataHint, getData());
    }

    public Dialog createWaitingOACaseDialog(Context context, String noDataHint, PagingInfo<ArrayList<OACaseBase_MM_Virtual>> data) {
        if (data != null && data.getContent() != null && data.getContent().size() > 0) {
            if (data.getContent() != null && data.getContent().size() > 0) {
                Dialog dialog = new DialogTipsNotice.Builder(context)
                        .addTitle("您有" + data.getContent().size() + "条待办事务未处理")
                        .showPositiveButton("去看看")
                        .setPositiveButton((dialog1, view) -> {
                            // The dialog is dismissed before the workflow screen opens from the
                            // outer context.
                            dialog1.dismiss();
                            WorkflowTabActivity.intentTo(context);
                        })
                        .createNextCourseDialog();
                return dialog;
            }
            return null;
        } else {
            // With no cases, a toast appears only when the hint is non-empty, and null is
            // returned.
            if (!TextUtils.isEmpty(noDataHint)) {
                ToastUtil.showToast(context, noDataHint);
            }
        }
        return null;
    }
}
