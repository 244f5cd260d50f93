package com.renrilin.stepaward.module.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrilin.stepaward.module.notify.material.MaterialNotification

/**
 * Receives the material notification's delete intent: the notification stays away (the guard
 * flag is set) until the refresh period posts it again.
 */
class DeleteNBR : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        MaterialNotification.setShown(true)
        MaterialNotification.startRefresh()
    }
}
