/*
 * Lists choices in a ListView and applies the tapped one, and subclasses change the rows by
 * overriding items(), bind() and save(). onCreate themes the toolbar and builds an ArrayAdapter
 * over items() whose getView hands each row to bind(). onItemClick calls save() before restarting
 * MainActivity and finishing.
 */
package com.branorex.chankya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

/**
 * The font size screen, and the plain list screen the theme and language screens build on: a tap
 * saves the setting and starts MainActivity afresh, since it reads the settings in onCreate.
 */
public class SettingActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {
	/**
	 * Sizes in sp, kept as text so that one array serves both as row labels and, once parsed, as
	 * the stored value.
	 */
	private static final String[] SIZES = {"12", "14", "16", "18", "20", "24", "28"};
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setBackgroundResource(Theme_SettingActivity.THEMES[AppC.getNight()]);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ListView list = (ListView) findViewById(R.id.lsv_catitem);
		// Rows are recycled, so bind() runs on every getView call and must set everything it
		// changes each time.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				bind(row, position);
				return row;
			}
		});
		list.setOnItemClickListener(this);
	}

	protected String[] items() {
		return SIZES;
	}

	/** Shows each size in itself. */
	protected void bind(TextView row, int position) {
		row.setTextSize(Integer.parseInt(SIZES[position]));
	}

	protected void save(int position) {
		// Stores the chosen size; for example, row 4 saves 20.
		AppC.setFont(Integer.parseInt(SIZES[position]));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		save(position);
		// NEW_TASK together with CLEAR_TASK removes every activity in the task and makes
		// MainActivity its only one, so no screen drawn with the old settings stays behind.
		startActivity(new Intent(this, MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		finish();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
