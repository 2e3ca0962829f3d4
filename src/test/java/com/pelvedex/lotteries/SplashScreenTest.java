package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.activities.MainActivity;
import com.pelvedex.lotteries.activities.SplashScreen;
import com.pelvedex.lotteries.activities.WebviewLink;
import com.pelvedex.lotteries.model.LottoModel;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import lottoapi.LottoApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashLoadsEveryLottoAndOpensTheTabs() throws Exception {
        // The server must be running before launch so that the splash screen's fetch finds it.
        LottoApiServer server = LottoApiServer.start(AppRun.DATA);
        try {
            Intent next = AppRun.launch();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            List<LottoModel> lottos = TheLotterApplication.getInstance().getSplashModel().getLottoModelArrayList();
            assertEquals(3, lottos.size());
            assertEquals("U.S. - Powerball", lottos.get(0).getDraw_lottoname());
            assertTrue(lottos.get(0).isFirstItem());
            assertEquals(Arrays.asList("4", "18", "27", "44", "61"), lottos.get(0).getResult_regular_numbers());
            assertEquals(Arrays.asList("9"), lottos.get(0).getResult_special_numbers());
            assertEquals(Arrays.asList("22"), lottos.get(1).getResult_bonus_numbers());
            // A lotto with no results parses to the single string "none", which the results tab
            // turns into "Not Available".
            assertEquals(Arrays.asList("none"), lottos.get(2).getResult_regular_numbers());
        } finally {
            // Stopping in finally frees port 80 for the next test even when an assertion fails,
            // since every test binds the same port.
            server.stop();
        }
    }

    @Test
    public void flagOtherThanOneOpensTheBannerLink() throws Exception {
        // This copies the shared data with only the flag changed to "0", so any other outcome
        // comes from the flag alone.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(AppRun.DATA.toPath()), "UTF-8")).put("flag", "0");
        File dataFile = folder.newFile("lotto-data.json");
        Files.write(dataFile.toPath(), data.toString().getBytes("UTF-8"));
        LottoApiServer server = LottoApiServer.start(dataFile);
        try {
            Intent next = AppRun.launch();
            assertEquals(WebviewLink.class.getName(), next.getComponent().getClassName());
            assertEquals(data.getString("bannerlink"), next.getStringExtra("link"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void timeoutIsRetriedOnceThenEachFailureAsksTryNowOrTryLater() throws Exception {
        final AtomicInteger fetches = new AtomicInteger();
        final CountDownLatch release = new CountDownLatch(1);
        // This server binds the same address as LottoApiServer and stands in for it in this test.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        // A cached pool lets a new request be served while earlier handlers are still blocked on
        // the latch. The default executor would serve the third fetch only after the stalled ones
        // return.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // The first two fetches time out, the third gets an error status.
            if (exchange.getRequestURI().getPath().endsWith("/fetchalllottos.php") && fetches.incrementAndGet() <= 2) {
                try {
                    // The handler holds the response until finally releases it, so the client's
                    // 2500 ms read timeout fires first.
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // A 404 with length -1 sends no body; this is the error status the third fetch gets.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            // Two fetches reach the server before the dialog: the first attempt and its one retry.
            assertEquals(2, fetches.get());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Try Now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
            // Try Now fetches a third time. That fetch fails on the 404 and brings up a new dialog
            // directly, so the error status is not retried.
            assertEquals(3, fetches.get());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppRun.idle();
            // The negative button ends the splash activity instead of fetching again.
            assertTrue(splash.isFinishing());
        } finally {
            // Releasing the latch first lets the stalled handler threads return before the server
            // stops.
            release.countDown();
            server.stop(0);
        }
    }
}
