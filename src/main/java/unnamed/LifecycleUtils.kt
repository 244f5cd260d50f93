package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

object LifecycleUtils {
    /** The LifecycleOwner (an Activity) behind [context], unwrapping context wrappers; null if none. */
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        var c = context
        while (c != null) {
            if (c is LifecycleOwner) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
