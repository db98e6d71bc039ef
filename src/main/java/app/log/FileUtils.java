/*
 * Creates directories and files and replaces a file's whole content. Paths are built by plain
 * string joining, so dirName must end with a separator.
 */
package app.log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class FileUtils {

    /**
     * mkdirs also creates any missing parent directories; its result is only logged.
     */
    public static void createDir(String dirName) {
        File file = new File(dirName);
        if (!file.exists()) {
            boolean mkDirs = file.mkdirs();
            Logger.logError("createDir:" + dirName + " " + mkDirs);
        }
    }

    public static void createFile(String dirName, String fileName) {
        try {
            createDir(dirName);
            File file = new File(dirName + fileName);
            boolean createNewFile = file.createNewFile();
            Logger.logError("createFile:" + file.getAbsolutePath() + " " + createNewFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes any existing file first, so the append at its end writes from offset 0 and the call
     * replaces the whole content. "rwd" makes each write reach storage before returning, and
     * getBytes uses the platform default charset.
     */
    public static void writeFile(String content, String dirName, String originalFileName) {
        try {
            File file1 = new File(dirName + originalFileName);
            if (file1.exists()) {
                file1.delete();
            }

            createFile(dirName, originalFileName);
            String path = dirName + originalFileName;
            File file = new File(path);
            try (RandomAccessFile randomFile = new RandomAccessFile(file, "rwd")) {
                randomFile.seek(file.length());
                randomFile.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
