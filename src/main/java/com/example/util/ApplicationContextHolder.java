package com.example.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.branorex.chankya.AnalyticsTrackers;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the settings every screen reads (language, theme, font size), kept in
 * SharedPreferences across starts, and sends screen views to the APP tracker.
 */
public class ApplicationContextHolder extends Application {
	private static ApplicationContextHolder mInstance;
	private SharedPreferences prefs;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		prefs = getSharedPreferences("settings", MODE_PRIVATE);
		AnalyticsTrackers.initialize(this);
	}

	public static synchronized ApplicationContextHolder getInstance() {
		return mInstance;
	}

	public static synchronized ApplicationContextHolder getAppInstance() {
		return mInstance;
	}

	/** 0 Hindi, 1 English, 2 Gujarati. */
	public int getLanguage() {
		return prefs.getInt("language", 0);
	}

	public void setLanguage(int language) {
		prefs.edit().putInt("language", language).apply();
	}

	/** The theme, 0 to 9, in the order of the screens' toolbar colours. */
	public int getNight() {
		return prefs.getInt("night", 0);
	}

	public void setNight(int night) {
		prefs.edit().putInt("night", night).apply();
	}

	/** The text size in sp; 0 means the default, 16. */
	public int getFont() {
		return prefs.getInt("font", 0);
	}

	public void setFont(int font) {
		prefs.edit().putInt("font", font).apply();
	}

	public void trackScreenView(String screenName) {
		Tracker t = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
		t.setScreenName(screenName);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
