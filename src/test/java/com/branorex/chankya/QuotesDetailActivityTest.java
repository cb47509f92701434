/*
 * Drives the quote detail screen under Robolectric through the app's own navigation: a click on a
 * row of the main chapter list starts the detail screen, its previous and next buttons page
 * through that chapter's sayings, and its bookmark checkbox writes to a bookmark database. The
 * bookmark test then reopens the main screen so its drawer shows the bookmark count, and opens the
 * bookmark list. That list reopens the saying and removes the bookmark again. The language is set
 * before the main screen starts.
 */
package com.branorex.chankya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.database.DataBaseHelperFav;
import com.example.database.DataBaseHelperFavg;

import org.junit.Test;

public class QuotesDetailActivityTest extends ScreenTestBase {

    /**
     * The saying on screen is the text of the text_quote view, so tests compare against it by
     * prefix or whole string.
     */
    static String shown(QuotesDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.text_quote)).getText().toString();
    }

    /**
     * The main screen's list must already have its adapter (startMain waits for it); follow then
     * checks that the click asked for QuotesDetailActivity and starts it from that intent.
     */
    static QuotesDetailActivity openChapter(MainActivity main, int row) {
        shadowOf((ListView) main.findViewById(R.id.lsv_cat)).performItemClick(row);
        return follow(main, QuotesDetailActivity.class);
    }

    @Test
    public void chapterShowsItsSayingsOneAtATime() throws Exception {
        app().setLanguage(1);
        QuotesDetailActivity detail = openChapter(startMain(), 1);
        Button previous = (Button) detail.findViewById(R.id.btn_prev);
        Button next = (Button) detail.findViewById(R.id.btn_next);
        assertTrue(shown(detail).startsWith("Test a servant at work"));
        // On the first saying there is nothing before it, so previous starts disabled.
        assertFalse(previous.isEnabled());
        next.performClick();
        assertTrue(shown(detail).startsWith("Keep away from a friend"));
        next.performClick();
        assertTrue(shown(detail).startsWith("Do not tell your secrets"));
        // Two clicks reach the third saying and disable next, so this chapter has exactly three
        // sayings.
        assertFalse(next.isEnabled());
        previous.performClick();
        assertTrue(shown(detail).startsWith("Keep away from a friend"));
        // The subtitle is the one-based position over the count: back from the third of three
        // gives "2/3".
        assertEquals("2/3", detail.getSupportActionBar().getSubtitle());
    }

    @Test
    public void bookmarkIsListedCountedReopenedAndRemoved() throws Exception {
        MainActivity main = startMain();
        QuotesDetailActivity detail = openChapter(main, 2);
        detail.findViewById(R.id.btn_next).performClick();
        String saying = shown(detail);
        CheckBox bookmark = (CheckBox) detail.findViewById(R.id.chk_fav);
        assertFalse(bookmark.isChecked());
        bookmark.performClick();
        // This test sets no language, and the bookmark lands as a single row in DataBaseHelperFav.
        assertEquals(1, new DataBaseHelperFav(main).getAllData().size());

        // A fresh main screen is started so the drawer reads the new bookmark count rather than
        // the one from before the click.
        main = startMain();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Drawer row 1 carries the bookmark counter, here "1" for the one saved saying.
        assertEquals("1", ((TextView) drawer.getAdapter().getView(1, null, drawer).findViewById(R.id.txtConuter)).getText().toString());
        shadowOf(drawer).performItemClick(1);
        Favoritet_Activity bookmarks = follow(main, Favoritet_Activity.class);
        ListView list = (ListView) bookmarks.findViewById(R.id.lsv_favorite);
        // textView1 is hidden while the bookmark list has rows and shown again once it is empty.
        assertEquals(View.INVISIBLE, bookmarks.findViewById(R.id.textView1).getVisibility());
        assertEquals(saying, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_quote)).getText().toString());

        shadowOf(list).performItemClick(0);
        // The reopen intent is started directly, not through follow, so its POSITION extra can be
        // checked first.
        Intent reopen = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(8, reopen.getIntExtra("POSITION", 0));
        detail = start(QuotesDetailActivity.class, reopen);
        assertEquals(saying, shown(detail));
        bookmark = (CheckBox) detail.findViewById(R.id.chk_fav);
        // The reopened saying is already in the database, so the checkbox starts checked and a
        // click removes it.
        assertTrue(bookmark.isChecked());
        bookmark.performClick();

        // A new bookmark screen with no intent rereads the database and finds no rows.
        bookmarks = start(Favoritet_Activity.class, null);
        assertEquals(0, ((ListView) bookmarks.findViewById(R.id.lsv_favorite)).getAdapter().getCount());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void gujaratiBookmarksGoToTheirOwnDatabase() throws Exception {
        app().setLanguage(2);
        QuotesDetailActivity detail = openChapter(startMain(), 0);
        detail.findViewById(R.id.chk_fav).performClick();
        // With language 2 the bookmark goes to DataBaseHelperFavg, holding the first saying's id
        // "1", while DataBaseHelperFav stays empty.
        assertEquals("1", new DataBaseHelperFavg(detail).getAllData().get(0).getFQL_QId());
        assertEquals(0, new DataBaseHelperFav(detail).getProfilesCount());
    }

    @Test
    public void emptySayingsShowAnEmptyScreen() {
        String[] none = {};
        // All four arrays are empty while POSITION is 1, so the screen must show nothing rather
        // than index past the end.
        Intent intent = new Intent().putExtra("POSITION", 1).putExtra("QID", none)
                .putExtra("QDETAIL", none).putExtra("QCATID", none).putExtra("QLID", none);
        QuotesDetailActivity detail = start(QuotesDetailActivity.class, intent);
        assertEquals("", shown(detail));
        assertFalse(detail.findViewById(R.id.btn_next).isEnabled());
        assertFalse(detail.findViewById(R.id.chk_fav).isEnabled());
    }
}
