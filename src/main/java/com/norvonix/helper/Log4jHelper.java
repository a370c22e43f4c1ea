package com.norvonix.helper;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

import java.io.IOException;

/**
 * Sends every logger's output to a rolling log file.
 */
public class Log4jHelper {

	/**
	 * The file rolls over at maxFileSize bytes, and maxBackupSize old files are kept.
	 */
	public static void Configure(String fileName, String filePattern, int maxBackupSize, long maxFileSize) {
		try {
			// Each call adds one more appender to the root logger, so calling this twice writes
			// every line twice.
			RollingFileAppender appender = new RollingFileAppender(new PatternLayout(filePattern), fileName);
			appender.setMaxBackupIndex(maxBackupSize);
			appender.setMaximumFileSize(maxFileSize);
			Logger.getRootLogger().addAppender(appender);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
