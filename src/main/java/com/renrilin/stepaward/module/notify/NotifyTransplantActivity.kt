package com.renrilin.stepaward.module.notify

import android.app.Activity
import android.os.Bundle

/**
 * The notification's other click target: opens the app from its launcher entry and finishes.
 */
class NotifyTransplantActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
