package unnamed

import android.os.SystemClock

/** Allows a further ad at most once per [MIN_GAP_MS]. */
object AdShowPolicy {
    private const val MIN_GAP_MS = 30_000L
    private var lastAllowedAt = -1L

    @JvmStatic
    fun shouldShowNextAd(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastAllowedAt >= 0 && now - lastAllowedAt < MIN_GAP_MS) {
            return false
        }
        lastAllowedAt = now
        return true
    }
}
