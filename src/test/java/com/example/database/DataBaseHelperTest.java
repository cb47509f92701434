/*
 * Exercises the database helpers against the test application's context. It checks that chapters
 * and their sayings are read from the bundled data and that the helpers list the expected tables.
 * It also adds, finds and removes typed bookmarks through DataBaseHelperFave. The last test swaps
 * in a cursor factory that records every cursor the bookmark queries open, then checks that each
 * one was closed.
 */
package com.example.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.branorex.chankya.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class DataBaseHelperTest extends ScreenTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sayingsAreFilteredByChapterAndNumberedThroughTheBook() {
        DataBaseHelperg helper = new DataBaseHelperg(context);
        List<Pojo> chapters = helper.getAllContacts();
        assertEquals("3", chapters.get(2).getQ_CatId());
        // Sayings are fetched by chapter id from the table the chapter row names, and every
        // returned row must carry that chapter id.
        List<Pojo> sayings = helper.getAllContactsList("2", chapters.get(1).getQTableName());
        assertEquals(3, sayings.size());
        for (Pojo saying : sayings) {
            assertEquals("2", saying.getQL_CatId());
        }
        // The first saying of chapter 2 has QId 4 but Id 1, so the two fields follow different
        // numberings.
        assertEquals("4", sayings.get(0).getQL_QId());
        assertEquals("1", sayings.get(0).getQL_Id());
        // An unknown chapter id yields an empty list rather than an error.
        assertEquals(0, helper.getAllContactsList("9", "quotes").size());
    }

    @Test
    public void tablesAreListedByName() {
        // Compared as sets, so table order is ignored; DataBaseHelpere has no book table.
        assertEquals(new HashSet<>(Arrays.asList("category", "quotes", "book")),
                new HashSet<>(new DataBaseHelper(context).getAllTable()));
        assertEquals(new HashSet<>(Arrays.asList("category", "quotes")),
                new HashSet<>(new DataBaseHelpere(context).getAllTable()));
    }

    @Test
    public void typeBookmarksAreAddedListedFoundAndRemoved() {
        DataBaseHelperFave helper = new DataBaseHelperFave(context);
        helper.AddtoFavoriteFvType(type("7", "Wealth", "a"));
        helper.AddtoFavoriteFvType(type("8", "Friends", "b"));
        assertEquals(2, helper.getAllDataType().size());
        // The filter by type id "b" returns only the second bookmark.
        List<PojoFavType> ofTypeB = helper.getAllDataTypef("b");
        assertEquals(1, ofTypeB.size());
        assertEquals("Friends", ofTypeB.get(0).getQuoteTitle());
        assertEquals("Chanakya", helper.getFavRowType("7").get(0).getQuoteAuthour());
        // Removal takes the row object returned by the query, after which a lookup by its quote id
        // "8" finds nothing.
        helper.RemoveFavType(ofTypeB.get(0));
        assertTrue(helper.getFavRowType("8").isEmpty());
        assertEquals(1, helper.getAllDataType().size());
    }

    @Test
    public void bookmarkQueriesCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        // Every cursor made through this factory is kept so its closed state can be checked after
        // the queries return.
        SQLiteDatabase.CursorFactory kept = (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        };
        // The override reopens the same database file with the recording factory, so only queries
        // made through getWritableDatabase are counted.
        DataBaseHelperFave english = new DataBaseHelperFave(context) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return SQLiteDatabase.openDatabase(super.getWritableDatabase().getPath(), kept, SQLiteDatabase.OPEN_READWRITE);
            }
        };
        DataBaseHelperFavg gujarati = new DataBaseHelperFavg(context) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return SQLiteDatabase.openDatabase(super.getWritableDatabase().getPath(), kept, SQLiteDatabase.OPEN_READWRITE);
            }
        };
        english.getAllData();
        english.getAllDataType();
        english.getAllDataTypef("a");
        english.getFavRow("1");
        english.getFavRowType("7");
        gujarati.getAllData();
        gujarati.getAllDataType();
        gujarati.getAllDataTypef("a");
        gujarati.getFavRow("1");
        gujarati.getFavRowType("7");
        // Ten cursors means five queries on each of the two helpers, one cursor apiece.
        assertEquals(10, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /**
     * Builds a typed bookmark with a fixed author and a description derived from the title, e.g.
     * "Wealth" gives "Wealth text".
     */
    static PojoFavType type(String id, String title, String typeId) {
        PojoFavType pojo = new PojoFavType();
        pojo.setQuoteId(id);
        pojo.setQuoteAuthour("Chanakya");
        pojo.setQuoteTitle(title);
        pojo.setQuoteDescription(title + " text");
        pojo.setQuoteTypeId(typeId);
        return pojo;
    }
}
