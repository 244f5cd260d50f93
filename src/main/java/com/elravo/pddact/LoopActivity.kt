package com.elravo.pddact

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Where the lucky-bag flow ends. */
class LoopActivity : Activity() {

    companion object {
        /** Opens the screen; nothing in it reports a position yet, so [onPosition] is not called. */
        @JvmStatic
        fun start(context: Context, onPosition: (position: Int) -> Unit) {
            context.startActivity(Intent(context, LoopActivity::class.java))
        }
    }
}
