package com.example.database;

/**
 * A bookmarked saying: its id, text, chapter id and its number through the book (FQL_QId).
 */
public class PojoFav {
	private String FQL_Id, FQL_Quotes, FQL_CatId, FQL_QId;

	public String getFQL_Id() { return FQL_Id; }
	public void setFQL_Id(String fQL_Id) { FQL_Id = fQL_Id; }
	public String getFQL_Quotes() { return FQL_Quotes; }
	public void setFQL_Quotes(String fQL_Quotes) { FQL_Quotes = fQL_Quotes; }
	public String getFQL_CatId() { return FQL_CatId; }
	public void setFQL_CatId(String fQL_CatId) { FQL_CatId = fQL_CatId; }
	public String getFQL_QId() { return FQL_QId; }
	public void setFQL_QId(String fQL_QId) { FQL_QId = fQL_QId; }
}
