package com.branorex.chankya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.example.util.ApplicationContextHolder;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Starts the app's screens under Robolectric as the app itself joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /** Each test gets a new Application, whose onCreate initializes AnalyticsTrackers once more. */
    @After
    public void forgetAnalyticsTrackers() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static ApplicationContextHolder app() {
        return ApplicationContextHolder.getAppInstance();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that activity asked for last. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** Runs the main looper until the list's background load has set its adapter. */
    static ListView loaded(Activity activity, int listId) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(listId);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity main = start(MainActivity.class, null);
        loaded(main, R.id.lsv_cat);
        return main;
    }
}
