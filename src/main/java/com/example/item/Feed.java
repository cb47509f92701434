package com.example.item;

/**
 * A drawer entry: its title, a second value the drawer leaves null, and an optional counter.
 */
public class Feed {
	private final String title, counter;
	private final boolean counterVisible;

	public Feed(String title, String desc) {
		this(title, desc, false, null);
	}

	public Feed(String title, String desc, boolean counterVisible, String counter) {
		this.title = title;
		this.counterVisible = counterVisible;
		this.counter = counter;
	}

	public String getTitle() {
		return title;
	}

	public String getCounter() {
		return counter;
	}

	public boolean isCounterVisible() {
		return counterVisible;
	}
}
