/*
 * Shows the home screen: a searchable list of chapter categories from one of three
 * language-specific database helpers, a navigation drawer, toolbar theming, an interstitial ad and
 * a repeating alarm. onCreate reads the language from ApplicationContextHolder, creates only the
 * matching helper (db, dbe or dbg) and starts MYTask, whose onPostExecute fills itemsList and the
 * adapter. A row tap later reads itemsList and the same helper to gather that chapter's quotes
 * into four parallel arrays for QuotesDetailActivity. The language value must stay the same across
 * these steps, because each branch uses only the helper its own test selects. The drawer is
 * rebuilt on each onResume so its bookmark count stays current.
 */
package com.branorex.chankya;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.banane.alarm.AlarmReceiver;
import com.example.adapter.Category_Shatiya_Adapter;
import com.example.adapter.LeftNavAdapter;
import com.example.database.DataBaseHelper;
import com.example.database.DataBaseHelperFav;
import com.example.database.DataBaseHelperFave;
import com.example.database.DataBaseHelperFavg;
import com.example.database.DataBaseHelpere;
import com.example.database.DataBaseHelperg;
import com.example.database.Pojo;
import com.example.item.Feed;
import com.example.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;


public class MainActivity extends ActionBarActivity {
    private static final String TAG = "BANANEALARM";
    Toolbar toolbar;

    ListView listcat;
    DataBaseHelper db;
    DataBaseHelperg dbg;
    DataBaseHelpere dbe;
    Pojo pojo;
    List<Pojo> arrayOfAllcat;
    Category_Shatiya_Adapter adaptercategory;
    ProgressDialog pDialog;
    /**
     * Categories delivered by MYTask.onPostExecute. The adapter is built over this same list, and
     * row positions in listcat are looked up in it.
     */
    ArrayList<Pojo> itemsList;
    List<Pojo> allData;

    /**
     * Parallel arrays sent to QuotesDetailActivity. Entry j of each array describes the same
     * quote, in the order the helper returned the quotes.
     */
    String[] allArrayQId, allArrayQDetails, allArrayQCatId, allArrayQLId, allArrayCatid, allArrayCatname;
    ArrayList<String> allListQId, allListQDetails, allListQCatId, allListQLId, allListCatid,allListCatName;
    private Pojo objLatestBean;


    // NavDrawer
    private DrawerLayout drawerLayout;
    private ListView drawerLeft;
    private ActionBarDrawerToggle drawerToggle;


    // Advertisement
    private AdView mAdView;
    private InterstitialAd mInterstitial;
    int textlength = 0;


    // AlarmManger
    PendingIntent pendingIntent;
    public AlarmManager alarmManager;
    Intent alarmIntent;
    static final String NOTIFICATION_COUNT = "notificationCount";
    int mNotificationCount;


    /**
     * Shared settings source. The language (0, 1 or any other value) and the theme index are read
     * from it in several places in this class.
     */
    ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getString(R.string.app_name1));


        // DataBase Calling

        int language = AppC.getLanguage();
        // Language 0 selects DataBaseHelper, 1 selects DataBaseHelpere, and any other value falls
        // through to DataBaseHelperg. MYTask and the row listener repeat this same test, so they
        // reach only the helper created here, as long as the language is unchanged.
        if (language == 0) {
            toolbar.setTitle(getString(R.string.app_name1));
            db = new DataBaseHelper(this);
        } else if (language == 1) {
            toolbar.setTitle(getString(R.string.app_name));

            dbe = new DataBaseHelpere(this);
        } else {
            toolbar.setTitle(getString(R.string.app_name2));
            dbg = new DataBaseHelperg(this);

        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ListView

        listcat = (ListView) findViewById(R.id.lsv_cat);


        // GOOGLE ANALYCAL

        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        ApplicationContextHolder.getInstance().trackScreenView("Chanakya Niti Home Screen");


        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);
        // The listener is attached right after loadAd. The interstitial is shown as soon as it
        // finishes loading rather than being held for a later moment.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });

        // Drawer
        setupDrawer();

       // Theme Change


        if (AppC.getNight() == 0) {
            toolbar.setBackgroundResource(R.drawable.theme_blueviolet);
        }
        else if (AppC.getNight() == 1) {
            toolbar.setBackgroundResource(R.drawable.theme_crimson);
        }
        else if (AppC.getNight() == 2) {
            toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
        }
        else if (AppC.getNight() == 3) {
            toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
        }
        else if (AppC.getNight() == 4) {
            toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
        }
        else if (AppC.getNight() == 5) {
            toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
        }
        else if (AppC.getNight() == 6) {
            toolbar.setBackgroundResource(R.drawable.theme_indigo);
        }
        else if (AppC.getNight() == 7) {
            toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
        }
        else if (AppC.getNight() == 8) {
            toolbar.setBackgroundResource(R.drawable.theme_orangered);
        }
        else if (AppC.getNight() == 9) {
            toolbar.setBackgroundResource(R.drawable.theme_dimgray);
        }


        // Category ListView


        allListCatid = new ArrayList<>();
        allListCatName = new ArrayList<>();


        allArrayCatid = new String[allListCatid.size()];
        allArrayCatname = new String[allListCatName.size()];


        // Fetching Categories
        MYTask loadData = new MYTask();
        // Categories load off the main thread. The list has no adapter, and so no rows to tap,
        // until onPostExecute runs.
        loadData.execute();


        // Onclick Listener
        listcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes itemsList, which onPostExecute assigned before any row could
                // exist.
                objLatestBean = itemsList.get(position);
                objLatestBean.getQ_CatId()
                        .toString();
                objLatestBean.getQ_CatName()
                        .toString();

                // The table name stored on the category row tells the helper which table to read
                // quotes from.
                String tablename = objLatestBean.getQTableName()
                        .toString();
                Log.e("tablename",tablename);


                allListQId = new ArrayList<>();
                allListQDetails = new ArrayList<>();
                allListQCatId = new ArrayList<>();
                allListQLId = new ArrayList<>();

                // These arrays start at length zero. Each toArray call below gets an array too
                // short for the list, so it returns a fresh array of exact size.
                allArrayQId = new String[allListQId.size()];
                allArrayQDetails = new String[allListQDetails.size()];
                allArrayQCatId = new String[allListQCatId.size()];
                allArrayQLId = new String[allListQLId.size()];

                int language = AppC.getLanguage();
                if (language == 0) {

                    // The tapped row's own chapter id, which stays right when a search has
                    // filtered the list. This relies on the same language value that picked the
                    // helper in onCreate.
                    allData = db.getAllContactsList(objLatestBean.getQ_CatId(), tablename);
                } else if (language == 1) {
                    allData = dbe.getAllContactsList(objLatestBean.getQ_CatId(), tablename);
                } else {

                    allData = dbg.getAllContactsList(objLatestBean.getQ_CatId(), tablename);
                }
                // Copies each quote's four fields into the parallel lists and refreshes the arrays
                // after every add. With three quotes, each array is reallocated three times and
                // ends at length 3. An empty result sends four empty arrays.
                for (int j = 0; j < allData.size(); j++) {
                    // This local hides the field of the same name inside the loop; the field still
                    // holds the tapped category.
                    Pojo objLatestBean = allData.get(j);
                    allListQId.add(objLatestBean.getQL_Id());
                    allArrayQId = allListQId.toArray(allArrayQId);

                    allListQDetails.add(objLatestBean.getQL_Quotes());
                    allArrayQDetails = allListQDetails.toArray(allArrayQDetails);

                    allListQCatId.add(objLatestBean.getQL_CatId());
                    allArrayQCatId = allListQCatId.toArray(allArrayQCatId);

                    allListQLId.add(objLatestBean.getQL_QId());
                    allArrayQLId = allListQLId.toArray(allArrayQLId);

                    Log.e(objLatestBean.getQL_Id(), objLatestBean.getQL_Id());

                    Log.e(objLatestBean.getQL_Quotes(), objLatestBean.getQL_Quotes());

                    Log.e(objLatestBean.getQL_CatId(), objLatestBean.getQL_CatId());

                    Log.e(objLatestBean.getQL_QId(), objLatestBean.getQL_QId());


                }


                Intent intshow = new Intent(MainActivity.this, QuotesDetailActivity.class);
                // One-based: tapping the first visible row sends 1, and the third sends 3.
                intshow.putExtra("POSITION", position + 1);
                intshow.putExtra("QID", allArrayQId);
                intshow.putExtra("QDETAIL", allArrayQDetails);
                intshow.putExtra("QCATID", allArrayQCatId);
                intshow.putExtra("QLID",allArrayQLId);
                startActivity(intshow);

            }
        });


        setAlarm();
    }

    /**
     * Schedules the AlarmReceiver broadcast. The same request code and intent yield the same
     * PendingIntent each time, and setRepeating replaces any alarm already set for it, so calling
     * this from every onCreate does not stack alarms.
     */
    public void setAlarm()
    {
        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmIntent = new Intent(this,AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(this,0,alarmIntent,0);

        Calendar firingCal= Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();

        // HOUR is the 12-hour field, so the current AM/PM half is kept. At 09:00 the target
        // becomes 10:00 that morning; at 15:00 it becomes 22:00 that evening.
        firingCal.set(Calendar.HOUR, 10); // At the hour you wanna fire
        firingCal.set(Calendar.MINUTE, 0); // Particular minute
        firingCal.set(Calendar.SECOND, 0); // particular second

        long intendedTime = firingCal.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();


        // A target equal to now counts as still ahead. If the target has passed, for example 10:00
        // when it is now 11:30, it moves to 10:00 the next day. The alarm then repeats every 12
        // hours (INTERVAL_DAY/2) on the RTC clock, which does not wake a sleeping device.
        if (intendedTime >= currentTime){
            // set from today
            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY/2, pendingIntent);
        } else{
            // set from next day
            firingCal.add(Calendar.DAY_OF_MONTH, 1); // add one day
            intendedTime = firingCal.getTimeInMillis();
            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY/2, pendingIntent);

        }

    }
    // Background Task

    private class MYTask extends AsyncTask<Void, Void, ArrayList<Pojo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground starts. onPause may dismiss it and
            // set it to null while the task is still running.
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            if (pDialog != null) {
                pDialog.show();
            }
        }

        @Override
        protected ArrayList<Pojo> doInBackground(Void... params) {

            // Uses the same language test as onCreate, so the helper read here is the one onCreate
            // created.
            ArrayList<Pojo> arrayOfAllcat = null;
            int language = AppC.getLanguage();
            if (language == 0) {
                arrayOfAllcat = db.getAllContacts();
            } else if (language == 1) {

                arrayOfAllcat = dbe.getAllContacts();

            } else {
                arrayOfAllcat = dbg.getAllContacts();
            }

            return arrayOfAllcat;
        }

        @Override
        protected void onPostExecute(ArrayList<Pojo> result) {
            super.onPostExecute(result);
            // The null check covers onPause having already dismissed and cleared the dialog during
            // the load.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // This list becomes the backing data for both the adapter and the row listener's
            // position lookups.
            itemsList = result;

            adaptercategory = new Category_Shatiya_Adapter(
                    MainActivity.this, R.layout.title_row,
                    itemsList);

            listcat.setAdapter(adaptercategory);

        }

    }

    private int getInterval() {

        int hour = 3;
        int repeatMS = 2 * 60 * 60 * 1000 * hour;
        return repeatMS;

    }


    // Search


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.

        getMenuInflater().inflate(R.menu.home, menu);


        // The SearchView is the action view of the search menu item, so it exists only after the
        // menu above is inflated.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Losing focus collapses the search item and clears the typed text without
                // submitting it.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Lower-cased with the device locale before filtering. While the adapter is still
                // null (categories not yet loaded), typing changes nothing.
                String text = newText.toString().toLowerCase(Locale.getDefault());

                if (adaptercategory != null) {
                    adaptercategory.filter(text);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override


    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        // About and Books open their screens and report the item as handled. Every other id is
        // passed to the superclass.
        switch (menuItem.getItemId()) {

            case R.id.about:
                Intent intab = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intab);
                result = true;
                break;

            case R.id.books:
                startActivity(new Intent(MainActivity.this, BookActivity.class));
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(menuItem);
                break;
        }
        return result;

    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;
        // Back is intercepted: returning true stops the default finish, and the dialog decides
        // instead. Yes finishes the activity; Rate App opens the store listing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.app_name));
            alert.setIcon(R.drawable.app_icon);
            alert.setMessage("Are You Sure You Want To Quit?");
            alert.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            finish();
                        }
                    });
            alert.setNegativeButton("Rate App",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            String appName = getPackageName();

                            // Tries the market: scheme first. If no app handles it, the
                            // ActivityNotFoundException leads to the web listing for the same
                            // package name.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                            }

                        }
                    });

            alert.show();
            result = true;

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // Passing the toolbar lets the toggle draw its icon there and open or close the drawer
        // when that icon is tapped.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(R.string.app_name);
                syncState();
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                syncState();
            }


        };
        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);
        // Starts with the drawer shut. The list is built here, and onResume builds it again, so
        // the first launch builds it twice.
        drawerLayout.closeDrawers();
        setupLeftNavDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the Bookmark badge reflects bookmark changes made while this
        // activity was in the background.
        setupLeftNavDrawer();

    }

    private void setupLeftNavDrawer() {
        drawerLeft = (ListView) findViewById(R.id.left_drawer);

        getLayoutInflater().inflate(R.layout.left_nav_header, null);

        ArrayList<Feed> al = new ArrayList<Feed>();


        // Drawer Entries
        int language = AppC.getLanguage();
        // Each language branch adds the same eight entries in the same order, and the click
        // listener relies on that order. Only the Bookmark entry carries a badge, taken from that
        // language's favourites helper. A language other than 0, 1 or 2 leaves the drawer empty.
        if (language == 0) {

            DataBaseHelperFav db = new DataBaseHelperFav(this);
            int count = db.getProfilesCount();

            al.add(new Feed("चाणक्य परिचय", null));
            al.add(new Feed("बुकमार्क", null, true, String.valueOf(count)));
            al.add(new Feed("फ़ॉन्ट बदलें", null));
            al.add(new Feed("थीम बदलें", null));
            al.add(new Feed("भाषा बदलो", null));
            al.add(new Feed("हमसे संपर्क करें", null));
            al.add(new Feed("रेट करो ", null));
            al.add(new Feed("समाप्ति", null));
        } else if (language == 1) {

            DataBaseHelperFave dbe = new DataBaseHelperFave(this);
            int count = dbe.getProfilesCount();

            al.add(new Feed("Inroduction", null));
            al.add(new Feed("Bookmark", null, true, String.valueOf(count)));
            al.add(new Feed("Change Font", null));
            al.add(new Feed("Change Theme", null));
            al.add(new Feed("Change Language", null));
            al.add(new Feed("Contact Us", null));
            al.add(new Feed("Rate App", null));
            al.add(new Feed("Exit", null));
        } else if (language == 2) {

            DataBaseHelperFavg dbg = new DataBaseHelperFavg(this);
            int count = dbg.getProfilesCount();

            al.add(new Feed("પરિચય", null));
            al.add(new Feed("બુકમાર્ક", null, true, String.valueOf(count)));
            al.add(new Feed("ફોન્ટ બદલો", null));
            al.add(new Feed("થીમ બદલો", null));
            al.add(new Feed("ભાષા બદલો", null));
            al.add(new Feed("અમારો સંપર્ક કરો", null));
            al.add(new Feed("રેટ  આપો", null));
            al.add(new Feed("બહાર નીકળો", null));


        }

        LeftNavAdapter adp = new LeftNavAdapter(this, al, true);
        drawerLeft.setAdapter(adp);

        drawerLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the entry order: 0 intro, 1 bookmarks, 2 font, 3 theme, 4
                // language, 5 contact, 6 rate, 7 exit. Positions 0 to 5 close the drawer before
                // starting their intent, so it is shut when the user returns.
                if (position == 0) {
                    Intent intentfav = new Intent(MainActivity.this, InfoActivity.class);
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intentfav);

                }
                if (position == 1) {
                    Intent intentfav = new Intent(MainActivity.this, Favoritet_Activity.class);
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intentfav);

                }

                if (position == 2) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intent);

                }
                if (position == 3) {

                    Intent intent = new Intent(MainActivity.this, Theme_SettingActivity.class);
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intent);


                }
                if (position == 4) {


                    Intent intent = new Intent(MainActivity.this, SelectActivity.class);
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intent);


                }

                if (position == 5) {
                    // Opens a mail composer addressed to the feedback address resource, with the
                    // app name as the subject and an empty body.
                    Intent intentfeedback = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.drawerfeedback_mail)));
                    intentfeedback.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    intentfeedback.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(""));
                    drawerLayout.closeDrawer(drawerLeft);
                    startActivity(intentfeedback);
                }

                if (position == 6) {
                    String appName = getPackageName();


                    // Uses the same market-then-web fallback as the back-key dialog.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                    }
                }
                if (position == 7) {
                    // Finishes this activity directly, without the confirmation the back key
                    // shows.
                    finish();

                }
            }
        });
    }


    /* Dismiss the loading dialog when the page is paused */
    @Override
    protected void onPause() {
        super.onPause();
        if (pDialog != null)
            pDialog.dismiss();
        // Setting the field to null lets a still-running MYTask skip its dismiss, and a later load
        // creates a new dialog.
        pDialog = null;
    }

}
