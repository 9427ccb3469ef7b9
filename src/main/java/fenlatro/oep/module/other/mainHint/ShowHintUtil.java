/*
 * Collects hint providers, fetches their data in one TaskGetHint task, then builds each provider's
 * dialog and shows the dialogs one after another. addRequest appends to the queue, while
 * setRequest replaces the queue with a single provider and sets the no-data hint. On response, the
 * non-null dialogs are added to a DialogShowManager in list order. When the context is a
 * BaseActivity, the task and the loading dialog go through that activity.
 */
package fenlatro.oep.module.other.mainHint;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetHint;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.view.dialog.DialogShowManager;

/**
 * 信息提醒工具类，用于统一管理
 */
public class ShowHintUtil {

    /**
     * Holds providers in the order their dialogs will be shown; this same list object is handed to
     * TaskGetHint.
     */
    private final ArrayList<BaseHintAbs> mRequestTypeList;
    private Context mContext;
    private DialogShowManager dialogShowManager;
    /**
     * Passed to every provider's createDialog. It stays null when only addRequest is used, which
     * the shown providers treat as no toast.
     */
    private String mNoDataHint;

    public ShowHintUtil(Context mContext) {
        this.mContext = mContext;
        mRequestTypeList = new ArrayList<>();
    }

    public void clearRequestQueue() {
        mRequestTypeList.clear();
    }

    /**
     * 增加获取数据的请求，在执行runTask会按照添加顺序展示dialog
     * @param type type代表需要展示的dialog类型
     * @return 当前对象
     */
    public ShowHintUtil addRequest(BaseHintAbs type) {
        mRequestTypeList.add(type);
        return this;
    }

    public ShowHintUtil setRequest(BaseHintAbs type) {
        return setRequest(type, "");
    }


    public ShowHintUtil setRequest(BaseHintAbs type, String noDataHint) {
        // One hint covers the queue, and any providers added earlier are dropped.
        mNoDataHint = noDataHint;
        mRequestTypeList.clear();
        mRequestTypeList.add(type);
        return this;
    }

    public void runTask() {
        runTask(false);
    }
    /**
     * 开始获取数据，所有dialog创建后按顺序展示
     * @param isJustCreate 是否在获取数据期间显示加载框
     */
    public void runTask(boolean isJustCreate) {
        // With an empty queue, no task runs and no loading dialog appears.
        if (mRequestTypeList.size() == 0) {
            return;
        }
        if (isJustCreate) {
            showLoadingDialog();
        }
        TaskGetHint taskGetHint = new TaskGetHint(mRequestTypeList);
        taskGetHint.setCallBack(new TaskCallBack<ArrayList<BaseHintAbs>>() {
            @Override
            public void onResponse(ArrayList<BaseHintAbs> data) {
                // This runs whether or not a loading dialog was shown, and it does nothing for
                // contexts that are not a BaseActivity.
                dismissLoadingDialog();
                for (BaseHintAbs BaseHintAbs : data) {
                    // Providers that return null, such as those with no data, are skipped, so only
                    // providers with data get a dialog.
                    Dialog dialog = BaseHintAbs.createDialog(mContext, mNoDataHint);
                    if (dialog != null) {
                        addDialogInPrepare(dialog);
                    }
                }
                showAllDialogInOrder();
            }

            @Override
            public void onFail() {
                // The failure toast appears only when a no-data hint was set, and it shows a fixed
                // message rather than the hint itself.
                if (!TextUtils.isEmpty(mNoDataHint)) {
                    ToastUtil.showToast(mContext, "获取失败，请重试");
                }
                dismissLoadingDialog();
            }
        });
        // A BaseActivity queues the task and runs it; any other context executes the task
        // directly.
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.AddTask(taskGetHint);
            baseActivity.ExecutePendingTask();
        } else {
            taskGetHint.execute();
        }
    }

    private void addDialogInPrepare(Dialog dialog) {
        // The manager is created on first use and kept, so dialogs from later runs go into the
        // same manager.
        if (dialogShowManager == null) {
            dialogShowManager = new DialogShowManager(mContext);
        }
        dialogShowManager.add(dialog);
    }

    private void showAllDialogInOrder() {
        if (dialogShowManager != null) {
            dialogShowManager.showAllInOrder();
        }
    }

    private void showLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.showLoadingDialog();
        }
    }

    private void dismissLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.dismissLoadingDialog();
        }
    }
}
