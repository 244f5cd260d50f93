package unnamed

import android.content.ContentResolver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.provider.OpenableColumns
import com.blankj.utilcode.util.Utils
import java.io.File
import java.nio.ByteBuffer

object MediaFileHelper {
    /**
     * "Compresses" the video at [from] into [to] (a relative [to] lies in the app's cache folder) off the
     * main thread, then gives the new path to [onDone] on the main thread. It remuxes the video and audio
     * tracks into a fresh MP4 with MediaExtractor/MediaMuxer (no re-encoding, other tracks dropped);
     * where that fails it copies the file. Nothing is called back when neither works.
     */
    fun compressVideo(from: String, to: String, onDone: (String) -> Unit) {
        val target = File(to).let { if (it.isAbsolute) it else File(Utils.getApp().cacheDir, to) }
        ThreadDispatcher.runOnBackground {
            val ok = try {
                remux(from, target)
                true
            } catch (e: Exception) {
                try {
                    File(from).copyTo(target, overwrite = true)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            if (ok) ThreadDispatcher.runOnMain { onDone(target.path) }
        }
    }

    private fun remux(from: String, to: File) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(from)
            to.parentFile?.mkdirs()
            val mux = MediaMuxer(to.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer = mux
            val tracks = HashMap<Int, Int>()
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                if (format.containsKey(MediaFormat.KEY_ROTATION)) mux.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
                extractor.selectTrack(i)
                tracks[i] = mux.addTrack(format)
            }
            check(tracks.isNotEmpty()) { "no audio or video track in $from" }
            mux.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                info.set(0, size, extractor.sampleTime, flags)
                mux.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            mux.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
    }

    fun deleteFile(path: String): Boolean = File(path).delete()

    /**
     * Copies the content at [uri] into the app's cache folder (scoped storage gives no readable path)
     * under its display name; the copy's path, or null when it cannot be read.
     */
    fun getFilePathFromResolver(resolver: ContentResolver, uri: Uri, context: Context): String? {
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val file = File(context.cacheDir, File(name).name)
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            null
        }
    }

    /** A readable file path for a picked [uri]: a file uri's own path, else a copy of its content. */
    fun getFilePath(uri: Uri, context: Context): String? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path
        else getFilePathFromResolver(context.contentResolver, uri, context)
}
