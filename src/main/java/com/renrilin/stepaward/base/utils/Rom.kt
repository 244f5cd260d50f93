package com.renrilin.stepaward.base.utils

import android.os.Build
import java.util.Locale

/** Which vendor ROM the device runs, read from its brand and maker on each call. */
object Rom {
    private fun madeBy(vararg names: String): Boolean {
        val brand = Build.BRAND.orEmpty().lowercase(Locale.US)
        val maker = Build.MANUFACTURER.orEmpty().lowercase(Locale.US)
        return names.any { brand.contains(it) || maker.contains(it) }
    }

    /** The vendor ROMs the widget and wallpaper code adapts to: Huawei/Honor, Xiaomi/Redmi, OPPO, vivo. */
    fun isTargetRom(): Boolean = madeBy("huawei", "honor", "xiaomi", "redmi", "oppo", "vivo")

    /** ROMs whose launcher shows the wallpaper anew on every return home (OPPO/realme, vivo/iQOO). */
    fun isSpecialRom(): Boolean = madeBy("oppo", "realme", "vivo", "iqoo")
}
