/*
 * Runs as a launcher rather than as an assertion test. It finds the launch activity through the
 * package manager, loads its class by name and builds it through setup(). The wait loop idles the
 * main looper every 100 ms and compares the visible texts. texts walks the view tree depth first,
 * skipping views that are not shown and text that is blank.
 */
package com.c2d.lattsaung

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as its host does it here (`mvn test -Dtest=AppStart`): the backend stand-in on 127.0.0.1, the app pointed
 * at it by its base-URL setting, LattSaungApp created from the manifest and the launcher activity set going. When the
 * screen's loads have settled it prints the texts the screen shows and saves a picture of it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /**
         * Started once, before any test of the class runs.
         */
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        val root = activity.window.decorView
        var shown = texts(root)
        var still = 0
        // Ten unchanged checks in a row, about one second at 100 ms each, count as settled; any
        // change resets the count.
        while (still < 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts(root)
            if (now == shown) still++ else still = 0
            shown = now
        }
        println("Screen ${type.simpleName} shows:")
        shown.forEach { println("  $it") }
        // The view is measured and laid out at exactly 1080 by 1920 before drawing, so the picture
        // has that size whatever the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("user.dir"), "target/app-start.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $file")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view contributes nothing, and neither do its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
