package unnamed

import android.media.MediaPlayer

/** Plays one audio at a time on a MediaPlayer. */
object AudioPlayerHelper {
    private var player: MediaPlayer? = null

    /**
     * Plays [url] from the start, after releasing any earlier player; [onComplete] runs when it has
     * played to the end or could not play. [async] prepares off the caller's thread (for network URLs).
     */
    fun play(url: String?, onComplete: () -> Unit, async: Boolean) {
        release()
        val mp = MediaPlayer()
        player = mp
        mp.setOnCompletionListener { onComplete() }
        mp.setOnErrorListener { _, _, _ ->
            onComplete()
            true
        }
        try {
            mp.setDataSource(url)
            if (async) {
                mp.setOnPreparedListener { it.start() }
                mp.prepareAsync()
            } else {
                mp.prepare()
                mp.start()
            }
        } catch (e: Exception) {
            release()
            onComplete()
        }
    }

    fun stop() {
        val mp = player ?: return
        if (mp.isPlaying) mp.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
