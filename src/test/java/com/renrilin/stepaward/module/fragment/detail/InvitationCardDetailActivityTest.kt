package com.renrilin.stepaward.module.fragment.detail

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class InvitationCardDetailActivityTest {
    @Test
    fun saveWritesCardImageToGalleryAndToasts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(
            InvitationCardDetailActivity::class.java, Intent(app, InvitationCardDetailActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's resolver answers the first insert with <uri>/1; catch what is written there.
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)

        activity.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val inserts = shadowOf(app.contentResolver).insertStatements
        assertEquals(1, inserts.size)
        assertEquals("image/jpeg", inserts[0].contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(written.size() > 0)
        assertTrue(shadowOf(app.contentResolver).deleteStatements.isEmpty())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
