package com.elravo.pddact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Where the lucky-bag flow ends; reports the position it opens at to the caller's callback. */
class LoopActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPosition?.invoke(0)
    }

    companion object {
        private var onPosition: ((position: Int) -> Unit)? = null

        @JvmStatic
        fun start(context: Context, onPosition: (position: Int) -> Unit) {
            this.onPosition = onPosition
            context.startActivity(Intent(context, LoopActivity::class.java))
        }
    }
}
