/*
 * Starts WebviewLink with different intents and reads the URL its webview1 WebView last loaded. A
 * given link should load as is, and an empty or missing link should fall back to an https address.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelvedex.lotteries.activities.WebviewLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewLinkTest {

    @Test
    public void loadsTheLinkOrTheDefaultAddressWhenItIsEmptyOrMissing() {
        String link = "http://www.lottodev.example/lottodev/banner";
        assertEquals(link, loaded(new Intent().putExtra("link", link)));
        // Only the scheme of the fallback address is checked.
        assertTrue(loaded(new Intent().putExtra("link", "")).startsWith("https://"));
        assertTrue(loaded(new Intent()).startsWith("https://"));
    }

    private static String loaded(Intent intent) {
        WebviewLink webviewLink = Robolectric.buildActivity(WebviewLink.class, intent).setup().get();
        // Robolectric's WebView shadow records the requested URL instead of loading it.
        return shadowOf((WebView) webviewLink.findViewById(R.id.webview1)).getLastLoadedUrl();
    }
}
