package com.renrilin.stepaward.module.fragment.detail

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class InvitationCardDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // Robolectric's resolver answers the first insert with <uri>/1; catch what is written there.
    private val written = ByteArrayOutputStream().also {
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), it)
    }

    private fun start(): InvitationCardDetailActivity {
        val activity = Robolectric.buildActivity(
            InvitationCardDetailActivity::class.java, Intent(app, InvitationCardDetailActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun assertSavedAndToasted() {
        val inserts = shadowOf(app.contentResolver).insertStatements
        assertEquals(1, inserts.size)
        assertEquals("image/jpeg", inserts[0].contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(written.size() > 0)
        assertTrue(shadowOf(app.contentResolver).deleteStatements.isEmpty())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun saveWritesCardImageToGalleryAndToasts() {
        val activity = start()
        activity.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSavedAndToasted()
    }

    // Granted below Q, saveImage runs but ImageSaver's below-Q insert (MediaStore DATA column) is refused here by
    // Robolectric's sdk-35 FakeMediaProvider ("Mutation of _data is not allowed"), so only refusal is tested.
    @Test
    fun belowAndroidQSaveAsksForPermissionAndRefusalSavesNothing() {
        val activity = start()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            activity.binding.saveButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val ask = shadowOf(activity).nextStartedActivity
            assertEquals(PermissionGuideActivity::class.java.name, ask.component!!.className)
            assertEquals(0, ShadowToast.shownToastCount())
            Robolectric.buildActivity(PermissionGuideActivity::class.java, ask).setup().get()
                .onRequestPermissionsResult(1, arrayOf(""), intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
            assertEquals(1, ShadowToast.shownToastCount())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
