/*
 * Runs a started service that shows a floating log window over other apps. onCreate prepares the
 * window through the LogFloatWindow singleton when overlay drawing is allowed; otherwise it opens
 * the permission settings and stops itself. onDestroy stops collection and hides the window.
 * readFirstLine is a separate static helper.
 */
package com.pritator.logfloat;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import zalnovo.LogConfig;
import zalnovo.LogFloatWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LogServer extends Service {

    /**
     * Returns "" for directories and for names not ending in txt, and also when opening or reading
     * fails; an empty file gives null from readLine.
     */
    public static String readFirstLine(File file) {
        if (file.isDirectory() || !file.getName().endsWith("txt"))
            return "";
        String res = "";
        try (InputStream in = new FileInputStream(file)) {
            InputStreamReader inputStreamReader = new InputStreamReader(in, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            res = reader.readLine();
        } catch (Exception e) {
            // unreadable file: keep the default result
        }
        return res;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // A service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(this, "请先获取悬浮窗权限", Toast.LENGTH_SHORT).show();
            stopSelf();
        } else
            LogFloatWindow.getInstance().initView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command turns logging off and then shows the window, which onCreate made
        // only when the overlay permission was there.
        LogConfig.getInstance(this).disableLog();
        if (Settings.canDrawOverlays(this))
            LogFloatWindow.getInstance().show();
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogFloatWindow.getInstance().stopCollecting();
        LogFloatWindow.getInstance().hide();
    }
}
