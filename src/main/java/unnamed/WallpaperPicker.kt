package unnamed

import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.Rom
import com.blankj.utilcode.util.TimeUtils

object WallpaperPicker {
    val TAG: String = StringDecryptor.decrypt("")

    val ODD_WALLPAPERS_1 = listOf(
        R.drawable.wallpaper_ball_odd1_1,
        R.drawable.wallpaper_ball_odd1_2,
        R.drawable.wallpaper_ball_odd1_3
    )

    val ODD_WALLPAPERS_2 = listOf(
        R.drawable.wallpaper_ball_odd2_1,
        R.drawable.wallpaper_ball_odd2_2,
        R.drawable.wallpaper_ball_odd2_3
    )

    val EVEN_WALLPAPERS_1 = listOf(
        R.drawable.wallpaper_ball_even1_1,
        R.drawable.wallpaper_ball_even1_2,
        R.drawable.wallpaper_ball_even1_3
    )

    val EVEN_WALLPAPERS_2 = listOf(
        R.drawable.wallpaper_ball_even2_1,
        R.drawable.wallpaper_ball_even2_2,
        R.drawable.wallpaper_ball_even2_3
    )

    private fun pickNextWallpaper(cacheKey: String, wallpapers: List<Int>): Int {
        val lastIndex = PermissionChecker.getInt(cacheKey, -1)
        val nextIndex = (lastIndex + 1) % wallpapers.size
        PermissionChecker.putInt(cacheKey, nextIndex)
        val indexLog = StringDecryptor.decrypt("") + cacheKey + " " + nextIndex
        val wallpaper = wallpapers[nextIndex]
        return wallpaper
    }

    fun buildTimestampedName(suffix: String): String {
        val name = StringDecryptor.decrypt("") + DeviceInfo.getDeviceId() + "_" + suffix
        return name
    }

    fun selectWallpaper(
        bucket: String,
        variant: String,
        wallpapers: List<Int>
    ): Int {
        var timestampKey = StringDecryptor.decrypt("") + bucket + "_" + variant + "_" + DeviceInfo.getDeviceId()
        if (Rom.isTargetRom()) {

            val now = TimeUtils.getNowMills()
            var userKey = StringDecryptor.decrypt("") + variant + "_" + bucket
            var lastUpdate = PermissionChecker.getLong(userKey)
            var diff = now - lastUpdate
            val diffLog = StringDecryptor.decrypt("") + diff + StringDecryptor.decrypt("") + lastUpdate
            val indexLog = StringDecryptor.decrypt("") + timestampKey +
                    StringDecryptor.decrypt("") + PermissionChecker.getInt(timestampKey, -1)
            // 距上次切换超过 30 分钟才换下一张
            if (diff > 30 * 60 * 1000) {
                PermissionChecker.putLong(userKey, now)
                val nextIndex = pickNextWallpaper(timestampKey, wallpapers)
                return nextIndex
            } else {
                val lastIndex = PermissionChecker.getInt(timestampKey, -1)

                val wallpaper = wallpapers[lastIndex]
                return wallpaper
            }
        } else {

            val nextIndex = pickNextWallpaper(timestampKey, wallpapers)
            return nextIndex

        }
    }

    fun chooseWallpaper(period: String): Int {

        val wallpaper = if (period == StringDecryptor.decrypt("")) {
            if (FeatureFlags.isEnabled()) selectWallpaper(
                period,
                StringDecryptor.decrypt(""),
                ODD_WALLPAPERS_1
            ) else selectWallpaper(period, StringDecryptor.decrypt(""), EVEN_WALLPAPERS_1)
        } else {
            if (FeatureFlags.isEnabled()) selectWallpaper(
                period,
                StringDecryptor.decrypt(""),
                ODD_WALLPAPERS_2
            ) else selectWallpaper(period, StringDecryptor.decrypt(""), EVEN_WALLPAPERS_2)
        }
        return wallpaper
    }
}
