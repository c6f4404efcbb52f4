/*
 * Tests ProfileActivity, which shows the profile and points saved in store. It covers the texts
 * and certificate list, placeholders without a profile, copying the secret key, syncing points,
 * opening edit or login, and saving a certificate image. open saves the given profile and its
 * points before starting, so the screen shows them once open returns. A null profile leaves the
 * store empty. The binding is reached through DataBindingUtil from a view in the layout.
 */
package com.c2d.lattsaung.view.activities

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AbstractProfileBinding
import app.ui.adapter.CertificateAdapter
import backend.BackendStandIn
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private fun open(profile: ItemProfile?): ProfileActivity {
        // points is converted with toInt, so a profile passed here must have numeric, non-null
        // points.
        profile?.let { store.saveProfile(it); store.putInt(it.points!!.toInt(), "user_point") }
        return start(ProfileActivity::class.java).also { waitUntil { true } } // one frame: bindings and list laid out
    }

    /**
     * Any view inside the bound layout leads findBinding to that layout's binding. The back
     * button's id serves that purpose.
     */
    private val ProfileActivity.binding get() = DataBindingUtil.findBinding<AbstractProfileBinding>(findViewById(R.id.btnProfileBack))!!

    @Test
    fun storedProfileShowsItsTextsAndOneCertificatePerCount() {
        // A certificateCount of 2 must give two rows and hide the no-certificate image.
        val profile = backendProfile(points = 5).apply { certificateCount = 2 }
        val activity = open(profile)
        assertEquals("Position: ${profile.rankNameEn}", activity.binding.profileRank.text.toString())
        assertEquals("Level: ${profile.rank}", activity.binding.profileLevel.text.toString())
        assertEquals("Points: 5", activity.binding.profilePoints.text.toString())
        assertEquals(2, activity.binding.profileCertificates.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.profileNoCertificate.visibility)
        val row = activity.binding.profileCertificates.findViewHolderForAdapterPosition(0) as CertificateAdapter.CertificateViewHolder
        assertEquals("Ann", row.certificateName.text.toString())
    }

    @Test
    fun noCertificateShowsItsImage() {
        // The default backendProfile() yields no certificates, so the image shows and the list is
        // hidden.
        val activity = open(backendProfile())
        assertEquals(View.VISIBLE, activity.binding.profileNoCertificate.visibility)
        assertEquals(View.GONE, activity.binding.profileCertificates.visibility)
    }

    @Test
    fun withoutProfilePlaceholdersShowAndEditLogsIn() {
        val activity = open(null)
        // Without a saved profile the texts fall back to Unknown placeholders and zero points, and
        // sync and copy are hidden. Edit then opens LoginActivity instead of ProfileEditActivity.
        assertEquals("Position: Unknown", activity.binding.profileRank.text.toString())
        assertEquals("Level: Unknown Rank", activity.binding.profileLevel.text.toString())
        assertEquals("Points: 0", activity.binding.profilePoints.text.toString())
        assertEquals(View.GONE, activity.binding.profileSync.visibility)
        assertEquals(View.GONE, activity.binding.profileCopySk.visibility)
        activity.binding.profileEdit.performClick()
        assertEquals(LoginActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun copyPutsSecretKeyOnClipboard() {
        val profile = backendProfile()
        val activity = open(profile)
        activity.binding.profileCopySk.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(profile.secretKey, clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitForToast("Secret key copied")
    }

    @Test
    fun syncSendsLocalPointsAndStoresAnswer() {
        val activity = open(backendProfile())
        // The points are changed after the screen opened. Sync sends this 12, and both the stored
        // profile and the shown text take the value from the answer.
        store.putInt(12, "user_point")
        activity.binding.profileSync.performClick()
        waitForToast("Profile synced")
        assertEquals("12", store.profile!!.points)
        assertEquals("Points: 12", activity.binding.profilePoints.text.toString())
    }

    @Test
    fun editOpensProfileEdit() {
        val activity = open(backendProfile())
        activity.binding.profileEdit.performClick()
        assertEquals(ProfileEditActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun saveWritesCertificateJpegThroughMediaStore() {
        // The device's media store takes the app's "image/jpg"; Robolectric's own rejects it, so a plain one stands in.
        val picture = File.createTempFile("certificate", ".jpg")
        // insert returns the given uri with "1" appended, and openFile hands out the temp file, so
        // whatever the activity writes lands in picture. All other calls do nothing.
        val mediaStore = object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "1")
            override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(picture, ParcelFileDescriptor.parseMode(mode))
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        // Attaching and registering under MediaStore.AUTHORITY happen before open, so the
        // activity's resolver calls reach this provider.
        mediaStore.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore)
        val activity = open(backendProfile().apply { certificateCount = 1 })
        val row = activity.binding.profileCertificates.findViewHolderForAdapterPosition(0) as CertificateAdapter.CertificateViewHolder
        // The write permission is granted right before the click so that saving goes ahead.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row.saveButton.performClick()
        waitForToast("Certificate saved to Pictures")
        // single() fails unless exactly one insert went through the activity's resolver.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The display name must be LattSaungCertificate- followed by digits and .jpg.
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("LattSaungCertificate-\\d+\\.jpg")))
        // Each byte is masked with 0xFF because Kotlin bytes are signed. The first two bytes must
        // be the pair every JPEG file starts with.
        assertEquals(listOf(0xFF, 0xD8), picture.readBytes().take(2).map { it.toInt() and 0xFF })
    }
}
