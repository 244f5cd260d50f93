package com.renrilin.stepaward.business.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renrilin.stepaward.business.R

/** The app's web page screen: shows the page at its address (the customer-service page unless told). */
class OnlineCustomerServiceWebViewActivity : Activity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL))
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String = context.getString(R.string.toolkit_customer_service_url)) {
            context.startActivity(Intent(context, OnlineCustomerServiceWebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
