/*
 * Shows a banner ad and four buttons that each open WebViewActivity with a different asset name
 * passed as an intent extra. Every button goes through startWebViewActivity, which launches the
 * page and then shows FirstActivity's shared interstitial if it has loaded, except when the fourth
 * asset is chosen.
 */
package com.PelviTo.FgerCam

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class SecondActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        findViewById<Button>(R.id.goToA1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startWebViewActivity(WebViewActivity.A1_ASSET)
            }
        })

        findViewById<Button>(R.id.goToA2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startWebViewActivity(WebViewActivity.A2_ASSET)
            }
        })

        findViewById<Button>(R.id.gotToA3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startWebViewActivity(WebViewActivity.A3_ASSET)
            }
        })

        findViewById<Button>(R.id.goToA4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startWebViewActivity(WebViewActivity.A4_ASSET)
            }
        })
    }

    /**
     * assetName becomes a page file name under android_asset, with .html appended by
     * WebViewActivity.
     */
    private fun startWebViewActivity(assetName: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.WEB_VIEW_INTENT_TYPE_NAME, assetName)
        startActivity(intent)

        if (FirstActivity.interstitialAd != null) {
            // Example: choosing A4_ASSET opens the page but never shows the interstitial, even
            // when one is loaded, so that ad stays ready for a later tap.
            if (FirstActivity.interstitialAd!!.isLoaded && assetName != WebViewActivity.A4_ASSET) {
                FirstActivity.interstitialAd!!.show()
            }
        }
    }
}
