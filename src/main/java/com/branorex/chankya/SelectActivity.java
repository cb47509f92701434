/*
 * Reuses SettingActivity's list with three language names; a tap stores the row index as the
 * language and restarts MainActivity.
 */
package com.branorex.chankya;

import android.widget.TextView;

/**
 * The language screen, in getLanguage() order.
 */
public class SelectActivity extends SettingActivity {
	private static final String[] LANGUAGES = {"हिन्दी", "English", "ગુજરાતી"};

	@Override
	protected String[] items() {
		return LANGUAGES;
	}

	@Override
	protected void bind(TextView row, int position) {
	}

	@Override
	protected void save(int position) {
		AppC.setLanguage(position);
	}
}
