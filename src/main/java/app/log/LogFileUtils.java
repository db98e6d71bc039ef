/*
 * Writes timestamped entries to hourly log files named yyyy-MM-dd-HH.log and deletes files older
 * than a given number of days. writeLog and writeLogFile both append to the current hour's file
 * through appendLog, which restarts a file once it passes a size limit. cleanOldLogs applies a
 * seven-day limit to two directories.
 */
package app.log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Date;

public abstract class LogFileUtils {

    public static void cleanOldLogs(String logDirOnSdcard, String logDirAbsoluteOnSdcard) {
        deleteExpired(logDirOnSdcard, 7);
        deleteExpired(logDirAbsoluteOnSdcard, 7);
    }

    public static void deleteExpired(String targetDir, final int days) {
        File dir = new File(targetDir);
        // A missing path or a plain file is ignored.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    if (!fileName.equals(".nomedia")) {
                        // The name up to its last dot is parsed with the same hourly pattern.
                        // Names that fail to parse are skipped, not deleted.
                        String fileTime = fileName.substring(0, fileName.lastIndexOf("."));
                        Date date = DateFormatter.getInstance().parse2(fileTime, "yyyy-MM-dd-HH");
                        if (date == null) {
                            continue;
                        }
                        long diff = System.currentTimeMillis() - date.getTime();
                        if (diff > 0) {
                            // Counts whole days, truncated. At a limit of 7, a file 8.5 days old
                            // gives 8 and is deleted, while one 7.9 days old gives 7 and is kept.
                            // Future-dated names give a negative difference and are kept.
                            int differDays = (int) (diff / 1000 / 60 / 60 / 24);
                            if (differDays > days) {
                                boolean result = file.delete();
                                Logger.logError("删除过期了 " + days + "天的文件->" + fileName + " 结果:" + result);
                            }
                        }
                    }

                }
            }
        }
    }

    public static void writeLog(String content, String rootDir) {
        appendLog(rootDir, DateFormatter.getInstance().format2(new Date(), "yyyy-MM-dd-HH") + ".log", content, 10);
    }

    public static void writeLogFile(String content, String rootDir) {
        appendLog(rootDir, DateFormatter.getInstance().format2(new Date(), "yyyy-MM-dd-HH") + ".log", content, 10);
    }

    public static void appendLog(String rootDir, String filename, String message, int maxFileSize) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.append(DateFormatter.getInstance().getCurrentTime()).append("\n");
        printWriter.append(message).append("\n");
        printWriter.close();
        String finalMessage = writer.toString();
        File dirPath = new File(rootDir);
        if (!dirPath.exists()) {
            // mkdir creates only the last directory, so rootDir's parent must already exist.
            boolean mkdir = dirPath.mkdir();
            Logger.getDebugMessage("创建日志文件夹结果：" + mkdir);
        }
        File logFile = new File(dirPath, filename);
        // Measures size in whole megabytes, truncated. With a limit of 10, a file is deleted only
        // at 11 MB (11,534,336 bytes) or more, and the entry then goes into a new file of the same
        // name.
        long fileSize = logFile.length() / 1024 / 1024;
        if (fileSize > maxFileSize) {
            boolean delete = logFile.delete();
            Logger.logError("日志过大删除 " + delete);
        }
        try (RandomAccessFile randomFile = new RandomAccessFile(logFile, "rwd")) {
            // Seeks to the end so each entry is appended; "rwd" writes it through to storage
            // before returning.
            randomFile.seek(randomFile.length());
            randomFile.write(finalMessage.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
