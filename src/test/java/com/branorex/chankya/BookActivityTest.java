/*
 * Opens the books screen from the main menu and checks that it lists three books, that a search
 * narrows them to one, and that tapping that row sends a view intent for its link.
 */
package com.branorex.chankya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;

public class BookActivityTest extends ScreenTestBase {

    @Test
    public void booksMenuListsSearchesAndOpensBooks() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.books);
        BookActivity books = follow(main, BookActivity.class);
        ListView list = loaded(books, R.id.lsv_catitem);
        assertEquals(3, list.getAdapter().getCount());

        SearchView search = (SearchView) ((Toolbar) books.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // Passing false means no submit, so the list filters on the query text alone.
        search.setQuery("मुद्रा", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("मुद्राराक्षस", MainActivityTest.rowText(list, 0));

        // Row 0 of the filtered list is the matched book, so the link checked is that book's
        // rather than the first of all three.
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://hi.wikipedia.org/wiki/मुद्राराक्षस", open.getData().toString());
    }
}
