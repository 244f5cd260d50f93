/*
 * Picks a wallpaper banner drawable for a page from one of four three-image sets, chosen by the
 * page and by FeatureFlags. Within a set the choice rotates per page, group and device, and each
 * pick advances an index stored through PermissionChecker. When Rom.isSpecialRom() is true, the
 * index advances at most once per 30 minutes and the stored one is reused in between.
 */
package unnamed

import com.renrilin.stepaward.R.drawable
import com.renrilin.stepaward.base.utils.Rom
import com.blankj.utilcode.util.TimeUtils

object WallpaperBanner {

    private val oddBannersA = CollectionUtils.listOf(
        drawable.wallpaper_banner_odd1_1,
        drawable.wallpaper_banner_odd1_2,
        drawable.wallpaper_banner_odd1_3
    )

    private val oddBannersB = CollectionUtils.listOf(
        drawable.wallpaper_banner_odd2_1,
        drawable.wallpaper_banner_odd2_2,
        drawable.wallpaper_banner_odd2_3
    )

    private val evenBannersA = CollectionUtils.listOf(
        drawable.wallpaper_banner_even1_1,
        drawable.wallpaper_banner_even1_2,
        drawable.wallpaper_banner_even1_3
    )

    private val evenBannersB = CollectionUtils.listOf(
        drawable.wallpaper_banner_even2_1,
        drawable.wallpaper_banner_even2_2,
        drawable.wallpaper_banner_even2_3
    )

    private val prefix = StringDecryptor.decrypt("")

    fun selectBanner(page: String): Int {
        // One specific page string gets the A sets and any other page gets the B sets; the flag
        // then chooses between the odd and even sets.
        val banner = if (page == StringDecryptor.decrypt("")) {
            if (FeatureFlags.isEnabled()) {
                pickBanner(page, StringDecryptor.decrypt(""), oddBannersA)
            } else {
                pickBanner(page, StringDecryptor.decrypt(""), evenBannersA)
            }
        } else {
            if (FeatureFlags.isEnabled()) {
                pickBanner(page, StringDecryptor.decrypt(""), oddBannersB)
            } else {
                pickBanner(page, StringDecryptor.decrypt(""), evenBannersB)
            }
        }
        return banner
    }

    private fun pickBanner(page: String, group: String, candidates: List<Int>): Int {
        val mock = StringDecryptor.decrypt("") +
                page +
                StringDecryptor.decrypt("") +
                group +
                "  "
        // The device ID in the key makes the rotation index per device as well as per page and
        // group; both the rotating branch and the reuse branch read this same key.
        val key = StringDecryptor.decrypt("") + page + "_" + group + "_" + DeviceInfo.getDeviceId()
        return if (!Rom.isSpecialRom()) {
            val banner = pickRotatingIndex(key, candidates)
            banner
        } else {
            val nowMills = TimeUtils.getNowMills()
            val lastDayKey = StringDecryptor.decrypt("") + group + "_" + page
            val last = PermissionChecker.getLong(lastDayKey)
            val delta = nowMills - last
            val msg =
                StringDecryptor.decrypt("") + delta + StringDecryptor.decrypt("") + last
            // The limit is 30*60*1000 = 1,800,000 ms, stamped per group and page; a call 20
            // minutes after the last update reuses the stored index, while one at 31 minutes
            // advances it and restamps.
            if (delta > 30 * 60 * 1000) {
                //update
                PermissionChecker.putLong(lastDayKey, nowMills)
                val banner = pickRotatingIndex(key, candidates)
                banner
            } else {
                //same return
                val banner = candidates[PermissionChecker.getInt(key, -1)]
                banner
            }
        }
    }

    /**
     * Builds a per-device key for the group; pickBanner builds its own keys without it.
     */
    fun buildKey(group: String): String {
        val key = StringDecryptor.decrypt("") +
                DeviceInfo.getDeviceId() +
                "_" +
                group
        return key
    }

    private fun pickRotatingIndex(key: String, candidates: List<Int>): Int {
        // The -1 default makes the first pick index 0; with three candidates, a stored 2 wraps to
        // (2+1)%3 = 0.
        val index = (PermissionChecker.getInt(key, -1) + 1) % candidates.size
        // The new index is written before returning, so every call through here advances the
        // rotation.
        PermissionChecker.putInt(key, index)
        val msg = StringDecryptor.decrypt("") +
            key +
            " " +
            index
        val banner = candidates[index]
        return banner
    }

}
