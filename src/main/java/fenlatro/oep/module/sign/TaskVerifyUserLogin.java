/*
 * Background task that asks StdUserBLL to verify the user's login with the current device's access
 * info, producing an HttpResponseMessage<Boolean> for the callback given to BaseTask.
 */
package fenlatro.oep.module.sign;

import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;

public class TaskVerifyUserLogin extends BaseTask<HttpResponseMessage<Boolean>> {

	public TaskVerifyUserLogin(TaskCallBack<HttpResponseMessage<Boolean>> callback) {
		super(callback);
	}

	@Override
	protected Object doInBackground(Object... params) {
		StdUserBLL stdUserBLL = new StdUserBLL();
		// The params argument is ignored, and the device info is read when the task runs rather
		// than when it is built.
		return stdUserBLL.VerifyUserLogin(CommonHelper.getAccessDeviceInfo());
	}
}
