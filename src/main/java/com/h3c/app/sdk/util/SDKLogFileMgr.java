package com.h3c.app.sdk.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends timestamped lines, with an optional stack trace, to a log file under
 * SDKFileUtils.baseDir. Nothing is written while baseDir is null. Each call opens, writes and
 * closes the file on its own.
 */
public class SDKLogFileMgr {

    public static String logDirName = "examplesdk";
    public static String logFileName = "log.txt";

    public static void writeLog(String message, Throwable cause) {
        if (SDKFileUtils.baseDir != null) {
            File logFile = SDKFileUtils.createFile(logDirName, logFileName);
            try {
                // The true flag opens the file in append mode, so earlier entries are kept.
                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
                // The timestamp is local time with its fields joined by hyphens. The "--log: "
                // marker and the message follow it on the same line.
                printWriter.print(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()));
                printWriter.println("--log: " + message);
                if (cause != null) {
                    cause.printStackTrace(printWriter);
                    printWriter.println();
                }
                // Closing flushes the buffered text to disk; without it, the entry could be lost.
                printWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
