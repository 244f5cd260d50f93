package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperHelperTest {
    /**
     * WallpaperHelper's only constructor throws here: updateScreenSize asks getSystemService for the
     * hidden window-service name "" and gets null (NPE at getDefaultDisplay). So the scaling and the
     * bitmap fallbacks are reached on an instance allocated without the constructor (Unsafe), whose
     * screen size the test sets as the constructor would from the display.
     */
    private fun helper(w: Int, h: Int): WallpaperHelper {
        val f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = f.get(null)
        val helper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, WallpaperHelper::class.java) as WallpaperHelper
        return helper.apply { screenWidth = w; screenHeight = h }
    }

    @Test
    fun scalesToScreenAndFallsBackToItsOwnBitmaps() {
        val helper = helper(360, 780)
        val scaled = helper.scaleToScreen(Bitmap.createBitmap(90, 100, Bitmap.Config.ARGB_8888))
        assertEquals(360 to 780, scaled.width to scaled.height)

        // no wallpaper service (hidden name) and no saved file: the guide / desktop drawables, at screen size
        val app = ApplicationProvider.getApplicationContext<Application>()
        helper.loadWallpaperBitmap(app)
        assertEquals(360 to 780, helper.wallpaperBitmap.width to helper.wallpaperBitmap.height)
        val desktop = helper.getDesktopBitmap()
        assertEquals(360 to 780, desktop.width to desktop.height)
    }
}
