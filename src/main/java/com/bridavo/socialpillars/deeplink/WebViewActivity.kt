/*
 * Shows an incoming http or https link in a web view and, once a loaded page's URL carries the
 * verification keyword, sends the user back to the splash screen. onCreate checks the intent's
 * data URI against the host of the configured base URL, loads it with JavaScript on, and attaches
 * a client whose onPageFinished asks isRegistrationVerificationURL about each finished page. A
 * match calls onRegistrationVerificationSuccess, which shows a dialog whose button ends this
 * activity and starts SplashActivity. The toolbar's close icon acts as back.
 */
package com.bridavo.socialpillars.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bridavo.socialpillars.AppConstants
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.SplashActivity
import com.bridavo.socialpillars.databinding.DeeplinkBinding

class WebViewActivity : AppCompatActivity() {
    lateinit var binding: DeeplinkBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeeplinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no data URI, a non-web scheme or another host, nothing is loaded and the web view
        // stays empty, but the toolbar is still set up below.
        if(intent!=null){
            val dataURI = intent.data
            // Only pages of the app's own server (its e-mail verification link) are loaded.
            if(dataURI!=null && dataURI.scheme in listOf("http", "https")
                && dataURI.host == Uri.parse(AppConstants.serverUrl(AppConstants.BASE_URL)).host){
                binding.webview.settings.javaScriptEnabled = true
                binding.webview.loadUrl(dataURI.toString())
                binding.webview.webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        url?.let {
                            // This runs on every finished page load, not only the first URL.
                            if(isRegistrationVerificationURL(it)){
                                onRegistrationVerificationSuccess()
                            }
                        }
                    }
                }
            }

        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    fun onRegistrationVerificationSuccess() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.apply {
            setMessage("Your has been email has been verified, please continue to login")
            // finish() runs before startActivity, so going back from the splash screen does not
            // return to this page.
            setPositiveButton("Ok") { di, i ->
                finish()
                val intent = Intent(this@WebViewActivity, SplashActivity::class.java)
                startActivity(intent)
            }
        }.show()
    }

    // A page whose URL contains the verification keyword means the e-mail was verified
    fun isRegistrationVerificationURL(url: String): Boolean {
        val keyWord = "emailVerification"
        // The match is case-sensitive and may fall anywhere in the URL, for example a query value
        // such as "?type=emailVerification&id=5" gives true.
        if (url.contains(keyWord))
            return true
        return false
    }
}
