package com.example.database;

/**
 * A book from the Hindi database: its title and web link.
 */
public class PojoBook {
	private String Q_BookTitle, Q_BookLink;

	public String getQ_BookTitle() { return Q_BookTitle; }
	public void setQ_BookTitle(String q_BookTitle) { Q_BookTitle = q_BookTitle; }
	public String getQ_BookLink() { return Q_BookLink; }
	public void setQ_BookLink(String q_BookLink) { Q_BookLink = q_BookLink; }
}
