/*
 * Starts one activity and lets its main looper run. It then writes the name of any next started
 * screen and every visible non-blank text, collected depth-first, and tries to draw the window
 * into a PNG. main runs this outside a build tool and exits with 0 or 1.
 */
package com.pelmevio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import android.os.Looper
import testing.Backend

/**
 * Starts the app under Robolectric: the backend replacement on a free local port, PelmeVioApp, then the
 * launcher activity (or the activity class named by -Dlaunch.activity), and writes a PNG of the window
 * and the texts on the screen to target/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @get:Rule
    val backend = Backend()

    @Test
    fun launch() {
        // Without the property, the splash screen is started.
        val name = System.getProperty("launch.activity") ?: "com.pelmevio.screens.splash.SplashActivity"
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(type).setup().get()
        // The screen's first network answers and delayed steps (the splash waits up to 4 s) run here.
        repeat(50) {
            // Fifty rounds give 5 s of looper time, covering the 4 s splash wait, plus 1 s of real
            // time for work on other threads.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // This is the most recent screen started, or null if none was.
        val shown = shadowOf(activity.application).nextStartedActivity
        val window = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(window, texts)
        File("target").mkdirs()
        val base = File("target", type.simpleName)
        File(base.path + ".txt").writeText(
            (listOf("activity: $name", "next started: ${shown?.component?.className}") + texts).joinToString("\n") + "\n"
        )
        try {
            // Bitmap sizes must be at least 1 pixel, so a window that was never laid out still
            // gets one.
            val bitmap = Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            FileOutputStream(base.path + ".png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Throwable) {
            println("no PNG on this machine: $e")
        }
        println(File(base.path + ".txt").readText())
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The argument is set as a property before JUnit runs the test that reads it.
            if (args.isNotEmpty()) System.setProperty("launch.activity", args[0])
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
