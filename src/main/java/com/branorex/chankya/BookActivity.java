/*
 * Lists books read from the local database and opens a book's link when its row is tapped.
 * onCreate sets up the toolbar and its background, then starts MYTask. MYTask shows a progress
 * dialog that cannot be cancelled, reads the books off the main thread and then puts a
 * Category_Book_Adapter on the list. The search field in the menu filters that adapter as text is
 * typed, and the menu also leads to AboutActivity.
 */
package com.branorex.chankya;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.Category_Book_Adapter;
import com.example.database.DataBaseHelper;
import com.example.database.PojoBook;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookActivity extends ActionBarActivity {
	Toolbar toolbar;
	ApplicationContextHolder AppC;
	DataBaseHelper db;
	ArrayList<String> allListCatid, allListCatName;
	String allArrayCatid[], allArrayCatname[];
	Category_Book_Adapter adaptercategory;
	/**
	 * Filled only in MYTask.onPostExecute, which is also where the list first gets rows that can
	 * be tapped.
	 */
	ArrayList<PojoBook> itemsList;
	List<PojoBook> arrayOfAllcat;
	ListView listcat;
	int textlength = 0;
	private PojoBook objLatestBean;
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	/**
	 * Created and executed in onCreate, so onDestroy can read its dialog. execute runs
	 * onPreExecute on the main thread before it returns, so pDialog is already set by then.
	 */
	private MYTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.app_name));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppC = ApplicationContextHolder.getAppInstance();
		db = new DataBaseHelper(this);

		listcat = (ListView) findViewById(R.id.lsv_catitem);

		// Values 0 to 9 each pick one toolbar drawable, for example 1 gives theme_crimson; other
		// values leave the layout's background.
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

		allListCatid = new ArrayList<String>();
		allListCatName = new ArrayList<String>();
		allArrayCatid = new String[allListCatid.size()];
		allArrayCatname = new String[allListCatName.size()];
		task = new MYTask();
		task.execute();

		// The tapped row's position indexes itemsList directly to read that book's link. Uri.parse
		// does not validate the text, and the system chooses which app receives the view intent.
		listcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Open the book's link in the browser
				Uri uriUrl = Uri.parse(itemsList.get(position).getQ_BookLink());
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
				startActivity(launchBrowser);
			}
		});

	}



	/**
	 * Inflates the home menu and wires its search field: losing focus collapses the field and
	 * clears its text without submitting.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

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

				// The query is lowercased with the default locale before filtering. The null check
				// covers typing before MYTask has built the adapter, and returning false leaves
				// the default SearchView handling in place.
				final String text = newText.toString().toLowerCase(
						Locale.getDefault());
				if (adaptercategory != null)
					adaptercategory.filter(text);
				return false;

			}
		});
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Up navigation acts like back, the about item opens AboutActivity, and any other item goes to
	 * the superclass, whose answer is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = true;
		switch (menuItem.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.about:
			Intent intab = new Intent(BookActivity.this, AboutActivity.class);
			startActivity(intab);
			break;

		default:
			result = super.onOptionsItemSelected(menuItem);
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// A dialog still loading is dismissed here, so its window does not outlive the screen.
		if (task.pDialog.isShowing())
			task.pDialog.dismiss();
		super.onDestroy();
	}

	private class MYTask extends AsyncTask<Void, Void, ArrayList<PojoBook>> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be dismissed by the user; it closes in onPostExecute, or in onDestroy.
			pDialog = new ProgressDialog(BookActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Runs on a worker thread: getAllTable is called before getAllBook, and the list returned
		 * here reaches onPostExecute on the main thread.
		 */
		@Override
		protected ArrayList<PojoBook> doInBackground(Void... params) {
			db.getAllTable();
			return db.getAllBook();
		}

		/**
		 * Back on the main thread, the dialog is closed first. The result then replaces itemsList,
		 * and a new adapter using the book_row layout is set on the list.
		 */
		@Override
		protected void onPostExecute(ArrayList<PojoBook> result) {
			super.onPostExecute(result);
			pDialog.dismiss();
			itemsList = result;
			adaptercategory = new Category_Book_Adapter(BookActivity.this,
					R.layout.book_row, itemsList);

			listcat.setAdapter(adaptercategory);
		}

	}

}
