/*
 * A CustomAsyncTask that, when it finishes, wraps itself and its result in a
 * CustomAsyncResultCallbackEventArgs and passes that to a registered handler. The handler is set
 * through the constructor or the setter and is cleared on Dispose, so no callback fires after
 * disposal.
 */
package fenlatro.android.commonutilities.utilities;

public abstract class CustomAsyncResultCallbackTask<Params, Result> extends CustomAsyncTask<Params, Result> implements IDisposable {
	
	private ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Result>> CallbackEventHandler;

	public CustomAsyncResultCallbackTask() {}
	
	public CustomAsyncResultCallbackTask(ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Result>> handler) {
		CallbackEventHandler = handler;
	}
	
	protected ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Result>> getResultCallbackHndler() {
		return CallbackEventHandler;
	}
	
	public void setCallbackEventHandler(ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Result>> handler) {
		CallbackEventHandler = handler;
	}
	
	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		// super runs first. With no handler, the result is simply dropped.
		if (CallbackEventHandler != null)
			CallbackEventHandler.OnCallbackEvent(this, new CustomAsyncResultCallbackEventArgs<Result>(this, result));
	}
	
	private boolean alreadyDisposed = false;
	
	@Override
	public void Dispose() {
		super.Dispose();
		dispose(true);
	}
	
	@Override
	protected void onDispose(boolean disposing) {
		super.onDispose(disposing);
	}
	
	/**
	 * The alreadyDisposed flag makes repeat calls skip onDispose and the clearing here. Dispose
	 * still calls super.Dispose every time, though.
	 */
	private void dispose(boolean disposing) {  
        if(this.alreadyDisposed) { 
            return;  
        }  
          
        onDispose(disposing);  
          
        CallbackEventHandler = null;
        this.alreadyDisposed = true;  
    } 

}
