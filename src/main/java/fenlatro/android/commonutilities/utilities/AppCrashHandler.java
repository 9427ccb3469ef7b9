/*
 * Installs itself as the process-wide uncaught-exception handler and turns a crash into a report
 * file and a forced exit. On a crash it shows a toast, collects the app version and every Build
 * field into the shared mDeviceCrashInfo, and stores that with the stack trace in a private file
 * ending in ".cr". It then passes each saved report to postReport, deletes it, and kills the
 * process. Init must run first, because the crash path and SendPreviousReportsToServer both read
 * mContext. mDeviceCrashInfo is kept between calls, so its entries stay and are overwritten key by
 * key.
 */
package fenlatro.android.commonutilities.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
	
	private static final String VERSION_NAME = "versionName";
	private static final String VERSION_CODE = "versionCode";
	private static final String STACK_TRACE = "STACK_TRACE";
	private static final String CRASH_REPORTER_EXTENSION = ".cr";
	
	private static final String TAG = "AppCrashHandler";
	
	private static AppCrashHandler theInstance = null;
	private static Object objAppCrashHandlerLocker = new Object();
	
	/**
	 * Creates the single instance lazily. The second null check inside the lock stops two threads
	 * that both saw null from each creating one.
	 */
	public static AppCrashHandler getInstance() {
		if (theInstance == null) {
			synchronized (objAppCrashHandlerLocker) {  
                if (theInstance == null) {
                	theInstance = new AppCrashHandler();
				}
            }  
		}
		
		return theInstance;
	}
	
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Context mContext;
	private Properties mDeviceCrashInfo = new Properties();
	
	private AppCrashHandler() {}
	
	/**
	 * Saves the previous default handler before replacing it, so uncaughtException can still hand
	 * the crash on to it.
	 */
	public void Init(Context ctx) {
		mContext = ctx;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The else branch runs when the crash is reported as handled or there is no earlier
		// handler, and it always ends the process.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The pause gives the toast thread time to show its message before the process is
				// killed.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Logger.getInstance().e(TAG, "Error : ", e);
			}
			
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}
	
	private boolean handleException(Throwable ex) {
		if (ex == null)
			return true;
		
		ex.getLocalizedMessage();
		
		// A Toast needs a Looper on the thread that shows it, so this thread prepares one.
		// Looper.loop does not return, which keeps the thread alive until the process dies.
		new Thread() {

			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(mContext, "很抱歉，程序出现异常，即将退出。", Toast.LENGTH_LONG).show();
				Looper.loop();
			}
			
		}.start();
		
		// Device info goes into mDeviceCrashInfo before the stack trace is added, so a single
		// store writes both. Sending runs last, so the file just written is picked up along with
		// older ones.
		collectCrashDeviceInfo(mContext);
		saveCrashInfoToFile(ex);
		sendCrashReportsToServer(mContext);
		
		return true;
	}
	
	/**
	 * Sends reports left from earlier runs. Init must have set mContext first.
	 */
	public void SendPreviousReportsToServer() {
		sendCrashReportsToServer(mContext);
	}

	private void sendCrashReportsToServer(Context ctx) {
		String[] crFiles = getCrashReportFiles(ctx);
		if (crFiles != null && crFiles.length > 0) {
			// The TreeSet sorts the names and drops duplicates. The names embed the time in
			// milliseconds, so names with the same number of digits sort oldest first.
			TreeSet<String> sortedFiles = new TreeSet<String>();
			sortedFiles.addAll(Arrays.asList(crFiles));
			
			for (String fileName : sortedFiles) {
				File cr = new File(ctx.getFilesDir(), fileName);
				postReport(cr);
				// The file is deleted after postReport returns, whatever the outcome.
				cr.delete();
			}
		}
	}
	
	private void postReport(File cr) {
		
	}

	private String[] getCrashReportFiles(Context ctx) {
		File filesDir = ctx.getFilesDir();
		FilenameFilter filter = new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(CRASH_REPORTER_EXTENSION);
			}
			
		};
		
		// File.list returns null if the directory can't be read, and the caller checks for that.
		return filesDir.list(filter);
	}

	/**
	 * Returns the report's file name, or null if writing failed.
	 */
	private String saveCrashInfoToFile(Throwable ex) {
		String fileName = "";
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = info.toString();
		printWriter.close();
		mDeviceCrashInfo.put(STACK_TRACE, result);
		try {
			long timestamp = System.currentTimeMillis();
			// The name has the form "crash-<millis>.cr". The extension must match
			// CRASH_REPORTER_EXTENSION, or getCrashReportFiles will not find the file.
			fileName = "crash-" + timestamp + CRASH_REPORTER_EXTENSION;
			FileOutputStream trace = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			mDeviceCrashInfo.store(trace, "");
			trace.flush();
			trace.close();
		} catch (Exception e) {
			Logger.getInstance().e(TAG, "an error occured while writing report file..." + fileName, e);
			return null;
		}
		
		return fileName;
	}

	private void collectCrashDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			// Values are put as strings, since Properties.store writes string entries.
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = (pi.versionName == null) ? "not set" : pi.versionName;
				mDeviceCrashInfo.put(VERSION_NAME, versionName);
				mDeviceCrashInfo.put(VERSION_CODE, "" + pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.getInstance().e(TAG, "Error while collect package info", e);
		}
		
		// Reads every declared field of Build, private ones included through setAccessible, and
		// stores each under the field's own name. A field that can't be read is logged and
		// skipped, and the loop goes on.
		Field[] fs = Build.class.getDeclaredFields();
		for (Field field : fs) {
			try {
				field.setAccessible(true);
				Object val = field.get(null);
				String valString = (val == null) ? "null" : val.toString();
				mDeviceCrashInfo.put(field.getName(), valString);
			} catch (Exception e) {
				Logger.getInstance().e(TAG, "Error while collect crash info", e);
			}
		}
	}
}
