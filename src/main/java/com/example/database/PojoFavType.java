/*
 * A plain holder of five strings, each with a getter and a setter and no logic. Every field stays
 * null until it is set, and the ids are kept as text with no parsing.
 */
package com.example.database;

/**
 * A bookmark of the "type" kind: a quote with its author, title, text and type id.
 */
public class PojoFavType {
	private String quoteId, quoteAuthour, quoteTitle, quoteDescription, quoteTypeId;

	public String getQuoteId() { return quoteId; }
	public void setQuoteId(String quoteId) { this.quoteId = quoteId; }
	public String getQuoteAuthour() { return quoteAuthour; }
	public void setQuoteAuthour(String quoteAuthour) { this.quoteAuthour = quoteAuthour; }
	public String getQuoteTitle() { return quoteTitle; }
	public void setQuoteTitle(String quoteTitle) { this.quoteTitle = quoteTitle; }
	public String getQuoteDescription() { return quoteDescription; }
	public void setQuoteDescription(String quoteDescription) { this.quoteDescription = quoteDescription; }
	public String getQuoteTypeId() { return quoteTypeId; }
	public void setQuoteTypeId(String quoteTypeId) { this.quoteTypeId = quoteTypeId; }
}
