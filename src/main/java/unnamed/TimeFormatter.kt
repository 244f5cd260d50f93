package unnamed

import java.util.Locale

object TimeFormatter {
    /** Seconds as "mm:ss", or "HH:mm:ss" when [withHours]. */
    @JvmStatic
    fun format(seconds: Int, withHours: Boolean): String {
        val s = seconds.coerceAtLeast(0)
        return if (withHours) {
            String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }
}
