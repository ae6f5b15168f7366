/*
 * Turns a throwable and its cause chain into text, and writes a string into a freshly created
 * file. Failures while closing or writing are swallowed, so callers get no error signal.
 */
package com.wang.catchexce;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class FileUtil {

	/**
	 * 返回异常追踪堆栈内容
	 */
	public static String getExceptionMsg(Throwable e) {
		Writer writer = null;
		PrintWriter printWriter = null;
		String msg = null;
		try {
			writer = new StringWriter();
			printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);

			// printStackTrace already includes Caused by sections, so this loop adds each cause
			// again as its own full trace.
			Throwable cause = e.getCause();
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			msg = writer.toString();
		} catch (Exception ex) { // 不会发生此异常
			ex.printStackTrace();
		} finally {
			closeStream(printWriter);
			closeStream(writer);
		}
		// Stays null if building the trace text threw.
		return msg;
	}

	/**
	 * 关闭流操作
	 * 
	 * @param stream
	 *            ;一个可关闭流
	 */
	public static void closeStream(Closeable stream) {
		// A null stream is accepted, and errors from close are ignored.
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {
				// do nothing
			}
		}
	}
	//写字符串到文件
	public static void writeStringToFile(String msg, String fileName) {
		// Nothing is written if the file could not be created.
		if (createFile(fileName)) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(fileName);
				// getBytes encodes with the platform default charset.
				fos.write(msg.getBytes());
			} catch (Exception e) {
				// 如果发生异常，则该文件不保存
			} finally {
				closeStream(fos);
			}
		}
	}
	
	//创建文件
	public static boolean createFile(String fileName) {
		File file = new File(fileName);
		File parentFile = file.getParentFile();
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}
		// An existing file is deleted first, so each write replaces the old content rather than
		// appending to it.
		if (file.exists()) {
			file.delete();
		}
		boolean isOk = false;
		try {
			// Returns false, not an exception, when the file cannot be created.
			isOk = file.createNewFile();
		} catch (IOException e) {
		}

		return isOk;
	}
}
