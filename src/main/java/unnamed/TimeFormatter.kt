package unnamed

import java.util.Locale

object TimeFormatter {
    /** Seconds as "mm:ss", or "HH:mm:ss" when [withHours]. */
    fun format(seconds: Int, withHours: Boolean): String =
        if (withHours) String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
