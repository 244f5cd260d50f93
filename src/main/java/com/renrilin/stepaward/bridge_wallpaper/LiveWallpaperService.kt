package com.renrilin.stepaward.bridge_wallpaper

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.WallpaperHelper

/**
 * The app's live wallpaper: draws WallpaperHelper's wallpaper bitmap whenever it becomes visible.
 */
class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = BitmapEngine()

    inner class BitmapEngine : Engine() {
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            draw(holder)
        }

        private fun draw(holder: SurfaceHolder) {
            val bitmap = WallpaperHelper.getInstance().wallpaperBitmap ?: return
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
