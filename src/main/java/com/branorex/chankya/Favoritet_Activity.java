/*
 * Shows the bookmarked quotes for the current language and opens the detail screen for a tapped
 * one. The language code from AppC picks both the toolbar title and which bookmark helper is read:
 * 0 uses db, 1 uses dbe and any other value uses dbg. onCreate loads the list once and onResume
 * loads it again. onResume then rebuilds four parallel string arrays that the click handler sends
 * to QuotesDetailActivity, and the menu's search field filters the adapter as the user types.
 */
package com.branorex.chankya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.FavoriteAdapter;
import com.example.database.DataBaseHelperFav;
import com.example.database.DataBaseHelperFave;
import com.example.database.DataBaseHelperFavg;
import com.example.database.PojoFav;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Favoritet_Activity extends ActionBarActivity {


	Toolbar toolbar;
	DataBaseHelperFav db;
	DataBaseHelperFave dbe;
	DataBaseHelperFavg dbg;
	TextView txt_no;
	int textlength = 0;
	/**
	 * Assigned from getAppInstance when the activity is constructed and again in onCreate;
	 * onCreate reads getLanguage before that second assignment.
	 */
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();
	ListView lsv;
	FavoriteAdapter adapter;
	List<PojoFav> allData;
	PojoFav pojo;
	ArrayList<String> allListQId, allListQDetails, allListQCatId, allListQLId;
	/**
	 * Parallel arrays rebuilt in onResume: index i of each holds a field of the i-th bookmark in
	 * allData, and all four have allData's length.
	 */
	String allArrayQId[], allArrayQDetails[], allArrayQCatId[], allArrayQLId[];
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_activity);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		int lang = AppC.getLanguage();
		// Language codes 0 and 1 each have their own title; every other value falls to the third
		// title.
		if (lang == 0) {
			toolbar.setTitle("बुकमार्क");
		} else if (lang == 1) {
			toolbar.setTitle("Bookmark");
		} else {
			toolbar.setTitle("બુકમાર્ક");
		}
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		AppC = ApplicationContextHolder.getAppInstance();
		lsv = (ListView) findViewById(R.id.lsv_favorite);
		txt_no = (TextView) findViewById(R.id.textView1);
		db = new DataBaseHelperFav(this);
		dbe = new DataBaseHelperFave(this);
		dbg = new DataBaseHelperFavg(this);
		if (lang == 0) {
			allData = db.getAllData();
		} else if (lang == 1) {
			allData = dbe.getAllData();
		} else {
			allData = dbg.getAllData();
		}
		adapter = new FavoriteAdapter(this, R.layout.item_quoteslist, allData);
		lsv.setAdapter(adapter);

		// Values 0 to 9 each pick one toolbar drawable, for example 9 gives theme_dimgray; other
		// values keep the layout's background.
		if (AppC.getNight() == 0) {
			toolbar.setBackgroundResource(R.drawable.theme_blueviolet);

		} else if (AppC.getNight() == 1) {
			toolbar.setBackgroundResource(R.drawable.theme_crimson);
		} else if (AppC.getNight() == 2) {
			toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
		} else if (AppC.getNight() == 3) {
			toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
		} else if (AppC.getNight() == 4) {
			toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
		} else if (AppC.getNight() == 5) {
			toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
		} else if (AppC.getNight() == 6) {
			toolbar.setBackgroundResource(R.drawable.theme_indigo);
		} else if (AppC.getNight() == 7) {
			toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
		} else if (AppC.getNight() == 8) {
			toolbar.setBackgroundResource(R.drawable.theme_orangered);
		} else if (AppC.getNight() == 9) {
			toolbar.setBackgroundResource(R.drawable.theme_dimgray);
		}

		// The empty-list message shows only when there are no bookmarks; INVISIBLE hides it but
		// keeps its space in the layout.
		if (allData.size() == 0) {
			txt_no.setVisibility(View.VISIBLE);
		} else {
			txt_no.setVisibility(View.INVISIBLE);
		}

		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// POSITION carries the tapped bookmark's FQL_QId parsed as an int, not the row
				// index. parseInt throws NumberFormatException if that text is not a whole number.
				// The four arrays come from the last onResume, which always runs before the list
				// can be tapped.
				pojo = allData.get(position);
				int pos = Integer.parseInt(pojo.getFQL_QId());
				Intent intshow = new Intent(Favoritet_Activity.this,
						QuotesDetailActivity.class);
				intshow.putExtra("POSITION", pos);
				intshow.putExtra("QID", allArrayQId);
				intshow.putExtra("QDETAIL", allArrayQDetails);
				intshow.putExtra("QCATID", allArrayQCatId);
				intshow.putExtra("QLID", allArrayQLId);
				startActivity(intshow);

			}
		});

	}

	/**
	 * Reloads the bookmarks each time the screen returns to the foreground, so the list, its
	 * adapter and the empty message follow the helper's current rows rather than the ones read in
	 * onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		int lang = AppC.getLanguage();
		if (lang == 0) {
			allData = db.getAllData();
		} else if (lang == 1) {
			allData = dbe.getAllData();
		} else {
			allData = dbg.getAllData();
		}
		adapter = new FavoriteAdapter(this, R.layout.item_quoteslist, allData);
		lsv.setAdapter(adapter);
		if (allData.size() == 0) {
			txt_no.setVisibility(View.VISIBLE);
		} else {
			txt_no.setVisibility(View.INVISIBLE);
		}

		allListQId = new ArrayList<String>();
		allListQDetails = new ArrayList<String>();
		allListQCatId = new ArrayList<String>();
		allListQLId = new ArrayList<String>();

		allArrayQId = new String[allListQId.size()];
		allArrayQDetails = new String[allListQDetails.size()];
		allArrayQCatId = new String[allListQCatId.size()];
		allArrayQLId = new String[allListQLId.size()];

		// Rebuild the arrays handed to the detail screen
		for (int j = 0; j < allData.size(); j++) {
			PojoFav objLatestBean = allData.get(j);
			allListQId.add(objLatestBean.getFQL_Id());
			allArrayQId = allListQId.toArray(allArrayQId);
			allListQDetails.add(objLatestBean.getFQL_Quotes());
			allArrayQDetails = allListQDetails.toArray(allArrayQDetails);
			allListQCatId.add(objLatestBean.getFQL_CatId());
			allArrayQCatId = allListQCatId.toArray(allArrayQCatId);
			allListQLId.add(objLatestBean.getFQL_QId());
			allArrayQLId = allListQLId.toArray(allArrayQLId);
		}
	}

	/**
	 * Inflates the fav_search menu; when the search field loses focus it collapses and its text is
	 * cleared without submitting.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.fav_search, menu);
		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);
		searchView
				.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							searchMenuItem.collapseActionView();
							searchView.setQuery("", false);
						}
					}
				});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Lowercased with the default locale before filtering; submitting does nothing
				// extra, because filtering already follows each change.
				String text = newText.toString().toLowerCase(Locale.getDefault());
				if (adapter != null)
					adapter.filter(text);
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Up navigation acts like back; any other item is left to the superclass, and its answer is
	 * returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = true;
		switch (menuItem.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			break;

		default:
			result = super.onOptionsItemSelected(menuItem);
		}
		return result;
	}

}
