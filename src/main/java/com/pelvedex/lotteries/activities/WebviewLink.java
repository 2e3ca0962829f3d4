/*
 * Shows a WebView that loads the link extra from the starting intent, with JavaScript and DOM
 * storage enabled. A missing or empty extra loads a fixed default page instead.
 */
package com.pelvedex.lotteries.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvedex.lotteries.R;

public class WebviewLink extends Activity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_link);
        String link = getIntent().getStringExtra("link");



        webView = (WebView)findViewById(R.id.webview1);


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());



        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);


        if(link == null || link.equals("")){
            webView.loadUrl("https://www.thelotter.com/?tl_affid=AFFILIATE_ID");
        } else {
            webView.loadUrl(link);
        }

    }

}
