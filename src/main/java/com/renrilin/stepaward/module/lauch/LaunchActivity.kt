package com.renrilin.stepaward.module.lauch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrilin.stepaward.module.main.MainActivity
import com.renrilin.stepaward.module.notify.material.MaterialNotification

/** The launcher: posts the material notification and opens the main screen. */
class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MaterialNotification.checkAndNotify(applicationContext)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
