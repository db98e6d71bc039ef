/*
 * Starts the splash activity whenever this receiver gets any broadcast; the action is not checked.
 */
package com.pritator.face_dh.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pritator.face_dh.aty.SplashAty

/**
 * 开机广播
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val splash = Intent(context, SplashAty::class.java)
        // A receiver's context is not an Activity, so starting one needs a new task.
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(splash)
    }
}
