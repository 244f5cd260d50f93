/*
 * Abstract home-screen widget base that writes a WidgetPrefs entry when the first instance of a
 * widget type is added and when the last one is removed. The entry is keyed by the widget's
 * display name, looked up by the concrete subclass's class name. Only the removal entry carries
 * the 1-based index from getWidgetIndex. If the names map has no entry for the subclass, nothing
 * is recorded.
 */
package com.tormevik.toolwidgets.widgets

import android.appwidget.AppWidgetProvider
import android.content.Context
import com.renrilin.stepaward.base.utils.Rom
import unnamed.StringDecryptor
import unnamed.WidgetPrefs

/**
 * 应用内小组件基类
 */
abstract class InAppWidgetBase : AppWidgetProvider() {
    /**
     * Subclasses return a zero-based index, and onDisabled adds 1 before appending it to the key,
     * so index 0 is recorded as 1.
     */
    abstract fun getWidgetIndex(): Int

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        if (Rom.isTargetRom()) {
            // javaClass is the runtime subclass, so each concrete widget needs its own entry in
            // the names map, or this is null and the record is skipped.
            val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
            if (widgetName != null) {
                WidgetPrefs.record(
                    widgetName + StringDecryptor.decrypt("") + (getWidgetIndex() + 1),
                    StringDecryptor.decrypt("")
                )
            }
        } else {
            val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
            if (widgetName != null) {
                WidgetPrefs.record(
                    widgetName + StringDecryptor.decrypt("") + (getWidgetIndex() + 1),
                    StringDecryptor.decrypt("")
                )
            }
        }
    }

    /**
     * 当此 AppWidget 的第一个实例被创建时调用, 例如, 当用户将第一个 widget 添加到桌面, 您可以在中执行每个实例安装一次的设置.
     * (e.g. 创建一个新的数据库 ...).
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (Rom.isTargetRom()) {
            // Unlike onDisabled, the enable key gets no index suffix, so enable and disable
            // entries for the same widget use different keys.
            val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
            if (widgetName != null) {
                WidgetPrefs.record(
                    widgetName + StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
        } else {
            val widgetName = WidgetPrefs.getWidgetNames().get(javaClass.name) as String?
            if (widgetName != null) {
                WidgetPrefs.record(
                    widgetName + StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
        }

    }


}
