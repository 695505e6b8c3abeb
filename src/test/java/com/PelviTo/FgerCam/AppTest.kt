/*
 * Robolectric tests of the app's ad and navigation flow. FirstActivity keeps one interstitial ad
 * in a static field that all its instances share. The tests check that its start button and
 * SecondActivity's four buttons navigate, showing the ad only while it is loaded, and that
 * WebViewActivity opens the named asset page. Ad loads and closes arrive on later main-looper
 * turns, so tests call idle() before checking isLoaded.
 */
package com.PelviTo.FgerCam

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button

import com.google.android.gms.ads.AdView

import java.lang.ref.WeakReference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Before
    fun resetSharedAd() {
        // Clears the static ad before each test, so an ad left by an earlier test can't satisfy
        // the checks that an ad is created.
        FirstActivity.interstitialAd = null
    }

    /**
     * Runs all queued main-looper tasks, which is when a posted ad load sets isLoaded and a posted
     * close callback fires.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Each started activity must have loaded its banner, whose loadAd sets this text.
        assertEquals("Ad", activity.findViewById<AdView>(R.id.adView).text)
        return activity
    }

    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun startCreatesAndLoadsOneSharedInterstitial() {
        // The activity is destroyed and held only weakly, so the gc check shows that the shared ad
        // does not keep it alive.
        val first = WeakReference(
            Robolectric.buildActivity(FirstActivity::class.java).setup().destroy().get())
        val ad = FirstActivity.interstitialAd!!
        idle()
        assertTrue(ad.isLoaded)

        start(FirstActivity::class.java)
        assertSame(ad, FirstActivity.interstitialAd)
        System.gc()
        assertNull(first.get())
    }

    @Test
    fun startButtonOpensSecondActivityAndShowsLoadedInterstitial() {
        val first = start(FirstActivity::class.java)
        idle()
        val ad = FirstActivity.interstitialAd!!
        val button = first.findViewById<Button>(R.id.startButton)

        button.performClick()
        assertEquals(SecondActivity::class.java.name, nextStarted(first).component!!.className)
        // show() clears isLoaded at once, before its close callback runs.
        assertFalse(ad.isLoaded)

        // The shown ad is not closed yet: with no loaded ad the tap only navigates.
        button.performClick()
        assertEquals(SecondActivity::class.java.name, nextStarted(first).component!!.className)

        idle()
        // Idling delivers the close callback and the reload it leads to, so the same ad is loaded
        // again.
        assertTrue(ad.isLoaded)
    }

    @Test
    fun secondActivityButtonsOpenTheirPagesAndShowInterstitialAfterFirstThree() {
        start(FirstActivity::class.java)
        val second = start(SecondActivity::class.java)
        val ad = FirstActivity.interstitialAd!!
        val buttons = listOf(R.id.goToA1, R.id.goToA2, R.id.gotToA3, R.id.goToA4)
        for (i in buttons.indices) {
            idle()
            second.findViewById<Button>(buttons[i]).performClick()
            val started = nextStarted(second)
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            assertEquals("caml_${i + 1}", started.getStringExtra("intentType"))
            // Each pass idles first, so the ad is loaded before every tap. For i = 0, 1 and 2 the
            // tap shows it and leaves it unloaded. At i = 3 it stays loaded, so the fourth button
            // only navigates.
            assertEquals(i < 3, !ad.isLoaded)
        }
    }

    @Test
    fun webViewActivityShowsNamedAssetPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("intentType", "caml_2")
        val webView = start(WebViewActivity::class.java, intent).findViewById<WebView>(R.id.webView)

        assertEquals("file:///android_asset/caml_2.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertNotNull(webView.webViewClient)
        // Opening each of caml_1 to caml_4.html throws if any of these pages is missing from
        // assets.
        for (i in 1..4) webView.context.assets.open("caml_$i.html").close()
    }
}
