/*
 * Abstract widget base that records a WidgetPrefs entry on first enable and last disable, keyed by
 * the display name found for the concrete subclass's class name. The disable key also carries the
 * 1-based value of getWidgetIndex.
 */
package com.tormevik.toolwidgets.widgets

import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.StringDecryptor
import unnamed.WidgetPrefs

/**
 * 应用外小组件基类
 */
abstract class OutAppWidgetBase: AppWidgetProvider() {
    abstract fun getWidgetIndex(): Int

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
        if (widgetName != null) {
            // The index is zero-based, so an index of 2 is written as 3; nothing is written when
            // the subclass has no name entry.
            WidgetPrefs.record(
                widgetName + StringDecryptor.decrypt("") + (getWidgetIndex() + 1),
                StringDecryptor.decrypt("")
            )
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
        if (widgetName != null) {
            WidgetPrefs.record(
                widgetName + StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        }
    }
}
