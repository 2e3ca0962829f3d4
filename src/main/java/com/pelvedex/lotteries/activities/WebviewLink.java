package com.pelvedex.lotteries.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvedex.lotteries.R;

public class WebviewLink extends Activity {
    WebView webview1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_link);
        String link = getIntent().getStringExtra("link");



        webview1 = (WebView)findViewById(R.id.webview1);


        webview1.setWebViewClient(new WebViewClient());



        webview1.getSettings().setJavaScriptEnabled(true);

        webview1.getSettings().setDomStorageEnabled(true);


        if(link == null || link.equals("")){
            webview1.loadUrl("https://www.thelotter.com/?tl_affid=AFFILIATE_ID");
        } else {
            webview1.loadUrl(link);
        }

    }

}
