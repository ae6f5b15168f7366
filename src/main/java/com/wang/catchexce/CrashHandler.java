/*
 * Catches uncaught exceptions for the whole process once start has installed this singleton as the
 * default handler. On a crash it writes a text report with the time, device model and stack traces
 * to a new file under the errorlog folder on external storage, then ends the process.
 */
package com.wang.catchexce;

import android.os.Build;
import android.os.Environment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Built once when the class loads, from the external storage root at that moment.
	 */
	private static final String ERROR_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()+"/billiardgame/errorlog/";

	// CrashHandler 实例
	private static CrashHandler INSTANCE = new CrashHandler();

	// 系统默认的UncaughtException 处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}

	/** 获取CrashHandler 实例,单例模式 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void start() {
		// The previous default handler is kept so a crash can still be passed on to it.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	// 自定义错误处理 , 保存错误信息
	private boolean handleException(Throwable ex) {
		boolean b = false;
		if (ex != null) {
			StringBuffer buffer=new StringBuffer();
			// Underscores instead of spaces or colons let the timestamp go straight into the file
			// name, as in crash-<time>.txt.
			DateFormat d1 = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
					Locale.getDefault());
			String time = d1.format(new Date(System.currentTimeMillis()));
			buffer.append("Time: " + time);
			buffer.append("\n");
			buffer.append("Phone :" +Build.MODEL);
			buffer.append("\n");
			buffer.append("Exception: "+FileUtil.getExceptionMsg(ex));
			String filename = "crash-"+time+".txt";
			FileUtil.writeStringToFile(buffer.toString(), ERROR_DIR+filename);
			b=true;
		}
		
		return b;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null throwable; then the saved handler runs if
		// there is one, and otherwise the process is killed.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// 退出程序
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

		}

	}
	

}
