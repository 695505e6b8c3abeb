/*
 * Shows the start screen with a banner ad and keeps one interstitial ad in a companion field that
 * SecondActivity also shows. initiateAd builds it once, sets a listener that reloads after each
 * close, and starts the first load. The start button opens SecondActivity, then shows the
 * interstitial only if it has loaded.
 */
package com.PelviTo.FgerCam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class FirstActivity : AppCompatActivity() {

    companion object {

        var interstitialAd: InterstitialAd? = null

        fun initiateAd(context: Context) {
            // Later calls do nothing, so the listener and the first load are set up only once
            // while the field stays non-null.
            if (interstitialAd == null) {
                interstitialAd = InterstitialAd(context)
                interstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                interstitialAd!!.adListener = object : AdListener() {
                    // Load the next interstitial once the current one is closed
                    override fun onAdClosed() {
                        super.onAdClosed()
                        loadAd(context)
                    }

                    override fun onAdLoaded() {
                        println("Loaded")
                        super.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        println(errorCode)
                        super.onAdFailedToLoad(errorCode)
                    }
                }
                loadAd(context)
            }
        }

        private fun loadAd(context: Context) {
            if (interstitialAd != null) {
                interstitialAd!!.loadAd(AdRequest.Builder().build())
            } else {
                // Reached only when the field is null; initiateAd assigns the field before calling
                // back here, so the two calls do not loop.
                initiateAd(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The listener keeps this context for later reloads, so passing the application context
        // keeps it from holding this activity.
        initiateAd(applicationContext)

        findViewById<Button>(R.id.startButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The next screen starts first; if no interstitial has loaded yet, the tap only
                // navigates and no ad appears.
                startActivity(Intent(this@FirstActivity, SecondActivity::class.java))
                if (interstitialAd != null) {
                    if (interstitialAd!!.isLoaded) {
                        interstitialAd!!.show()
                    }
                }
            }
        })
    }
}
