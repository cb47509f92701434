/*
 * Pages through the sayings passed in the starting intent as four index-aligned string arrays,
 * renders each saying's text as HTML and keeps the current index in position. onCreate picks the
 * bookmark helper by language, finds the start index and wires the buttons. Every later change
 * goes through onClick, which moves position or writes a bookmark and then calls show() to redraw
 * the text, counter, buttons and check box. Exactly one of db and dbg is set, and each bookmark
 * call chooses between them by testing db for null.
 */
package com.branorex.chankya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.database.DataBaseHelperFav;
import com.example.database.DataBaseHelperFave;
import com.example.database.DataBaseHelperFavg;
import com.example.database.PojoFav;
import com.example.util.ApplicationContextHolder;

/**
 * Shows one saying at a time from the parallel arrays QID, QDETAIL, QCATID and QLID, starting on
 * the one whose QLID equals POSITION (else the first), with Previous / Next and a bookmark toggle
 * in the current language's bookmarks.
 */
public class QuotesDetailActivity extends ActionBarActivity implements View.OnClickListener {
	/**
	 * The shared settings object; onCreate reads the theme, language and font from it.
	 */
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();
	// Hindi (DataBaseHelperFav) or English bookmarks; dbg holds the Gujarati ones.
	DataBaseHelperFave db;
	DataBaseHelperFavg dbg;
	/**
	 * Entry i of each array describes the same saying. QLID holds the number matched against
	 * POSITION, and it is also the key for bookmark lookups.
	 */
	String allArrayQId[], allArrayQDetails[], allArrayQCatId[], allArrayQLId[];
	/**
	 * Index into the arrays; it stays 0 when no QLID matches, so the first saying shows.
	 */
	int position;
	TextView txtQuote;
	Button btnPrev, btnNext;
	CheckBox chkFav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quotes_detail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setBackgroundResource(Theme_SettingActivity.THEMES[AppC.getNight()]);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		int lang = AppC.getLanguage();
		if (lang == 0) {
			db = new DataBaseHelperFav(this);
		} else if (lang == 1) {
			db = new DataBaseHelperFave(this);
		} else {
			dbg = new DataBaseHelperFavg(this);
		}

		Intent intent = getIntent();
		allArrayQId = intent.getStringArrayExtra("QID");
		allArrayQDetails = intent.getStringArrayExtra("QDETAIL");
		allArrayQCatId = intent.getStringArrayExtra("QCATID");
		allArrayQLId = intent.getStringArrayExtra("QLID");
		// POSITION is an int but QLID holds strings, so it is turned into text for the comparison.
		// For example, POSITION 7 matches the entry "7", and an absent extra looks for "0".
		String start = String.valueOf(intent.getIntExtra("POSITION", 0));
		for (int i = 0; i < allArrayQLId.length; i++) {
			if (allArrayQLId[i].equals(start)) {
				position = i;
				break;
			}
		}

		txtQuote = (TextView) findViewById(R.id.text_quote);
		int font = AppC.getFont();
		// setTextSize takes sp here, so a stored 20 gives 20 sp text.
		txtQuote.setTextSize(font == 0 ? 16 : font);
		btnPrev = (Button) findViewById(R.id.btn_prev);
		btnNext = (Button) findViewById(R.id.btn_next);
		chkFav = (CheckBox) findViewById(R.id.chk_fav);
		btnPrev.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		chkFav.setOnClickListener(this);
		show();
	}

	private void show() {
		// any is false only when the arrays are empty, because position starts in range and the
		// disabled buttons keep it there. In that case the text and subtitle are cleared and the
		// check box is disabled.
		boolean any = position < allArrayQLId.length;
		txtQuote.setText(any ? Html.fromHtml(allArrayQDetails[position]) : "");
		// The counter starts at 1, so index 2 of 10 sayings reads 3/10.
		getSupportActionBar().setSubtitle(any ? (position + 1) + "/" + allArrayQLId.length : null);
		btnPrev.setEnabled(position > 0);
		// Next is off on the last saying: with 10 sayings, position 9 gives 9 + 1 < 10, which is
		// false.
		btnNext.setEnabled(position + 1 < allArrayQLId.length);
		chkFav.setEnabled(any);
		// The box is checked when the helper returns a non-empty result for this saying's QLID.
		// The && skips the lookup when there is nothing to index.
		chkFav.setChecked(any && !(db != null ? db.getFavRow(allArrayQLId[position])
				: dbg.getFavRow(allArrayQLId[position])).isEmpty());
	}

	@Override
	public void onClick(View v) {
		// Prev and Next only move the index; their enabled states keep it inside the arrays.
		if (v == btnPrev) {
			position--;
		} else if (v == btnNext) {
			position++;
		} else {
			// A CheckBox flips before its listener runs, so isChecked() gives the new state:
			// checked adds the bookmark and unchecked removes it.
			PojoFav fav = new PojoFav();
			fav.setFQL_Id(allArrayQId[position]);
			fav.setFQL_Quotes(allArrayQDetails[position]);
			fav.setFQL_CatId(allArrayQCatId[position]);
			fav.setFQL_QId(allArrayQLId[position]);
			if (chkFav.isChecked()) {
				if (db != null) db.AddtoFavoriteFv(fav); else dbg.AddtoFavoriteFv(fav);
			} else {
				if (db != null) db.RemoveFav(fav); else dbg.RemoveFav(fav);
			}
		}
		// Redraws after every click. After a bookmark change this re-reads the database, so the
		// box shows what was actually stored.
		show();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up behaves like Back and returns to whatever screen opened this one.
		onBackPressed();
		return true;
	}
}
