package unnamed

import android.os.SystemClock
import android.view.View
import com.renrilin.stepaward.R

/** Clicks closer together than this are dropped by [setOnSafeClick]. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** A plain click listener: every click runs [block]. */
fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

/** A click listener that drops a click coming within 500 ms of the last one it let through. */
fun View.setOnSafeClick(block: (View) -> Unit) = setOnClickListener { v ->
    val now = SystemClock.elapsedRealtime()
    val last = v.getTag(R.id.toolkit_last_click_time) as Long?
    if (last == null || now - last >= SAFE_CLICK_INTERVAL_MS) {
        v.setTag(R.id.toolkit_last_click_time, now)
        block(v)
    }
}

object ViewClickExtensions {
    /** Forgets the last safe click of [view], so its next click goes through. */
    fun resetClick(view: View) {
        view.setTag(R.id.toolkit_last_click_time, null)
    }
}
