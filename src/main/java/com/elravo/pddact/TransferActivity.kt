package com.elravo.pddact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Trampoline: starts the intent it wraps (see [createIntent]) and finishes. */
class TransferActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Intent>(EXTRA_TARGET)?.let { startActivity(it) }
        finish()
    }

    companion object {
        private const val EXTRA_NAME = "transfer_name"
        private const val EXTRA_TARGET = "transfer_target"

        /** Wraps [target] in an Intent for this Activity; [name] tells where the click came from. */
        @JvmStatic
        fun createIntent(context: Context, name: String, target: Intent): Intent =
            Intent(context, TransferActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_TARGET, target)
    }
}
