package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

object VideoInfoHelper {
    /** The video's length in whole seconds (0 when unreadable). */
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

    /** The file's size in MB (0 when unreadable). */
    fun getFileSize(context: Context, uri: Uri): Double {
        val bytes = try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        } catch (e: Exception) {
            0L
        }
        return bytes / (1024.0 * 1024.0)
    }
}
