/*
 * Keeps one ongoing custom notification under id 31 on screen, built from RemoteViews whose image
 * comes from either a day count since a stored date or a rotating counter. Posting goes through
 * postNotification, which creates the channel and then hands buildNotificationViews' result to
 * createNotification. Two RxJava interval timers drive repeat work: the reminder timer calls
 * checkAndNotify every 15 seconds, and the refresh timer rebuilds the content once 15 minutes have
 * passed since startRefresh. Shared state lives in this object's mutable fields (currentText,
 * isShown, lastShownTime, both disposables) and in flags and counters read and written through
 * PermissionChecker, several keyed by a prefix plus KeySuffixProvider.get().
 */
package com.renrilin.stepaward.module.notify.material

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.CommonApp
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.renrilin.stepaward.module.notify.DeleteNBR
import com.renrilin.stepaward.module.notify.NotifyTransplantActivity
import com.blankj.utilcode.util.RomUtils
import com.elravo.pddact.TransferActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import unnamed.ActivityChannelInfo
import unnamed.EventTracker
import unnamed.KeySuffixProvider
import unnamed.NotificationStatus
import unnamed.NotificationWatcher
import unnamed.PermissionChecker
import unnamed.RomHelper
import unnamed.StringDecryptor

object MaterialNotification {
    // Guard flag: while set, checkAndNotify does not post the notification
    @JvmField
    var isShown: Boolean = false

    /**
     * Only read through isSuppressed() and written through setSuppressed(); none of the posting
     * paths in this object check it.
     */
    @JvmField
    var isSuppressed: Boolean = false

    // Start time of the current refresh period; 0 when idle
    @JvmField
    var lastShownTime: Long = 0

    /**
     * Non-null exactly while the refresh interval is subscribed; startRefreshTimer checks it to
     * avoid a second subscription and cancelRefresh nulls it so the timer can be started again
     * later.
     */
    @JvmField
    var refreshDisposable: Disposable? = null

    /**
     * Set by the first startReminderTimer call; that call's Context is captured by the
     * subscription and used on every later tick.
     */
    @JvmField
    var reminderDisposable: Disposable? = null

    /**
     * Preference, channel, group, intent-extra and bundle keys; they are computed once when the
     * object is initialised and shared by every method below.
     */
    @JvmField
    val PREF_NOTIFICATION_STATE: String = StringDecryptor.decrypt("")
    @JvmField
    val CHANNEL_ID: String = StringDecryptor.decrypt("")
    @JvmField
    val GROUP_ID: String = StringDecryptor.decrypt("")
    @JvmField
    val PREF_SHOW_TIMESTAMP: String = StringDecryptor.decrypt("")
    @JvmField
    val PREF_NOTIFICATION_TAG: String = StringDecryptor.decrypt("")
    @JvmField
    val PREF_NOTIFICATION_PANEL_SETTINGS: String = StringDecryptor.decrypt("")
    @JvmField
    val PREF_KEY_NOTIFICATION_ID: String = StringDecryptor.decrypt("")
    // Key for notification bundle data
    @JvmField
    val BUNDLE_KEY_CONTENT_TEXT: String = StringDecryptor.decrypt("")
    // Preference key holding the last used round-robin image index
    @JvmField
    val BUNDLE_KEY_COUNTER: String = StringDecryptor.decrypt("")

    /**
     * Fixed text returned by getContentText and used for the notification extras, the tracking
     * calls and the NotificationWatcher match, unlike currentText.
     */
    @JvmField
    val contentText: String = StringDecryptor.decrypt("")

    /**
     * Changes with each state decision (refreshContent, resetState, checkAndNotify) and is what
     * buildNotificationViews compares and what the click and delete intents carry.
     */
    @JvmField
    var currentText: String = StringDecryptor.decrypt("")

    // Drawable resource lists for the cycling style
    @JvmField
    val legacyAspResFull: List<Int> = listOf(R.drawable.material_notification_sub1, R.drawable.material_notification_sub2, R.drawable.material_notification_sub3)
    @JvmField
    val legacyAspResCompact: List<Int> = listOf(R.drawable.material_notification_sub1_s, R.drawable.material_notification_sub2_s, R.drawable.material_notification_sub3_s)
    // Drawable resource lists for the date style
    @JvmField
    val modernDynamicImgFull: List<Int> = listOf(R.drawable.material_notification_main1, R.drawable.material_notification_main2, R.drawable.material_notification_main3, R.drawable.material_notification_main4, R.drawable.material_notification_main5)
    @JvmField
    val modernDynamicImgCompact: List<Int> = listOf(R.drawable.material_notification_smain1, R.drawable.material_notification_smain2, R.drawable.material_notification_smain3, R.drawable.material_notification_smain4, R.drawable.material_notification_smain5)

    /**
     * Refresh tick handler: once 15 minutes have passed since startRefresh,
     * rebuilds the notification and stops the refresh timer.
     */
    private fun onRefreshTick(l: Long?) {
        // If lastShownTime is still 0, this difference is the full epoch time, so the first tick
        // takes the refresh branch at once.
        val elapsed = System.currentTimeMillis() - lastShownTime
        // 900000 ms is 15 minutes; with 5-second ticks the refresh happens on the first tick at or
        // after that mark, up to about 5 seconds late.
        if (elapsed >= 900000L) {
            StringDecryptor.decrypt("")
            // Runs before the guard and timestamp are cleared, so checkAndNotify still sees
            // isShown as set while this rebuild posts.
            refreshContent(CommonApp.getInstance().getAppContext())
            // Reset guard so checkAndNotify can re-evaluate properly
            isShown = false
            lastShownTime = 0
            cancelRefresh()
        } else {
            StringDecryptor.decrypt("")
        }
    }

    /**
     * Reminder tick handler: runs checkAndNotify on every tick.
     */
    private fun onReminderTick(context: Context, l: Long?) {
        StringDecryptor.decrypt("")
        checkAndNotify(context)
    }

    /**
     * Refresh content: check the stored state, pick the text,
     * and re-post the notification.
     */
    fun refreshContent(context: Context) {
        // A stored value of 0 means there is nothing to refresh, so the notification is left as it
        // is.
        val savedTime = PermissionChecker.getLong(StringDecryptor.decrypt(""))
        if (savedTime == 0L) {
            StringDecryptor.decrypt("")
            return
        }

        StringDecryptor.decrypt("")
        // The flag read here decides the text; when it is unset the reminder timer is also started
        // so checkAndNotify keeps re-evaluating every 15 seconds.
        val dayKey = StringDecryptor.decrypt("") + KeySuffixProvider.get()
        if (PermissionChecker.getBoolean(dayKey, false)) {
            StringDecryptor.decrypt("") + dayKey + StringDecryptor.decrypt("")
            currentText = StringDecryptor.decrypt("")
        } else {
            StringDecryptor.decrypt("") + dayKey + StringDecryptor.decrypt("")
            currentText = StringDecryptor.decrypt("")
            // Start reminder timer so the state is re-evaluated periodically
            startReminderTimer(context)
        }

        // Posting reuses id 31, so this replaces whatever is shown rather than adding a second
        // notification.
        postNotification(context)
    }

    /**
     * Cancel the refresh timer
     */
    fun cancelRefresh() {
        val disposable = refreshDisposable
        if (disposable != null) {
            disposable.dispose()
            refreshDisposable = null
        }
    }

    /**
     * Static RemoteViews builder (for cycle-based notifications)
     */
    fun buildCycleViews(context: Context): RemoteViews {
        // The compact layout and image list are chosen together through isLegacyDevice so the
        // image size matches the layout.
        val layoutResId = if (isLegacyDevice()) R.layout.layout_material_notification_style_xm else R.layout.layout_material_notification_style
        val views = RemoteViews(context.getPackageName(), layoutResId)

        // Pick drawable resource in round-robin fashion
        val resList = if (isLegacyDevice()) legacyAspResCompact else legacyAspResFull
        // Read and increment the round-robin counter
        val counterKey = BUNDLE_KEY_COUNTER
        // The default of -1 makes the first call land on index 0; with three images the sequence
        // is 0, 1, 2, 0, and so on, stored across process restarts.
        val currentIndex = PermissionChecker.getInt(counterKey, -1)
        // The modulo keeps the index in range even if the list size were to change, because the
        // stored value is reduced before use.
        val nextIndex = (currentIndex + 1) % resList.size
        PermissionChecker.putInt(counterKey, nextIndex)
        StringDecryptor.decrypt("") + (nextIndex + 1)

        // The counter advances on every call, so each repost of a cycle-style notification shows
        // the next image.
        val resId = resList[nextIndex]

        views.setImageViewResource(R.id.iv, resId)

        return views
    }

    /**
     * Whether the stored flag is set and a non-zero time has been saved
     */
    fun hasActiveState(): Boolean {
        // Both conditions must hold; the flag is checked first so the long is only read when the
        // flag is set.
        if (!PermissionChecker.getBoolean(StringDecryptor.decrypt(""), false)) {
            StringDecryptor.decrypt("")
            return false
        }
        if (PermissionChecker.getLong(StringDecryptor.decrypt("")) == 0L) {
            StringDecryptor.decrypt("")
            return false
        }
        StringDecryptor.decrypt("")
        return true
    }

    /**
     * Start RxJava timer that fires every 5 seconds to check
     * if the 15-minute refresh boundary has been reached.
     */
    fun startRefreshTimer() {
        // Calling this while a timer is running does nothing, so startRefresh only moves the
        // 15-minute window forward.
        if (refreshDisposable == null) {
            // observeOn puts each tick on the main thread, where onRefreshTick posts and cancels
            // notifications.
            refreshDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l -> onRefreshTick(l) }
        }
    }

    /**
     * Builds the date-style or cycle-style views and attaches the click intent.
     */
    @SuppressLint("RemoteViewLayout")
    fun buildNotificationViews(context: Context, s: String?): RemoteViews {
        StringDecryptor.decrypt("") + s

        // Only an exact match with the stored string selects the date style; any other value,
        // including null, gives the cycle style.
        val views = if (StringDecryptor.decrypt("") == s) {
            buildDateViews(context)
        } else {
            buildCycleViews(context)
        }

        // Set click PendingIntent
        val clickIntent = createClickIntent(0, context)
        // The analytics hooks are called before and after getActivity with the same request code,
        // intent and flags as the real call.
        PushAutoTrackHelper.hookIntentGetActivity(context, 31, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Request code 31 with FLAG_UPDATE_CURRENT makes each post replace the extras of the
        // existing PendingIntent, so a tap always carries the latest currentText.
        val clickPi = PendingIntent.getActivity(context, 31, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(clickPi, context, 31, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.layout_notification, clickPi)

        return views
    }

    fun isSuppressed(): Boolean {
        val suppressed = isSuppressed
        return suppressed
    }

    fun startRefresh() {
        StringDecryptor.decrypt("")
        // Recording the time before starting the timer means the first tick already measures
        // against this start.
        lastShownTime = System.currentTimeMillis()

        startRefreshTimer()
    }

    /**
     * Reset the text, cancel the current notification and post it again.
     */
    fun resetState() {
        StringDecryptor.decrypt("")

        currentText = StringDecryptor.decrypt("")

        // Cancelling first and then posting removes the old shade entry rather than only updating
        // it in place.
        cancelNotification(CommonApp.getInstance().getAppContext())
        postNotification(CommonApp.getInstance().getAppContext())
    }

    fun createChannel(context: Context) {
        val sdk = Build.VERSION.SDK_INT
        // Channels and groups exist only from API 26; on older versions the notification is posted
        // without them.
        if (sdk >= Build.VERSION_CODES.O) {
            val nm = NotificationManagerCompat.from(context)
            // The group uses its id as its display name; creating an existing group or channel
            // again keeps the settings Android already holds for it.
            val group = NotificationChannelGroup(GROUP_ID, GROUP_ID)
            nm.createNotificationChannelGroup(group)
            val name = StringDecryptor.decrypt("")
            // IMPORTANCE_HIGH fixes the channel's importance when it is first created; later calls
            // cannot raise or lower it.
            val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            channel.group = GROUP_ID
            nm.createNotificationChannel(channel)
        }
    }

    /**
     * Whether the device runs API 28 or lower, or the ROM check reports true.
     * Selects the compact layout and images.
     */
    fun isLegacyDevice(): Boolean {
        // API 28 or lower, or a true result from RomHelper.isXiaomi(), selects the _xm layout and
        // the compact image lists everywhere in this object.
        val isOldSdk = Build.VERSION.SDK_INT <= 28
        val isXiaomiRom = RomHelper.isXiaomi()
        val v = isOldSdk || isXiaomiRom
        return v
    }

    /**
     * Date RemoteViews builder: the image depends on the days since the saved date
     */
    fun buildDateViews(context: Context): RemoteViews {
        val layoutResId = if (isLegacyDevice()) R.layout.layout_material_notification_style_xm else R.layout.layout_material_notification_style
        val views = RemoteViews(context.getPackageName(), layoutResId)

        val dateKey = StringDecryptor.decrypt("")
        // When no date is stored the default is now, giving a distance of 0 days and image index
        // 0.
        val dateMillis = PermissionChecker.getLong(dateKey, System.currentTimeMillis())
        val calendar = Calendar.getInstance().apply { time = Date(dateMillis) }
        val currentCal = Calendar.getInstance()

        // Calculate date distance
        if (calendar[Calendar.YEAR] == currentCal[Calendar.YEAR]) {

            // Within one calendar year, a saved day 40 and today day 47 gives 7 days; 7 % 5 is 2,
            // so the third image is used.
            val days = currentCal[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR]
            val maxImages = 5
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + days

            // A saved date later in the year than today gives a negative index; pickImageResource
            // then catches the failed list lookup and returns 0.
            val imgIndex = days % maxImages
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + imgIndex
            val imgRes = pickImageResource(context, imgIndex)

            views.setImageViewResource(R.id.iv, imgRes)
        } else {
            // Compute days spanning year boundary
            val days = (currentCal[Calendar.DAY_OF_YEAR] + calendar.getActualMaximum(Calendar.DAY_OF_YEAR)) - calendar[Calendar.DAY_OF_YEAR]
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + days

            val maxImages = 5
            // Across a year end, saved day 364 of a 365-day year and today day 2 gives 2 + 365 -
            // 364 = 3 days, so index 3.
            val imgIndex = days % maxImages
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + imgIndex

            // Get image resource by index
            val imgRes = pickImageResource(context, imgIndex)

            views.setImageViewResource(R.id.iv, imgRes)
        }

        return views
    }

    /**
     * Build the notification around the given RemoteViews and post it.
     */
    fun createNotification(context: Context, views: RemoteViews) {
        // Removing the notification fires this broadcast to DeleteNBR, carrying currentText in its
        // extra.
        val deleteIntent = Intent(context, DeleteNBR::class.java).apply {
            action = StringDecryptor.decrypt("")
            putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + currentText)
        }
        // Request code 32 keeps this broadcast PendingIntent separate from the click PendingIntent
        // on 31.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 32, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val deletePi = PendingIntent.getBroadcast(context, 32, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(deletePi, context, 32, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Ongoing with auto-cancel off keeps the entry in the shade after a tap; null vibration
        // and sound keep reposts quiet on builds that apply per-notification sound settings.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("")
                .setContentTitle("")
                .setOngoing(true)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setExtras(Bundle().apply { putString(BUNDLE_KEY_CONTENT_TEXT, getContentText()) })
                .setGroup(GROUP_ID)
                .setShowWhen(false)
                .setDeleteIntent(deletePi)
        // API 26 and above take the custom content view; older versions fall back to setContent.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setCustomContentView(views)
        } else {
            builder.setContent(views)
        }

        // Xiaomi devices: no group summary
        if (!RomUtils.isXiaomi()) {
            builder.setGroupSummary(true)
        }

        // Id 31 must match cancelNotification; otherwise cancel and repost would leave two
        // entries.
        NotificationManagerCompat.from(context).notify(31, builder.build())
        StringDecryptor.decrypt("")
        EventTracker.track(getContentText(), StringDecryptor.decrypt(""))

        // The second event is only recorded when NotificationStatus reports notifications enabled
        // for the app.
        if (NotificationStatus.isEnabled(context)) {
            EventTracker.track(getContentText(), StringDecryptor.decrypt(""))
        }

        // The watcher gets the content text and the extras key it was stored under; its callback
        // sets the day flag, which stops later checkAndNotify calls from posting again that day.
        NotificationWatcher.watch(context, getContentText(), BUNDLE_KEY_CONTENT_TEXT) {
            // Mark today's key as handled
            PermissionChecker.putBoolean(StringDecryptor.decrypt("") + KeySuffixProvider.get(), true)
            EventTracker.track(getContentText(), StringDecryptor.decrypt(""))
        }
    }

    /**
     * Create the channel and post the notification unless posting is restricted.
     */
    fun postNotification(context: Context) {
        // When restricted, neither the channel nor the notification is created.
        if (ActivityChannelInfo.isRestricted()) {
            StringDecryptor.decrypt("")
        } else {
            // The channel is created before every post because on API 26 and above a notification
            // on a missing channel is not shown.
            createChannel(context)
            createNotification(context, buildNotificationViews(context, currentText))
        }
    }

    fun setSuppressed(suppressed: Boolean) {
        isSuppressed = suppressed
    }

    /**
     * Cancel the currently displayed notification from the shade.
     */
    fun cancelNotification(context: Context) {
        // Only id 31 is removed; no tag is used, matching the notify call.
        NotificationManagerCompat.from(context).cancel(31)
    }

    /** Get date image resource by index; 0 if the index is out of range */
    fun pickImageResource(context: Context, index: Int): Int {
        // Any failure, including an index outside 0 to 4, yields 0 instead of an exception.
        return try {
            val folder = StringDecryptor.decrypt("") + index
            if (isLegacyDevice()) {
                val drawableName = StringDecryptor.decrypt("") + folder
                StringDecryptor.decrypt("") + drawableName
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") + drawableName
                // Both image lists hold five entries, matching maxImages in buildDateViews, so
                // indices 0 to 4 are the valid range.
                val smainIds = modernDynamicImgCompact[index]
                smainIds
            } else {
                StringDecryptor.decrypt("") + folder
                val mainIds = modernDynamicImgFull[index]
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") + mainIds
                mainIds
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Start RxJava timer that fires every 15 seconds and runs checkAndNotify.
     */
    fun startReminderTimer(context: Context) {
        // Only the first call subscribes; later calls, even with another Context, leave the
        // running timer unchanged.
        if (reminderDisposable == null) {
            // Ticks reach checkAndNotify on the main thread because of observeOn, every 15 seconds
            // until the subscription is disposed.
            reminderDisposable = Observable.interval(15, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l -> onReminderTick(context, l) }
        }
    }

    fun setShown(z: Boolean) {
        isShown = z
    }

    /**
     * Create the click Intent.
     * modeIndex 0: LaunchActivity wrapped by TransferActivity; otherwise NotifyTransplantActivity.
     */
    fun createClickIntent(modeIndex: Int, context: Context): Intent {
        // Only mode 0 is passed by buildNotificationViews here; any other value gives a plain
        // NotifyTransplantActivity intent without extras or flags.
        val result = if (modeIndex == 0) {
            Intent(context, LaunchActivity::class.java)
                    .apply {
                        // NEW_TASK is needed when starting from a notification's context, and
                        // CLEAR_TASK makes the launch replace the existing task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        action = StringDecryptor.decrypt("")
                        putExtra(PREF_NOTIFICATION_TAG, PREF_NOTIFICATION_PANEL_SETTINGS)
                    }
                    .let { intent ->
                        val transferIntent = TransferActivity.createIntent(context, StringDecryptor.decrypt(""), intent)
                                .putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + currentText)
                        return@let transferIntent
                    }
        } else {
            Intent(context, NotifyTransplantActivity::class.java)
        }
        return result
    }

    /**
     * Post the notification unless the guard flag or one of the two day keys is set.
     */
    fun checkAndNotify(context: Context) {
        // While the guard is set, reminder ticks return here without touching currentText or
        // posting.
        if (isShown) {
            StringDecryptor.decrypt("")
            return
        }

        // Either of the two day flags, each built from a prefix plus KeySuffixProvider.get(),
        // stops the post for the current suffix.
        val dayKey = StringDecryptor.decrypt("") + KeySuffixProvider.get()
        if (PermissionChecker.getBoolean(dayKey, false)) {
            StringDecryptor.decrypt("") + dayKey + StringDecryptor.decrypt("")
            return
        }

        val otherDayKey = StringDecryptor.decrypt("") + KeySuffixProvider.get()
        if (PermissionChecker.getBoolean(otherDayKey, false)) {
            StringDecryptor.decrypt("") + otherDayKey + StringDecryptor.decrypt("")
            return
        }

        StringDecryptor.decrypt("") + dayKey + StringDecryptor.decrypt("")
        // Reaching this point on every 15-second tick reposts id 31 each time, which also advances
        // the cycle-style image counter.
        currentText = StringDecryptor.decrypt("")
        postNotification(context)

    }

    /** Get current text content */
    fun getContentText(): String {
        // Returns the fixed contentText field, not the changing currentText.
        val text = contentText
        return text
    }
}
