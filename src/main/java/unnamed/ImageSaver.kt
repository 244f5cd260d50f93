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
     * Saves [bitmap] into the gallery (Pictures/[dir]) through MediaStore as [name], JPEG at [quality].
     * True when written. Below Android Q the file goes to the public Pictures folder (needs the storage
     * permission).
     */
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String, dir: String, quality: Int): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + dir)
        } else {
            @Suppress("DEPRECATION")
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir)
            folder.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(folder, name).absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } ?: false
        } catch (e: Exception) {
            false
        }
        if (!saved) resolver.delete(uri, null, null)
        return saved
    }
}
