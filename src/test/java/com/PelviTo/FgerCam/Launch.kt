package com.PelviTo.FgerCam

import android.app.Activity
import android.widget.Button

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Not a test: starts the app from its manifest's launcher entry, as Android would. mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        println("Showing " + activity.javaClass.simpleName + ", button: " + activity.findViewById<Button>(R.id.startButton).text)
    }
}
