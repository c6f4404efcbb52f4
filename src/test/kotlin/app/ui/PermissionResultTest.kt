/*
 * Tests how ActivityResultObserver sorts a permission request's results into the
 * PermissionBuilder's granted, denied and permanently denied sets and then finishes the chain
 * task. It also tests how ProfileClickListener with a PasswordToggle shows or masks a password
 * field. The fragment helper wires up a builder for three permissions, an optional ChainTask that
 * counts finish calls, and a fragment host that answers true for a rationale only for
 * READ_CONTACTS.
 */
package app.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.RECORD_AUDIO
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentHostCallback
import app.textfield.PasswordToggle
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private var finished = 0
    private val task = object : ChainTask {
        override fun getExplainScope(): ExplainScope = throw UnsupportedOperationException()
        override fun getForwardScope(): ForwardScope = throw UnsupportedOperationException()
        override fun request() {}
        override fun requestAgain(permissions: List<String>) {}
        override fun finish() { finished++ }
    }
    private val host = object : FragmentHostCallback<Any>(app, Handler(Looper.getMainLooper()), 0) {
        override fun onGetHost(): Any = app
        // A refused permission that has a rationale counts as denied; one without a rationale
        // counts as permanently denied.
        override fun onShouldShowRequestPermissionRationale(permission: String) = permission == READ_CONTACTS
    }

    private fun fragment(withTask: Boolean) = k9.g_2().apply {
        V = PermissionBuilder(null, null, linkedSetOf(CAMERA, READ_CONTACTS, RECORD_AUDIO), mutableSetOf<String>())
        W = if (withTask) task else null
        t = host
        context = app
    }

    @Test
    fun sortsResultsIntoGrantedRationaleAndPermanentlyDenied() {
        val fragment = fragment(withTask = true)
        // CAMERA starts in both denied sets to show that a grant removes it from them.
        fragment.V.deniedPermissions.add(CAMERA)
        fragment.V.permanentDeniedPermissions.add(CAMERA)
        ActivityResultObserver(fragment).onActivityResult(mapOf(CAMERA to true, READ_CONTACTS to false, RECORD_AUDIO to false))
        assertEquals(setOf(CAMERA), fragment.V.grantedPermissions)
        assertEquals(setOf(READ_CONTACTS), fragment.V.deniedPermissions)
        assertEquals(setOf(RECORD_AUDIO), fragment.V.permanentDeniedPermissions)
        assertEquals(1, finished)

        shadowOf(app).grantPermissions(READ_CONTACTS)
        // The permission is already granted on the application, so it is recorded as granted
        // despite the false result, and it leaves the denied set.
        ActivityResultObserver(fragment).onActivityResult(mapOf(READ_CONTACTS to false))
        assertEquals(setOf(READ_CONTACTS), fragment.V.grantedPermissions)
        assertTrue(fragment.V.deniedPermissions.isEmpty())
        assertEquals(2, finished)
    }

    @Test
    fun requestWithoutTaskIsLeftAlone() {
        val fragment = fragment(withTask = false)
        // Without a chain task, the result is not recorded at all.
        ActivityResultObserver(fragment).onActivityResult(mapOf(CAMERA to true))
        assertTrue(fragment.V.grantedPermissions.isEmpty())
    }

    @Test
    fun passwordToggleSwapsTheMaskAndKeepsTheCursor() {
        val field = EditText(app).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            setSelection(3)
        }
        val icon = CheckBox(app)
        val listener = ProfileClickListener(PasswordToggle(field, icon), 1)
        // The first click removes the mask and checks the icon, the second restores
        // PasswordTransformationMethod and unchecks it, and the cursor stays at 3 both times.
        listener.onClick(icon)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
        assertTrue(icon.isChecked)
        listener.onClick(icon)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, field.selectionEnd)
        assertFalse(icon.isChecked)
        icon.isChecked = true
        // With no field, a click leaves the icon's checked state as it was.
        ProfileClickListener(PasswordToggle(null, icon), 1).onClick(icon)
        assertTrue(icon.isChecked)
    }
}
