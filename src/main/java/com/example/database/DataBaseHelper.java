/*
 * Opens a named SQLite database through SQLiteOpenHelper and fills it on creation by running an
 * asset script. The query methods read chapters, a chapter's sayings, books and table names into
 * plain objects. Subclasses only pass a different name, which picks both the database file and the
 * script. Each query opens a cursor, copies every row and then closes it.
 */
package com.example.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The Hindi sayings and books. The database is built on first use from the asset NAME.sql, one
 * statement a line; DataBaseHelpere and DataBaseHelperg read their own language's script.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * With version 1 and an empty onUpgrade, a changed script only reaches a device on which the
	 * database file does not yet exist.
	 */
	private static final int DATABASE_VERSION = 1;
	private final Context context;
	private final String name;

	public DataBaseHelper(Context context) {
		this(context, "chanakya_hindi");
	}

	/**
	 * name is used twice, as the database file name and as the asset prefix; for example,
	 * chanakya_english opens chanakya_english.sql.
	 */
	protected DataBaseHelper(Context context, String name) {
		super(context, name, null, DATABASE_VERSION);
		this.context = context;
		this.name = name;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs onCreate inside a transaction the first time the database is
		// opened, so an exception here rolls back the statements already run.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				context.getAssets().open(name + ".sql"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null; ) {
				// Blank lines are skipped. execSQL runs a single statement, so each non-blank line
				// must be one complete statement.
				if (line.trim().length() > 0) {
					db.execSQL(line);
				}
			}
		} catch (IOException e) {
			// Wrapped unchecked so it can leave onCreate, which declares no checked exceptions;
			// the database is then not created.
			throw new IllegalStateException("Cannot read " + name + ".sql", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The chapters, in the order of their ids. */
	public ArrayList<Pojo> getAllContacts() {
		ArrayList<Pojo> dataList = new ArrayList<Pojo>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT Q_CatId, Q_CatName, QTableName FROM category ORDER BY Q_CatId", null);
		while (cursor.moveToNext()) {
			Pojo pojo = new Pojo();
			pojo.setQ_CatId(cursor.getString(0));
			pojo.setQ_CatName(cursor.getString(1));
			pojo.setQTableName(cursor.getString(2));
			dataList.add(pojo);
		}
		cursor.close();
		return dataList;
	}

	/** The sayings of table tablename whose chapter id is catId, in book order. */
	public List<Pojo> getAllContactsList(String catId, String tablename) {
		List<Pojo> dataList = new ArrayList<Pojo>();
		// Only catId is bound as a parameter; the table name goes into the SQL text as given.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT QL_Id, QL_Quotes, QL_CatId, QL_QId FROM "
				+ tablename + " WHERE QL_CatId=? ORDER BY QL_QId", new String[] { catId });
		while (cursor.moveToNext()) {
			Pojo pojo = new Pojo();
			pojo.setQL_Id(cursor.getString(0));
			pojo.setQL_Quotes(cursor.getString(1));
			pojo.setQL_CatId(cursor.getString(2));
			pojo.setQL_QId(cursor.getString(3));
			dataList.add(pojo);
		}
		cursor.close();
		return dataList;
	}

	public ArrayList<PojoBook> getAllBook() {
		ArrayList<PojoBook> dataList = new ArrayList<PojoBook>();
		// There is no ORDER BY, so books come in whatever order SQLite returns them.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT Q_BookTitle, Q_BookLink FROM book", null);
		while (cursor.moveToNext()) {
			PojoBook book = new PojoBook();
			book.setQ_BookTitle(cursor.getString(0));
			book.setQ_BookLink(cursor.getString(1));
			dataList.add(book);
		}
		cursor.close();
		return dataList;
	}

	/** The names of the database's own tables. */
	public List<String> getAllTable() {
		List<String> tables = new ArrayList<String>();
		// sqlite_master lists schema objects. Leaving out android_metadata and sqlite_sequence
		// keeps only the tables that the script created.
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
		while (cursor.moveToNext()) {
			tables.add(cursor.getString(0));
		}
		cursor.close();
		return tables;
	}
}
