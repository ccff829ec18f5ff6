/*
 * A JUnit entry point: main runs the single start test through JUnitCore, prints every failure
 * trace and exits with 0 on success or 1 otherwise, so a script can check the exit code.
 */
package com.galvabex.news.app;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.galvabex.news.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start: opens MainActivity in Robolectric against the server stand-in and prints what
 * the screen shows. Run with `mvn -q test-compile exec:java`.
 */
public class StartApp extends AppRun {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = openMain();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        RecyclerView list = activity.findViewById(R.id.rec_notification);
        System.out.println("Tab: " + tabs.getTabAt(0).getText());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println("News: " + rowText(list, i, R.id.tv_text));
        }
    }
}
