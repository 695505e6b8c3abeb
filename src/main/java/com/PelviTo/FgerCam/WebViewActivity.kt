/*
 * Displays a bundled HTML page under a banner ad, choosing the page from a string extra sent by
 * SecondActivity.
 */
package com.PelviTo.FgerCam

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Key for the extra; the A constants are its values, each naming an asset file without the
         * .html suffix.
         */
        const val WEB_VIEW_INTENT_TYPE_NAME = "intentType"
        const val A1_ASSET = "caml_1"
        const val A2_ASSET = "caml_2"
        const val A3_ASSET = "caml_3"
        const val A4_ASSET = "caml_4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val mywebView = findViewById<WebView>(R.id.webView)
        mywebView.settings.javaScriptEnabled = true
        mywebView.loadUrl("file:///android_asset/" + intent.getStringExtra(WEB_VIEW_INTENT_TYPE_NAME) + ".html")
        mywebView.webViewClient = WebViewClient()
    }
}
