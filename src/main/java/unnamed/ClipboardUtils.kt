package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /** Puts [text] on the clipboard as plain text. */
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.packageName, text))
    }

    /** This app's tag in names it makes (upload keys): "_" and the last part of its package name. */
    fun appTag(context: Context): String = "_" + context.packageName.substringAfterLast('.')
}
