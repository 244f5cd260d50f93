package com.renrilin.stepaward.module.lauch

import android.app.Activity
import android.content.Intent
import com.renrilin.stepaward.module.main.MainActivity

/** The launch-ad screen; when its ad is done (LaunchAdInvoker) the app goes on to the main screen. */
class LaunchAdActivity : Activity() {
    fun onLaunchCallback() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
