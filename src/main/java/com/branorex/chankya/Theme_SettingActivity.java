/*
 * Lists the colour names, each painted on its own toolbar drawable; a tap stores the row index.
 * Toolbars then read THEMES at that index.
 */
package com.branorex.chankya;

import android.graphics.Color;
import android.widget.TextView;

/**
 * The ten toolbar themes, each shown in its colour, in getNight() order.
 */
public class Theme_SettingActivity extends SettingActivity {
	/**
	 * Public and index-aligned with NAMES; the toolbars in QuotesDetailActivity and
	 * SettingActivity take THEMES[getNight()].
	 */
	public static final int[] THEMES = {R.drawable.theme_blueviolet, R.drawable.theme_crimson,
			R.drawable.theme_darkcyan, R.drawable.theme_darkorchid, R.drawable.theme_dodgerblue,
			R.drawable.theme_forestgreen, R.drawable.theme_indigo, R.drawable.theme_mediumpurple,
			R.drawable.theme_orangered, R.drawable.theme_dimgray};
	private static final String[] NAMES = {"Blue Violet", "Crimson", "Dark Cyan", "Dark Orchid",
			"Dodger Blue", "Forest Green", "Indigo", "Medium Purple", "Orange Red", "Dim Gray"};

	@Override
	protected String[] items() {
		return NAMES;
	}

	@Override
	protected void bind(TextView row, int position) {
		row.setBackgroundResource(THEMES[position]);
		// Fixed white text, because each row has a coloured background.
		row.setTextColor(Color.WHITE);
	}

	@Override
	protected void save(int position) {
		AppC.setNight(position);
	}
}
