package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * The app's key-value store on SharedPreferences, plus the permission-state flags it also keeps.
 * One key may be written with several types in a row: a getter on a key that holds another type
 * gives its default.
 */
object PermissionChecker {
    private const val FILE = "app_store"

    private fun prefs(): SharedPreferences = Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private inline fun <T> read(default: T, get: SharedPreferences.() -> T?): T =
        try {
            prefs().get() ?: default
        } catch (e: ClassCastException) {
            default
        }

    private inline fun write(put: SharedPreferences.Editor.() -> Unit) = prefs().edit().apply(put).apply()

    fun getInt(key: String, default: Int): Int = read(default) { getInt(key, default) }

    fun putInt(key: String, value: Int) = write { putInt(key, value) }

    fun getLong(key: String, default: Long = 0L): Long = read(default) { getLong(key, default) }

    fun putLong(key: String, value: Long) = write { putLong(key, value) }

    fun getBoolean(key: String, default: Boolean): Boolean = read(default) { getBoolean(key, default) }

    fun putBoolean(key: String, value: Boolean) = write { putBoolean(key, value) }

    fun getString(key: String, default: String): String = read(default) { getString(key, default) }

    fun putString(key: String, value: String) = write { putString(key, value) }

    fun remove(key: String) = write { remove(key) }

    /** Whether the permission stored under [key] was already asked for and refused. */
    fun hasPermission(key: String, default: Boolean): Boolean = getBoolean(key, default)

    /** Records under [key] that the permission was refused. */
    fun showPermissionDenied(key: String, denied: Boolean) = putBoolean(key, denied)

    /** Whether the permission stored under [key] was refused for good (asked once already). */
    fun isPermanentlyDenied(key: String, default: Boolean): Boolean = getBoolean(key, default)

    /** Records under [key] that the permission has been asked for. */
    fun setRequested(key: String, requested: Boolean) = putBoolean(key, requested)
}
