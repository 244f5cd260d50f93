/*
 * In-app widget that shows one of three rotating images and opens the app's launch activity when
 * tapped. The launch intent carries a receiver intent and a name-plus-index extra. createViews
 * builds the RemoteViews and advances the rotation through nextDrawableId, which persists the last
 * index with PermissionChecker so the cycle continues across processes. refresh pushes fresh views
 * to every instance, and a click-triggered refresh must first pass the shared WidgetStateTracker
 * gate. onUpdate builds views per id, and onReceive refreshes without that gate when the matching
 * action arrives.
 */
package com.tormevik.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.tormevik.toolwidgets.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.AppComponents
import unnamed.CollectionUtils
import unnamed.PermissionChecker
import unnamed.StringDecryptor
import unnamed.WidgetInstalled
import unnamed.WidgetPrefs
import unnamed.WidgetStateTracker

class PddWidget : InAppWidgetBase() {

    companion object {
        private val clickAction = StringDecryptor.decrypt("")

        private val widgetKey = StringDecryptor.decrypt("")

        /**
         * Lives in the companion, so every refresh call shares this one tracker for the process
         * lifetime.
         */
        private val refreshTask = WidgetStateTracker(StringDecryptor.decrypt(""))

        /**
         * List order is the display order, and its size (3) is the modulus used by nextDrawableId.
         */
        private val drawableIds = CollectionUtils.listOf(
            R.drawable.widget_pdd1,
            R.drawable.widget_pdd2,
            R.drawable.widget_pdd3
        )

        private fun createViews(context: Context): RemoteViews {
            // 小组件布局文件
            val views = RemoteViews(context.packageName, R.layout.layout_pdd_widget)
            // Every createViews call advances the rotation, so in onUpdate each id in turn gets
            // the next image.
            views.setImageViewResource(R.id.iv, nextDrawableId())

            // This intent is not sent here; it travels as an extra to the launch activity.
            val receiverIntent = Intent(context, AppComponents.getInstance().getComponentProvider().getWidgetReceiver().javaClass).apply {
                    action = StringDecryptor.decrypt("")
                }

            val intent = Intent(context, AppComponents.getInstance().getComponentProvider().getLaunchActivity().javaClass).apply {
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // CLEAR_TASK starts the launch activity in a fresh task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(StringDecryptor.decrypt(""), receiverIntent)
                    putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    putExtra(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                    putExtra(
                        StringDecryptor.decrypt(""),
                        WidgetPrefs.getWidgetNames().get(PddWidget::class.java.name).toString() +
                            StringDecryptor.decrypt("") +
                            (PermissionChecker.getInt(StringDecryptor.decrypt(""), 0) + 1)
                    )
                }
            // The analytics helper is notified before the PendingIntent is created and again
            // after, with the same arguments.
            PushAutoTrackHelper.hookIntentGetActivity(
                context,
                0x60,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // A fixed request code 0x60 with FLAG_UPDATE_CURRENT means each rebuild replaces the
            // extras of the same PendingIntent instead of creating a new one.
            val jumpPendingIntent = PendingIntent.getActivity(
                context,
                0x60,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                jumpPendingIntent,
                context,
                0x60,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )


            views.setOnClickPendingIntent(R.id.rl_root, jumpPendingIntent)
            return views
        }

        /**
         * 刷新应用内小组件
         */
        fun refresh(context: Context, clickRefresh: Boolean) {
            // 没有发布小组件，则不执行刷新操作
            if (!WidgetInstalled.isAdded(context, PddWidget::class.java)) {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                return
            }

            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + clickRefresh

            // Only click-triggered refreshes are gated; system or broadcast refreshes always
            // rebuild.
            if (clickRefresh) {
                // 未满足刷新条件时不处理
                if (!refreshTask.updateWidgetState()) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    return
                }

                // State is saved only after the check has passed.
                refreshTask.saveWidgetState() // 记录本次数据
            }

            // 重新构建更新
            val views = createViews(context)
            // Addressing the provider by ComponentName updates every placed instance at once, and
            // they all get the same new image.
            AppWidgetManager.getInstance(context).updateAppWidget(
                ComponentName(context, PddWidget::class.java),
                views
            )

            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
        }

        fun nextDrawableId(): Int {
            // Worked values: a stored -1 (the default) gives (0)%3=0, a stored 0 gives 1, and a
            // stored 2 gives 3%3=0, wrapping to the first image.
            val index = (PermissionChecker.getInt(StringDecryptor.decrypt(""), -1)
                + 1) % drawableIds.size
            PermissionChecker.putInt(StringDecryptor.decrypt(""), index)
            return drawableIds[index]
        }

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // -1 matches the default nextDrawableId falls back to, which maps to index 0.
        PermissionChecker.putInt(StringDecryptor.decrypt(""), -1)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        StringDecryptor.decrypt("")
        // Runs only when the first instance is added.
        refreshTask.saveTimestamp()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive runs first so standard widget broadcasts still reach onUpdate, onEnabled
        // and onDisabled.
        super.onReceive(context, intent)
        when (intent?.action) {
            // Only this action refreshes, with clickRefresh false, so it bypasses the tracker
            // gate.
            widgetKey -> {
                StringDecryptor.decrypt("")
                refresh(context, false)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StringDecryptor.decrypt("")
        for (id in appWidgetIds) {
            StringDecryptor.decrypt("") + id
            val views = createViews(context)
            appWidgetManager.updateAppWidget(id, views)
        }
    }

    /**
     * Reads a stored int with default 0; the base class adds 1 when recording removal.
     */
    override fun getWidgetIndex(): Int {
        return PermissionChecker.getInt(StringDecryptor.decrypt(""), 0)
    }


}
