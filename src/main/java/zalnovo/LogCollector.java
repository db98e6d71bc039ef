/*
 * Runs one logcat process at a time for the whole app and streams its output to one listener.
 * startLogcat clears the buffer and launches the process. startReader then starts a thread that
 * polls the output every 500 ms and passes each chunk to the listener. The volatile running flag
 * links caller and thread: stopLogcat clears it and kills the process. Set the listener, then call
 * startLogcat, then startReader.
 */
package zalnovo;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogCollector {
    public String command = "logcat -v time TAG.E,TAG,network,okhttp *:s";
    private  boolean appendTime;
    private int widthDivisor = 4;
    private int heightDivisor = 2;
    private  int windowX;
    private  int windowY = 45;
    private  volatile boolean running;
    private  InputStream inputStream;
    private  Process process;
    private  ReadThread reader;
    private LogListener listener;

    /**
     * The holder class is initialized on the first getInstance call, which the JVM does once and
     * thread-safely.
     */
    private abstract static class InstanceHolder {
        private static final LogCollector instance = new LogCollector();
    }
    private LogCollector() {

    }

    public static LogCollector getInstance() {
        return InstanceHolder.instance;
    }

    public String formatTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public int getWidthDivisor() {
        return widthDivisor;
    }

    public int getHeightDivisor() {
        return heightDivisor;
    }

    public int getWindowX() {
        return windowX;
    }

    public int getWindowY() {
        return windowY;
    }

    /**
     * Does nothing if already running. A logcat command is used as given; any other cmd, empty or
     * null included, is swapped for the default command field. The buffer is cleared with
     * "logcat -c", which is waited for, before the new process starts; a failed start leaves it
     * not running. A listener must be set first, because onInfo is called without a null check.
     */
    public void startLogcat(String cmd) {
        if (running) {
            return;
        }
        if (cmd == null || !cmd.startsWith("logcat ")) {
            cmd = command;
        }
        running = true;
        // A thread can start only once, so each start makes a new reader; it is created even if
        // the exec below fails, and it then exits at once because running is false.
        reader = new ReadThread();
        try {
            Runtime.getRuntime().exec("logcat -c").waitFor();
            process = Runtime.getRuntime().exec(cmd.split(" "));
            inputStream = process.getInputStream();
            this.listener.onInfo(cmd);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            running = false;
        }
    }

    public void stopLogcat() {
        running = false;
        try {
            // If startLogcat never ran, process is null and the resulting exception is caught
            // here.
            process.destroy();
            this.inputStream.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    /**
     * Call once after each startLogcat: starting the same thread twice throws
     * IllegalThreadStateException.
     */
    public void startReader() {
        reader.setName("日志收集");
        reader.start();
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
            while (running) {
                byte[] buffer;
                try {
                    Thread.sleep(500);
                    int numToRead = inputStream.available();
                    if (numToRead <= 0) {
                        continue;
                    }
                    buffer = new byte[numToRead];
                    if (-1 == inputStream.read(buffer)) {
                        continue;
                    }
                    String str = new String(buffer);
                    if (appendTime) {
                        str = formatTime() + "\n" + str;
                    }
                    // Runs on the reader thread, so listeners that touch views must hand off to
                    // the UI thread.
                    listener.onLog(str);
                } catch (Exception e) {
                    // Any failure, including the one from the stream that stopLogcat closes,
                    // pauses the loop for 60 seconds before running is checked again.
                    e.printStackTrace();
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException interrupted) {
                        interrupted.printStackTrace();
                    }

                }
            }
        }
    }

    public interface LogListener {
        void onLog(String str);

        void onInfo(String str);
    }
}
