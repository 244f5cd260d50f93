package unnamed

import com.renrilin.stepaward.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

// The hidden period name is "", so "" picks the first group. Each test is one fresh store.
@RunWith(RobolectricTestRunner::class)
class WallpaperPickerTest {
    private fun rotatesThenKeepsOnSpecialRom(pick: () -> Int, list: List<Int>) {
        assertEquals(list + list[0], List(4) { pick() })
        ShadowBuild.setBrand("OPPO")
        ShadowBuild.setManufacturer("OPPO")
        // first pick there starts a 30-minute window (nothing stored yet), the next ones keep it
        assertEquals(List(3) { list[1] }, List(3) { pick() })
    }

    @Test
    fun wallpaperPickerRotatesAndKeepsItsPickOnSpecialRom() = rotatesThenKeepsOnSpecialRom({ WallpaperPicker.chooseWallpaper("") },
        if (FeatureFlags.isEnabled()) WallpaperPicker.ODD_WALLPAPERS_1 else WallpaperPicker.EVEN_WALLPAPERS_1)

    @Test
    fun bannerRotatesAndKeepsItsPickOnSpecialRom() = rotatesThenKeepsOnSpecialRom({ WallpaperBanner.selectBanner("") },
        if (FeatureFlags.isEnabled()) listOf(R.drawable.wallpaper_banner_odd1_1, R.drawable.wallpaper_banner_odd1_2, R.drawable.wallpaper_banner_odd1_3)
        else listOf(R.drawable.wallpaper_banner_even1_1, R.drawable.wallpaper_banner_even1_2, R.drawable.wallpaper_banner_even1_3))
}
