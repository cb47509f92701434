/*
 * Stores favourite quotes in an SQLite file named AddtoFave, in two tables: Favorite, with quote
 * text plus category and quote ids, and FavoriteType, with author, title, description and type id.
 * onCreate builds both tables the first time the file is opened. onUpgrade drops and rebuilds them
 * once DATABASE_VERSION rises. Each add or remove method opens the writable database, changes one
 * table and closes it again. The read methods copy matching rows into PojoFav or PojoFavType
 * objects by column position and return a list that is empty when nothing matches. The nested
 * DatabaseManager enum keeps one shared connection and a flag saying whether it is closed.
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelperFave extends SQLiteOpenHelper {
	/**
	 * Used to show the insert Toast and to find the database file in getProfilesCount.
	 */
	Context context;
	 private static final int DATABASE_VERSION = 1;
	 /**
	  * File name of the database; getProfilesCount checks this name even when the protected
	  * constructor opened another file.
	  */
	 private static final String DATABASE_NAME = "AddtoFave";
	 private static final String TABLE_NAME = "Favorite";
	 /**
	  * Both tables use id as INTEGER PRIMARY KEY, an alias of SQLite's rowid, so inserts that
	  * leave it out get the next number.
	  */
	 private static final String KEY_ID = "id";
	  
	 private static final String KEY_FQLCID = "fcatid";
	 
	 private static final String KEY_FQLID = "fid";
	 private static final String KEY_FQLQUOTES = "fquotes";
	 private static final String KEY_FQID = "fqid";
	 
	 private static final String TABLE_NAME_Type = "FavoriteType";
	 private static final String KEY_ID_Type = "id";
	 private static final String KEY_Des_Type = "QDesc";
	 private static final String KEY_TypeID_Type = "QTypeid";
	 private static final String KEY_Authour_Type = "Qauthour";
	 private static final String KEY_Title_Type = "QTitle";
	 private static final String KEY_QID_Type = "Qid";

	public DataBaseHelperFave(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		  this.context = context;
	}

	/**
	 * The same tables in another database file, for DataBaseHelperFav.
	 */
	protected DataBaseHelperFave(Context context, String name) {
		super(context, name, null, DATABASE_VERSION);
		this.context = context;
	}



	@Override
	public void onCreate(SQLiteDatabase db) {
		
	   
	     // Column order here fixes the cursor indexes used by every read method: id 0, fid 1,
	     // fquotes 2, fcatid 3, fqid 4.
	     String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
	                + KEY_ID + " INTEGER PRIMARY KEY," 
	                + KEY_FQLID + " TEXT,"
	                + KEY_FQLQUOTES + " TEXT,"
	                + KEY_FQLCID + " TEXT,"
	                + KEY_FQID+ " TEXT" +
	                ")";
	     
	     db.execSQL(CREATE_CONTACTS_TABLE);
	     
	     // FavoriteType column order gives cursor indexes id 0, Qid 1, Qauthour 2, QTitle 3, QDesc
	     // 4, QTypeid 5; moving a column shifts every getString index below.
	     CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME_Type + "("
		                + KEY_ID_Type + " INTEGER PRIMARY KEY," 
		                + KEY_QID_Type + " TEXT,"
		                + KEY_Authour_Type + " TEXT,"
		                + KEY_Title_Type + " TEXT,"
		                + KEY_Des_Type+ " TEXT,"
		                + KEY_TypeID_Type+ " TEXT" +
		                ")";
		     
		     db.execSQL(CREATE_CONTACTS_TABLE);
	     
	  
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when DATABASE_VERSION is raised above the stored version, and every saved
		// favourite in both tables is lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_Type);

        // Create tables again
        onCreate(db);

	}
	
	
	 /**
	  * No unique constraint on fqid, so adding the same quote twice stores two rows; use getFavRow
	  * first to see whether it is already saved.
	  */
	 public void AddtoFavoriteFv(PojoFav pj)
	 {
		 SQLiteDatabase db = this.getWritableDatabase();
		 ContentValues values = new ContentValues();
		 values.put(KEY_FQLID, pj.getFQL_Id());
		 values.put(KEY_FQLQUOTES, pj.getFQL_Quotes());
		 values.put(KEY_FQLCID, pj.getFQL_CatId());
		 values.put(KEY_FQID, pj.getFQL_QId());
		
	     // The returned row id, or -1 on failure, is ignored here, so a failed insert gives no
	     // sign to the caller.
	     db.insert(TABLE_NAME, null, values);
	     db.close(); // Closing database connection
	 }
	 
	 public void AddtoFavoriteFvType(PojoFavType pj)
	 {
		 SQLiteDatabase db = this.getWritableDatabase();
		 ContentValues values = new ContentValues();
		 values.put(KEY_QID_Type, pj.getQuoteId());
		 values.put(KEY_Authour_Type, pj.getQuoteAuthour());
		 values.put(KEY_Title_Type, pj.getQuoteTitle());
		 values.put(KEY_Des_Type, pj.getQuoteDescription());
		 values.put(KEY_TypeID_Type, pj.getQuoteTypeId());
		
	     // insert returns -1 on failure and the new rowid otherwise, and that choice picks which
	     // Toast is shown.
	     long rowInserted = db.insert(TABLE_NAME_Type, null, values);
	  	 if (rowInserted != -1)
	  	          Toast.makeText(context, "New row added, row id: " + rowInserted, Toast.LENGTH_SHORT).show();
	  	       else
	  	    	 Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();
	  	 Log.e("insert", "insert");
	     db.close(); // Closing database connection
	 }
	 
	 /**
	  * Reads every Favorite row; the database is left open so the cursor stays usable until it is
	  * closed below.
	  */
	 public List<PojoFav> getAllData() {
			List<PojoFav> dataList = new ArrayList<PojoFav>();
		    String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		 
		    SQLiteDatabase db = this.getWritableDatabase();
		    Cursor cursor = db.rawQuery(selectQuery, null);
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	PojoFav contact = new PojoFav();
		        	// Index 0 (id) is skipped, so the PojoFav carries no row id and cannot tell
		        	// apart duplicate rows.
		        	contact.setFQL_Id(cursor.getString(1));
		            contact.setFQL_Quotes(cursor.getString(2));
		            contact.setFQL_CatId(cursor.getString(3));
		            contact.setFQL_QId(cursor.getString(4));
		           
		             
		            dataList.add(contact);
		        } while (cursor.moveToNext());
		    }
		    cursor.close();
		    return dataList;
		}
	 
	 /**
	  * Counts Favorite rows by loading them all and taking the cursor's row count; FavoriteType is
	  * not counted.
	  */
	 public int getProfilesCount() {
		 
		 // The existence check runs before getReadableDatabase, which creates the file if it is
		 // absent, so the log shows whether it existed before this call.
		 File database=context.getDatabasePath(DATABASE_NAME);

			    if (false == database.exists()) {
			      Log.i("Database", "Not Found");
			    } else {
			    	 Log.i("Database", "Found");
			    }
	        String countQuery = "SELECT  * FROM " + TABLE_NAME;
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        int cnt = cursor.getCount();
	        cursor.close();
	        return cnt;
	    }
	    
	   
		
		
	    /**
	     * Same row mapping as getFavRowType, but over the whole FavoriteType table with no filter.
	     */
	    public List<PojoFavType> getAllDataType() {
			List<PojoFavType> dataList = new ArrayList<PojoFavType>();
		    String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type;
		 
		    SQLiteDatabase db = this.getWritableDatabase();
		    Cursor cursor = db.rawQuery(selectQuery, null);
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	PojoFavType contact = new PojoFavType();
		        	contact.setQuoteId(cursor.getString(1));
		            contact.setQuoteAuthour(cursor.getString(2));
		            contact.setQuoteTitle(cursor.getString(3));
		            contact.setQuoteDescription(cursor.getString(4));
		           contact.setQuoteTypeId(cursor.getString(5));
		           
		             
		            dataList.add(contact);
		        } while (cursor.moveToNext());
		    }
		    cursor.close();
		    return dataList;
		}
	    
	    

	    /**
	     * Returns the FavoriteType rows whose QTypeid equals typeid, as text; an empty list means
	     * none match.
	     */
	    public List<PojoFavType> getAllDataTypef(String typeid) {
			List<PojoFavType> dataList = new ArrayList<PojoFavType>();
		    String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type+" Where " + KEY_TypeID_Type + "=?";
		 
		    SQLiteDatabase db = this.getWritableDatabase();
		    // String.valueOf turns a null typeid into the text "null", which matches only rows
		    // storing that text, not SQL NULL.
		    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(typeid) });
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	PojoFavType contact = new PojoFavType();
		        	contact.setQuoteId(cursor.getString(1));
		            contact.setQuoteAuthour(cursor.getString(2));
		            contact.setQuoteTitle(cursor.getString(3));
		            contact.setQuoteDescription(cursor.getString(4));
		           contact.setQuoteTypeId(cursor.getString(5));
		           
		             
		            dataList.add(contact);
		        } while (cursor.moveToNext());
		    }
		    cursor.close();
		    return dataList;
		}
	    
public List<PojoFav> getFavRow(String id) {
			List<PojoFav> dataList = new ArrayList<PojoFav>();
		    // An empty list means the quote is not stored.
		    String selectQuery = "SELECT  * FROM " + TABLE_NAME+ " WHERE " + KEY_FQID + "=?";
		 
		    SQLiteDatabase db = this.getWritableDatabase();
		    // The id is bound as a ? parameter, so quotes or other SQL characters in it are
		    // compared as plain text.
		    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	PojoFav contact = new PojoFav();
		        	contact.setFQL_Id(cursor.getString(1));
		            contact.setFQL_Quotes(cursor.getString(2));
		            contact.setFQL_CatId(cursor.getString(3));
		            contact.setFQL_QId(cursor.getString(4));
		           
		             
		            dataList.add(contact);
		        } while (cursor.moveToNext());
		    }
		    cursor.close();
		    return dataList;
		}

/**
 * Looks up FavoriteType rows by Qid; an empty list means that quote is not stored in this table.
 */
public List<PojoFavType> getFavRowType(String id) {
	List<PojoFavType> dataList = new ArrayList<PojoFavType>();
    String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type+ " WHERE " + KEY_QID_Type + "=?";
 
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
    Log.e("cusror", ""+cursor.getCount());
    if (cursor.moveToFirst()) {
        do {
        	PojoFavType contact = new PojoFavType();
        	contact.setQuoteId(cursor.getString(1));
        	contact.setQuoteAuthour(cursor.getString(2));
        	contact.setQuoteTitle(cursor.getString(3));
        	contact.setQuoteDescription(cursor.getString(4));
           contact.setQuoteTypeId(cursor.getString(5));
           
             
            dataList.add(contact);
        } while (cursor.moveToNext());
    }
    cursor.close();
    return dataList;
}
	 
/**
 * Deletes every Favorite row whose fqid matches the quote's id, so duplicates added by
 * AddtoFavoriteFv all go together.
 */
public void RemoveFav(PojoFav contact) {
       SQLiteDatabase db = this.getWritableDatabase();
       db.delete(TABLE_NAME, KEY_FQID + " = ?",
               new String[] { String.valueOf(contact.getFQL_QId()) });
       db.close();
}
	 
/**
 * Deletes every FavoriteType row whose Qid matches; a quote not stored deletes nothing and raises
 * no error.
 */
public void RemoveFavType(PojoFavType contact) {
    SQLiteDatabase db = this.getWritableDatabase();
    db.delete(TABLE_NAME_Type, KEY_QID_Type + " = ?",
            new String[] { String.valueOf(contact.getQuoteId()) });
    db.close();
}


//======================SQLITE NEW OPEN CLOSE DATABASE =====================//



   public enum DatabaseManager { // It is singleton with enum because singleton foe enum in java is singleton by default
	    INSTANCE;

	    /**
	     * Starts true so the first init opens the database; closeDatabase sets it back to true so
	     * a later init can reopen it.
	     */
	    private boolean isDbClosed = true;
	    DataBaseHelperFave dbHelper;
	    private SQLiteDatabase db;

	    /**
	     * Call before closeDatabase: without init db stays null and closeDatabase does nothing.
	     */
	    public void init(Context ctx) {
	    	dbHelper = new DataBaseHelperFave(ctx);  // initializes DbHelper class, which is database helper.

	        // A second init while open still replaces dbHelper with a new one but keeps db from
	        // the first open.
	        if (isDbClosed) {       // checks if database is already opened.
	            isDbClosed = false;
	            db = dbHelper.getWritableDatabase();    //returns the database in which CRUD operations can be performed.
	        }

	    }
	    public boolean isDatabaseClosed() {
	        return isDbClosed;
	    }
	    /**
	     * Needs both the flag false and db set, so calling it twice or before init does nothing
	     * the second time.
	     */
	    public void closeDatabase() {
	        if (!isDbClosed && db != null) {
	            isDbClosed = true;
	            db.close();      // Closes DB
	            dbHelper.close();
	        }
	    }
	}

}
