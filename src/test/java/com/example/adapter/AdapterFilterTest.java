/*
 * Checks the search filter of four list adapters, each built over the same three texts but reading
 * a different field of its own row type. Mixed-case queries must keep only the one matching row,
 * and an empty query must bring all three back.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branorex.chankya.R;
import com.example.database.Pojo;
import com.example.database.PojoFav;
import com.example.database.PojoFavType;
import com.example.database.PojoType;

import com.branorex.chankya.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The adapters' search: case-insensitive substring match, and an empty query restores all rows. */
public class AdapterFilterTest extends ScreenTestBase {
    /**
     * A bare Activity built per test instance gives the adapters a context to inflate their row
     * layouts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachAdapterFiltersByItsOwnText() {
        List<Pojo> sayings = new ArrayList<>();
        List<PojoType> books = new ArrayList<>();
        List<PojoFav> bookmarks = new ArrayList<>();
        List<PojoFavType> typed = new ArrayList<>();
        // Only the middle text contains "friend", and it is upper case, so each query's casing
        // checks that matching ignores case.
        for (String text : new String[] {"Wealth goes", "A FRIEND in need", "Learning stays"}) {
            Pojo saying = new Pojo();
            saying.setQL_Quotes(text);
            sayings.add(saying);
            PojoType book = new PojoType();
            book.setQ_BookTitle(text);
            books.add(book);
            PojoFav bookmark = new PojoFav();
            bookmark.setFQL_Quotes(text);
            bookmarks.add(bookmark);
            PojoFavType type = new PojoFavType();
            type.setQuoteTitle(text);
            typed.add(type);
        }
        Category_Adapter sayingsAdapter = new Category_Adapter(activity, R.layout.book_row, sayings);
        Category_ShatiyaType_Adapter booksAdapter = new Category_ShatiyaType_Adapter(activity, R.layout.book_row, books);
        FavoriteAdapter bookmarksAdapter = new FavoriteAdapter(activity, R.layout.item_quoteslist, bookmarks);
        FavoriteAdapterType typedAdapter = new FavoriteAdapterType(activity, R.layout.item_quoteslist, typed);

        sayingsAdapter.filter("friend");
        booksAdapter.filter("friend");
        bookmarksAdapter.filter("Friend");
        typedAdapter.filter("FRIEND");
        assertEquals("A FRIEND in need", sayingsAdapter.getItem(0).getQL_Quotes());
        assertEquals("A FRIEND in need", booksAdapter.getItem(0).getQ_BookTitle());
        assertEquals("A FRIEND in need", bookmarksAdapter.getItem(0).getFQL_Quotes());
        assertEquals("A FRIEND in need", typedAdapter.getItem(0).getQuoteTitle());
        // Counts are whole numbers, so a product of 1 means every adapter kept exactly one row.
        assertEquals(1, sayingsAdapter.getCount() * booksAdapter.getCount() * bookmarksAdapter.getCount() * typedAdapter.getCount());

        sayingsAdapter.filter("");
        booksAdapter.filter("");
        bookmarksAdapter.filter("");
        typedAdapter.filter("");
        // Each adapter holds at most three rows, so 81 = 3 × 3 × 3 × 3 only if all four show every
        // row again.
        assertEquals(81, sayingsAdapter.getCount() * booksAdapter.getCount() * bookmarksAdapter.getCount() * typedAdapter.getCount());
    }
}
