/*
 * Singleton front end for the FileDownloader service and for the download-task database. A screen
 * calls onCreate or onCreate1 with a weak reference to itself; this binds the service and makes
 * each connect or disconnect call the screen's postNotifyDataChanged. The screen calls onDestroy
 * to drop that listener and the task map. Running tasks are kept in a SparseArray by id, so
 * updateViewHolder can attach a list row as a task's tag. Status, size and progress queries go
 * straight to FileDownloader. The DB methods forward to a TasksManagerDBController that is built
 * once, with the context from the first getImpl call.
 */
package fenlatro.oep.manager;

import android.content.Context;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.module.base.BaseDownloadActivity;
import fenlatro.oep.module.base.BaseDownloadFragment;

public class DownloadTasksManager {



    /**
     * Runs once, when getImpl first touches HolderClass. getImpl assigns mContext before that, so
     * the controller gets a non-null context, and later getImpl calls never replace it.
     */
    private DownloadTasksManager() {
        dbController = new TasksManagerDBController(mContext);
    }

    private TasksManagerDBController dbController = null;
    /**
     * Maps task ids to their live download tasks; addTaskForViewHolder fills it and releaseTask
     * empties it.
     */
    private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
    /**
     * Static and overwritten on every getImpl call; only its value at first use reaches
     * dbController.
     */
    private static Context mContext;
    /**
     * The single service-connection listener currently registered, or null.
     */
    private FileDownloadConnectListener listener;

    public static DownloadTasksManager getImpl(Context context) {
        mContext = context;
        return HolderClass.INSTANCE;
    }

    public void addTaskForViewHolder(final BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);
    }

    public void removeTaskForViewHolder(final int id) {
        taskSparseArray.remove(id);
    }

    /**
     * Does nothing for an id that was never added or was already removed; otherwise the holder
     * becomes the task's tag, replacing any earlier one.
     */
    public void updateViewHolder(final int id, final BaseViewHolder holder) {
        final BaseDownloadTask task = taskSparseArray.get(id);
        if (task == null) {
            return;
        }

        task.setTag(holder);
    }

    public void releaseTask() {
        taskSparseArray.clear();
    }

    /**
     * Removing the previous listener first keeps at most one registered with FileDownloader, so
     * only the latest screen is notified.
     */
    private void FragmentRegisterServiceConnectionListener(final WeakReference<? extends BaseDownloadFragment> fragmentWeakReference) {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }
        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // The referent may already have been collected, so both null checks guard the
                // call.
                if (fragmentWeakReference != null && fragmentWeakReference.get() != null) {
                    fragmentWeakReference.get().postNotifyDataChanged();
                }
            }

            @Override
            public void disconnected() {
                if (fragmentWeakReference != null && fragmentWeakReference.get() != null) {
                    fragmentWeakReference.get().postNotifyDataChanged();
                }
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void ActivityRegisterServiceConnectionListener(final WeakReference<? extends BaseDownloadActivity> activityWeakReference) {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }
        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().postNotifyDataChanged();
                }
            }

            @Override
            public void disconnected() {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().postNotifyDataChanged();
                }
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Binds and registers only while the service is disconnected; if it is already connected, no
     * listener is added and the screen gets no connect callbacks from this call.
     */
    public void onCreate(final WeakReference<? extends BaseDownloadFragment> fragmentWeakReference) {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            FragmentRegisterServiceConnectionListener(fragmentWeakReference);
        }
    }

    /**
     * Activity counterpart of onCreate, with the same bind-only-when-disconnected rule.
     */
    public void onCreate1(final WeakReference<? extends BaseDownloadActivity> activityWeakReference) {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            ActivityRegisterServiceConnectionListener(activityWeakReference);
        }
    }

    /**
     * Call when the screen goes away: unregisters and clears the listener, and forgets all tracked
     * tasks.
     */
    public void onDestroy() {
        unregisterServiceConnectionListener();
        releaseTask();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    /**
     * Takes a status code, for example from getStatus, and is true only for
     * FileDownloadStatus.completed.
     */
    public boolean isDownloaded(int status) {
        return status == FileDownloadStatus.completed;
    }

    /**
     * Holder idiom: INSTANCE is created lazily on first access, and class loading makes that
     * creation happen once.
     */
    private static final class HolderClass {
        private static final DownloadTasksManager INSTANCE = new DownloadTasksManager();
    }

    //-------------------------DB------------------------
    public void addCourseAssistTask(CourseAssist courseAssist) {
        // This and the DB methods below forward unchanged to dbController.
        dbController.addCourseAssistTask(courseAssist);
    }

    public CourseAssist getTaskQueryForAssistID(int assistID) {
        return dbController.getCourseAssistTask(assistID);
    }

    public void deleteByAssistID(int assistID) {
        dbController.deleteCourseAssistTask(assistID);
    }

    public void deleteAssistByKeyInTxData(ArrayList<Long> assistRecordIds) {
        dbController.deleteAssistByKeyInTxData(assistRecordIds);
    }

    public void updateAssistFileSizeByTaskID(int assistID, long fileSize) {
        dbController.updateAssistFileSizeByTaskID(assistID, fileSize);
    }

    public void addCoursePlayBackTask(CoursePlayBack coursePlayBack) {
        dbController.addPlaybackTask(coursePlayBack);
    }

    public CoursePlayBack getTaskQueryForPlaybackResourceID(int resourceID) {
        return dbController.getPlaybackTask(resourceID);
    }

    public void deleteByPlayBackResourceID(int resourceID) {
        dbController.deletePlaybackTask(resourceID);
    }

    public void deletePlayBackByKeyInTxData(ArrayList<Long> resourceIds) {
        dbController.deletePlayBackByKeyInTxData(resourceIds);
    }

    public void updatePlaybackFileSizeByTaskID(int resourceID, long fileSize) {
        dbController.updatePlaybackFileSizeByTaskID(resourceID, fileSize);
    }
}
