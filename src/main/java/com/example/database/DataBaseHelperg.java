package com.example.database;

import android.content.Context;

/**
 * The Gujarati sayings, from the asset chanakya_gujarati.sql.
 */
public class DataBaseHelperg extends DataBaseHelper {
	public DataBaseHelperg(Context context) {
		super(context, "chanakya_gujarati");
	}
}
