package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/**
 * Whether the home screen holds at least one instance of a widget.
 */
object WidgetInstalled {
    @JvmStatic
    fun isAdded(context: Context, widgetClass: Class<*>): Boolean =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetClass)).isNotEmpty()
}
