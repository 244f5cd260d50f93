package unnamed

import com.blankj.utilcode.util.RomUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object RomHelper {
    fun isXiaomi(): Boolean = RomUtils.isXiaomi()
}

/** Suffix of keys kept once a day: today's date, yyyyMMdd. */
object KeySuffixProvider {
    fun get(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}

/** Folder segment of uploads: this month, yyyyMM. */
object ConditionChecker {
    fun currentSegment(): String = SimpleDateFormat("yyyyMM", Locale.US).format(Date())
}

/** The A/B flag: on for devices whose id hashes odd (they get the "odd" wallpapers and banners). */
object FeatureFlags {
    fun isEnabled(): Boolean = (DeviceInfo.getDeviceId().hashCode() and 1) == 1
}

object PeriodChecker {
    /**
     * Whether now lies in [start, end), both times of day "HH:mm" (or "HH:mm:ss"); an end before the
     * start runs past midnight. A time that does not parse (e.g. "") makes no period: false.
     */
    fun isInPeriod(start: String, end: String): Boolean {
        val from = secondsOfDay(start) ?: return false
        val to = secondsOfDay(end) ?: return false
        val c = Calendar.getInstance()
        val now = c[Calendar.HOUR_OF_DAY] * 3600 + c[Calendar.MINUTE] * 60 + c[Calendar.SECOND]
        return if (from <= to) now in from until to else now >= from || now < to
    }

    private fun secondsOfDay(time: String): Int? {
        val parts = time.trim().split(":").map { it.toIntOrNull() ?: return null }
        if (parts.size !in 2..3 || parts[0] !in 0..24 || parts[1] !in 0..59) return null
        return parts[0] * 3600 + parts[1] * 60 + (parts.getOrNull(2) ?: 0)
    }
}

object CollectionUtils {
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
