package com.renrilin.stepaward.module.fragment

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.renrilin.stepaward.R
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.renrilin.stepaward.databinding.FragmentRedEnvelopeReminderBinding
import com.renrilin.stepaward.module.fragment.dialog.NotificationOtherDialog
import com.renrilin.stepaward.module.fragment.dialog.ShareDialog
import com.renrilin.stepaward.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RobStateManager

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeReminderFragmentTest {

    @Test
    fun toggleRobShareAndService() {
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 3)).setup().get()
        val f = a.supportFragmentManager.fragments.filterIsInstance<RedEnvelopeReminderFragment>().single()
        val b = FragmentRedEnvelopeReminderBinding.bind(f.requireView())
        val looper = shadowOf(Looper.getMainLooper())
        val sa = shadowOf(a)
        while (sa.nextStartedActivity != null) Unit

        b.toggleStateButton.performClick()
        assertEquals(1, RobStateManager.getState())
        b.toggleStateButton.performClick()
        assertEquals(0, RobStateManager.getState())

        fun robDialog(): NotificationOtherDialog {
            b.robButton.performClick()
            looper.idle()
            return f.childFragmentManager.fragments.filterIsInstance<NotificationOtherDialog>().single()
        }
        robDialog().binding.cancelButton.performClick()
        looper.idle()
        assertNull(sa.nextStartedActivity)
        robDialog().binding.confirmButton.performClick()
        looper.idle()
        assertEquals("", sa.nextStartedActivity.action) // the outside app, by its (hidden) action

        Settings.Secure.putString(a.contentResolver, "enabled_notification_listeners",
            ComponentName(a.packageName, "Listener").flattenToString())
        b.robButton.performClick() // already opened: no dialog
        looper.idle()
        assertTrue(f.childFragmentManager.fragments.none { it is NotificationOtherDialog })

        val clipboard = a.getSystemService(ClipboardManager::class.java)
        assertNull(clipboard.primaryClip)
        b.shareButton.performClick()
        looper.idle()
        val share = f.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        share.requireView().findViewById<View>(R.id.share_copy_button).performClick()
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString()) // the (hidden) link

        b.serviceButton.performClick()
        assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, sa.nextStartedActivity.component!!.className)
    }

    @Test
    fun dialogsShowingComeBackAfterRecreation() {
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tabId", 3)).setup()
        fun page() = c.get().supportFragmentManager.fragments.filterIsInstance<RedEnvelopeReminderFragment>().single()
        val b = FragmentRedEnvelopeReminderBinding.bind(page().requireView())
        b.robButton.performClick()
        b.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        c.recreate() // as on rotation: the system makes each fragment anew from its class
        val dialogs = page().childFragmentManager.fragments
        assertTrue(dialogs.any { it is NotificationOtherDialog })
        assertTrue(dialogs.any { it is ShareDialog })
    }
}
