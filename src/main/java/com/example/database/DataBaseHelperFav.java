package com.example.database;

import android.content.Context;

/**
 * The Hindi bookmarks: DataBaseHelperFave's tables in their own database file, AddtoFav.
 */
public class DataBaseHelperFav extends DataBaseHelperFave {
	public DataBaseHelperFav(Context context) {
		super(context, "AddtoFav");
	}
}
