/*
 * Launches the app through AppRun, opens the screen that the splash starts, and lets pending
 * main-looper work run. It then prints that screen's class name and its visible view tree as
 * indented text.
 */
package com.pelvedex.lotteries;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start command (mvn -q test -Dtest=AppStart), not a test: starts the lotto API
 * stand-in, launches the app, follows the screen the splash opens and prints what it shows.
 */
public class AppStart extends AppRun {

    @Test
    public void start() throws Exception {
        Activity screen = open(launch());
        // Runs work posted during setup so that the printed tree reflects it.
        idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Walks the tree depth-first. A view that is not shown is skipped together with its whole
     * subtree, and indentation grows by two spaces only below a list, so that rows print under
     * their list line.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "web view: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ListView) {
            System.out.println(indent + "list: " + ((ListView) view).getAdapter().getCount() + " rows");
            indent += "  ";
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A label in the red colour is taken as the selected tab, which is how the tab bar
            // marks it.
            boolean selected = text.getCurrentTextColor() == ContextCompat.getColor(view.getContext(), R.color.red);
            // An empty text view prints its hint in brackets instead, so empty fields such as the
            // search box still show up.
            System.out.println(indent + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]")
                    + (selected ? "  (selected tab)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
