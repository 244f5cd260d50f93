package com.blizzard.tool.utils.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import unnamed.PermissionUtils

/**
 * Asks for a runtime permission on behalf of a screen and calls back with the outcome. While the
 * system asks, it shows the guide text telling why the permission is needed.
 */
class PermissionGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guide = intent.getStringExtra(EXTRA_GUIDE).orEmpty()
        if (guide.isNotEmpty()) {
            setContentView(TextView(this).apply {
                text = guide
                gravity = Gravity.CENTER_HORIZONTAL
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
            })
        }
        if (savedInstanceState == null) {
            requestPermissions(arrayOf(intent.getStringExtra(EXTRA_PERMISSION).orEmpty()), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        permissions.forEachIndexed { i, p ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted += p else denied += p
        }
        val forever = denied.any { !shouldShowRequestPermissionRationale(it) }
        deliver(granted.isNotEmpty() && denied.isEmpty(), granted, denied, forever)
        finish()
    }

    private fun deliver(all: Boolean, granted: MutableList<String>, denied: MutableList<String>, forever: Boolean) {
        pending.remove(intent.getIntExtra(EXTRA_ID, 0))?.invoke(all, granted, denied, forever)
    }

    companion object {
        private const val EXTRA_PERMISSION = "permission"
        private const val EXTRA_GUIDE = "guide"
        private const val EXTRA_ID = "request_id"
        private const val REQUEST_CODE = 1

        private val pending = HashMap<Int, (Boolean, MutableList<String>, MutableList<String>, Boolean) -> Unit>()
        private var lastId = 0

        /** Asks for [permission]; [callback] gets (all granted, granted, denied). */
        fun requestPermission(
            activity: Activity,
            permission: String,
            callback: (Boolean, MutableList<String>, MutableList<String>) -> Unit,
            guide: String
        ) = request(activity, permission, guide) { all, granted, denied, _ -> callback(all, granted, denied) }

        /** Asks for [permission]; [callback] gets (granted, denied, whether refused for good). */
        fun requestWithGuide(
            activity: Activity,
            permission: String,
            callback: (Boolean, MutableList<String>, Boolean) -> Unit,
            guide: String
        ) = request(activity, permission, guide) { all, _, denied, forever -> callback(all, denied, forever) }

        private fun request(
            activity: Activity,
            permission: String,
            guide: String,
            result: (Boolean, MutableList<String>, MutableList<String>, Boolean) -> Unit
        ) {
            if (PermissionUtils.hasPermissions(activity, permission)) {
                result(true, mutableListOf(permission), mutableListOf(), false)
                return
            }
            val id = ++lastId
            pending[id] = result
            activity.startActivity(
                Intent(activity, PermissionGuideActivity::class.java)
                    .putExtra(EXTRA_PERMISSION, permission)
                    .putExtra(EXTRA_GUIDE, guide)
                    .putExtra(EXTRA_ID, id)
            )
        }
    }
}
