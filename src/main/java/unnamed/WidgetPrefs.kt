package unnamed

import com.tormevik.toolwidgets.widgets.PddWidget

/**
 * The app's widgets by class name, and the records of their enabled/disabled events.
 */
object WidgetPrefs {
    @JvmStatic
    fun getWidgetNames(): Map<String, String> = mapOf(PddWidget::class.java.name to PddWidget::class.java.simpleName)

    @JvmStatic
    fun record(key: String, value: String) {
        PermissionChecker.putString(key, value)
    }
}
