/*
 * Robolectric tests that drive MainActivity and the screens it opens, checking titles, list
 * contents and the intents each action starts. Tests that need another language or setting store
 * it through the application before starting the screen. Targets are not run; each action is
 * checked through the next started intent that the activity's shadow recorded.
 */
package com.branorex.chankya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.banane.alarm.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

public class MainActivityTest extends ScreenTestBase {

    /**
     * Builds the row at position fresh, with no recycled view, and returns its textViewcat text.
     * BookActivityTest reuses this helper.
     */
    static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textViewcat)).getText().toString();
    }

    @Test
    public void startShowsTitleChaptersAndDrawer() throws Exception {
        MainActivity main = startMain();
        // The Hindi title appears with no language stored, because getLanguage defaults to 0.
        assertEquals("चाणक्य नीति", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ListView chapters = (ListView) main.findViewById(R.id.lsv_cat);
        assertEquals(3, chapters.getAdapter().getCount());
        assertEquals("पहला अध्याय: बुद्धि", rowText(chapters, 0));
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Eight drawer entries: five screens, then mail, rate and exit, as exercised in the drawer
        // test below.
        assertEquals(8, drawer.getAdapter().getCount());
        assertEquals("बुकमार्क", rowText(drawer, 1));
        TextView count = (TextView) drawer.getAdapter().getView(1, null, drawer).findViewById(R.id.txtConuter);
        // With nothing bookmarked, the bookmark counter reads 0.
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void chaptersStillLoadWhenTheScreenWasPausedMeanwhile() throws Exception {
        // A paused executor holds the background work, so the screen is set up and paused before
        // the chapter query runs. runAll then finishes the query, and the list must still fill.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        background.runAll();
        assertEquals(3, loaded(main.get(), R.id.lsv_cat).getAdapter().getCount());
    }

    @Test
    public void aboutMenuOpensAboutScreen() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.about);
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("About", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void searchFiltersChaptersAndTheFoundOneOpensItsSayings() throws Exception {
        // English is chosen before the start so that the search matches English chapter names.
        app().setLanguage(1);
        MainActivity main = startMain();
        ListView chapters = (ListView) main.findViewById(R.id.lsv_cat);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // An upper-case query finds "Chapter 3: Conduct", which shows that matching ignores case.
        search.setQuery("CONDUCT", false);
        assertEquals(1, chapters.getAdapter().getCount());
        assertEquals("Chapter 3: Conduct", rowText(chapters, 0));
        // Clicking row 0 of the filtered list must open chapter 3's sayings, so the click has to
        // use the filtered item, not the first chapter overall.
        shadowOf(chapters).performItemClick(0);
        QuotesDetailActivity detail = follow(main, QuotesDetailActivity.class);
        assertTrue(((TextView) detail.findViewById(R.id.text_quote)).getText().toString()
                .startsWith("Before you begin any work"));
        // Clearing the query brings back all three chapters.
        search.setQuery("", false);
        assertEquals(3, chapters.getAdapter().getCount());
    }

    @Test
    public void eachLanguageShowsItsOwnTitleAndChapters() throws Exception {
        // Language 2 is Gujarati, so the title, the chapters and the drawer all switch.
        app().setLanguage(2);
        MainActivity main = startMain();
        assertEquals("ચાણક્ય નીતિ", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("બીજો અધ્યાય: મિત્ર", rowText((ListView) main.findViewById(R.id.lsv_cat), 1));
        assertEquals("બુકમાર્ક", rowText((ListView) main.findViewById(R.id.left_drawer), 1));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndIntents() throws Exception {
        MainActivity main = startMain();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Drawer rows 0 to 4 map in order to these screens. Each click's intent is taken off the
        // queue by getNextStartedActivity before the next click.
        Class<?>[] screens = {InfoActivity.class, Favoritet_Activity.class, SettingActivity.class,
                Theme_SettingActivity.class, SelectActivity.class};
        for (int i = 0; i < screens.length; i++) {
            shadowOf(drawer).performItemClick(i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 5 builds a mail with the app name as its subject.
        shadowOf(drawer).performItemClick(5);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Chanakya Niti", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Row 6 first targets the store app's scheme.
        shadowOf(drawer).performItemClick(6);
        assertEquals("market://details?id=com.branorex.chankya", shadowOf(main).getNextStartedActivity().getDataString());

        // With no market app installed, Rate App falls back to the web page.
        shadowOf(main.getApplication()).checkActivities(true);
        // A fake browser is registered for this exact web intent, so once activity checks are on,
        // only this intent resolves and the store intent cannot start.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.branorex.chankya"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(drawer).performItemClick(6);
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());

        // Row 7 exits by finishing the activity.
        shadowOf(drawer).performItemClick(7);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        MainActivity main = startMain();
        // onKeyDown returns true, which consumes Back, and shows a dialog instead of finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button opens the rating page instead of quitting. Dialog button clicks are
        // handled through a posted message, so the main looper is idled before checking.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.branorex.chankya", shadowOf(main).getNextStartedActivity().getDataString());
        // A second Back shows a new dialog, and this time its positive button quits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsChangeWhatTheMainScreenShows() throws Exception {
        SettingActivity font = start(SettingActivity.class, null);
        // Row 4 of the sizes is 20 sp, the size the chapter row is checked for below.
        shadowOf((ListView) font.findViewById(R.id.lsv_catitem)).performItemClick(4);
        Intent restart = shadowOf(font).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK, with NEW_TASK set alongside it, makes the restart replace the whole task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(font.isFinishing());

        Theme_SettingActivity theme = start(Theme_SettingActivity.class, null);
        // Row 5 of the themes is forest green, and row 1 of the languages is English.
        shadowOf((ListView) theme.findViewById(R.id.lsv_catitem)).performItemClick(5);
        SelectActivity language = start(SelectActivity.class, null);
        shadowOf((ListView) language.findViewById(R.id.lsv_catitem)).performItemClick(1);

        // A fresh MainActivity picks up all three stored settings together.
        MainActivity main = startMain();
        assertEquals("Chanakya Niti", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ListView chapters = (ListView) main.findViewById(R.id.lsv_cat);
        TextView row = (TextView) chapters.getAdapter().getView(0, null, chapters).findViewById(R.id.textViewcat);
        assertEquals("Chapter 1: Wisdom", row.getText().toString());
        // getTextSize returns pixels, so dividing by scaledDensity gives back the 20 sp chosen
        // above.
        assertEquals(20f, row.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // The shadow records which drawable resource the toolbar background was created from.
        assertEquals(R.drawable.theme_forestgreen,
                shadowOf(((Toolbar) main.findViewById(R.id.toolbar)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void reminderIsScheduledAndPostsItsNotification() throws Exception {
        MainActivity main = startMain();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // Starting MainActivity is enough to schedule the alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Half of INTERVAL_DAY, so the alarm repeats every 12 hours.
        assertEquals(AlarmManager.INTERVAL_DAY / 2, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Calendar.HOUR is the 12-hour field, so 10 matches both 10 AM and 10 PM.
        assertEquals(10, at.get(Calendar.HOUR));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Unpacks the alarm's PendingIntent to reach the broadcast intent it will send.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // Delivers that intent straight to the receiver instead of advancing the clock.
        new AlarmReceiver().onReceive(main, fired);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the reminder, and its tap target must open
        // MainActivity.
        android.app.Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Chanakya Niti", shadowOf(posted).getContentTitle());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
