package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object ImageSaver {
    /**
     * Saves [bitmap] into the gallery (Pictures/[dir]) through MediaStore as [name] (".jpg" added when
     * it has no extension; a ".png" name is saved as PNG), JPEG at [quality]. True when written.
     * Below Android Q the file goes to the public Pictures folder (needs the storage permission).
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String, dir: String, quality: Int): Boolean {
        val fileName = if (name.contains('.')) name else "$name.jpg"
        val png = fileName.endsWith(".png", ignoreCase = true)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val folder = if (dir.isEmpty()) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_PICTURES + File.separator + dir
            values.put(MediaStore.Images.Media.RELATIVE_PATH, folder)
        } else {
            @Suppress("DEPRECATION")
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir)
            folder.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(folder, fileName).absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = try {
            resolver.openOutputStream(uri)?.use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
            } ?: false
        } catch (e: Exception) {
            false
        }
        if (!saved) resolver.delete(uri, null, null)
        return saved
    }
}
