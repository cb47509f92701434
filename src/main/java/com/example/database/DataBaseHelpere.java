package com.example.database;

import android.content.Context;

/**
 * The English sayings, from the asset chanakya_english.sql.
 */
public class DataBaseHelpere extends DataBaseHelper {
	public DataBaseHelpere(Context context) {
		super(context, "chanakya_english");
	}
}
