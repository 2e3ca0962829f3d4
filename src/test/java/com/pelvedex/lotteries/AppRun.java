package com.pelvedex.lotteries;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import com.pelvedex.lotteries.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import lottoapi.LottoApiServer;

/**
 * Runs the app the way its users start it, against the lotto API stand-in, which a subclass gets
 * served for its tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    public static final File DATA = new File("stubs/server/lotto-data.json");

    private static LottoApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = LottoApiServer.start(DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Has the lotto API stand-in answer from another data file from now on.
     */
    protected static void serve(File data) throws IOException {
        server.stop();
        server = LottoApiServer.start(data);
    }

    /**
     * Lets the main looper run until the condition holds; fails after 15 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Starts the manifest's launcher activity and returns the intent of the screen it opens.
     */
    public static Intent launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the screen that an intent names, as the app's startActivity would.
     */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The tabs screen the splash leads to, on the tab whose bar item has this id.
     */
    protected static MainActivity main(int tab) throws Exception {
        MainActivity main = open(launch());
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static int drawableOf(View view) {
        Drawable background = view.getBackground();
        return shadowOf(background).getCreatedFromResId();
    }
}
