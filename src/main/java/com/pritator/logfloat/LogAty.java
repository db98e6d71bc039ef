/*
 * Shows a checkbox that turns logging on or off through the shared LogConfig instance; turning it
 * on needs the permission to draw overlays first.
 */
package com.pritator.logfloat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import zalnovo.IdRes;
import zalnovo.LayoutRes;
import zalnovo.LogConfig;

public class LogAty extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.altLayout);
        CheckBox logShowChx = findViewById(IdRes.logMenuId);
        // Set the stored state before adding the listener, so this setChecked does not trigger
        // onCheckChanged.
        logShowChx.setChecked(LogConfig.getInstance(this).isLogEnabled());
        logShowChx.setOnCheckedChangeListener(this::onCheckChanged);
    }

    private void onCheckChanged(CompoundButton btn, boolean isChecked) {
        if (isChecked) {
            // Without overlay permission, open this package's settings page and return; logging
            // stays off even though the box now shows checked.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                Toast.makeText(this, "请先获取悬浮窗权限", Toast.LENGTH_SHORT).show();
                return;
            }
            LogConfig.getInstance(this).enableLog();
        } else {
            LogConfig.getInstance(this).disableLog();
        }
    }
}
