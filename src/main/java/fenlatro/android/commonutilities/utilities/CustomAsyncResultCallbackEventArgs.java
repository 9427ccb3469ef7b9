/*
 * Holds the finished task together with its result. CustomAsyncResultCallbackTask.onPostExecute
 * builds one and hands it to its callback handler, which reads it through the two getters.
 */
package fenlatro.android.commonutilities.utilities;

public class CustomAsyncResultCallbackEventArgs<Result> extends CallbackEventArgs {
	
	private CustomAsyncResultCallbackTask Task;
	private Result TaskResult;
	
	public CustomAsyncResultCallbackEventArgs(CustomAsyncResultCallbackTask task, Result result) {
		Task = task;
		TaskResult = result;
	}
	
	public CustomAsyncResultCallbackTask getTask() {
		return Task;
	}
	
	public Result getTaskResult() {
		return TaskResult;
	}

}
