/*
 * Starts the splash activity only for a package-replaced broadcast; a null intent or any other
 * action does nothing.
 */
package com.pritator.face_dh.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pritator.face_dh.aty.SplashAty

class PackageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (Intent.ACTION_PACKAGE_REPLACED == intent?.action) {
            val i = Intent(context, SplashAty::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }
}
