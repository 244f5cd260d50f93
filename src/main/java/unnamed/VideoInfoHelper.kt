package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns

object VideoInfoHelper {
    /** The video's length in whole seconds (0 when unreadable). */
    @JvmStatic
    fun getDuration(uri: Uri, context: Context): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /** The file's size in MB (0 when unknown). */
    @JvmStatic
    fun getFileSize(context: Context, uri: Uri): Double {
        val resolver = context.contentResolver
        val bytes = try {
            resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
            } ?: resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        } catch (e: Exception) {
            0L
        }
        return bytes / (1024.0 * 1024.0)
    }
}
