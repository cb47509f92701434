/*
 * A mutable holder filled by DataBaseHelper. getAllContacts sets only the three Q_ fields and
 * getAllContactsList only the four QL_ fields, so the rest stay null. Every value, ids included,
 * is a string as read from the cursor.
 */
package com.example.database;

/**
 * A chapter (Q_ fields) or one of its sayings (QL_ fields), as the quote helpers read them.
 */
public class Pojo {
	private String Q_CatId, Q_CatName, QTableName, QL_Id, QL_Quotes, QL_CatId, QL_QId;

	public String getQ_CatId() { return Q_CatId; }
	public void setQ_CatId(String q_CatId) { Q_CatId = q_CatId; }
	public String getQ_CatName() { return Q_CatName; }
	public void setQ_CatName(String q_CatName) { Q_CatName = q_CatName; }
	public String getQTableName() { return QTableName; }
	public void setQTableName(String qTableName) { QTableName = qTableName; }
	public String getQL_Id() { return QL_Id; }
	public void setQL_Id(String qL_Id) { QL_Id = qL_Id; }
	public String getQL_Quotes() { return QL_Quotes; }
	public void setQL_Quotes(String qL_Quotes) { QL_Quotes = qL_Quotes; }
	public String getQL_CatId() { return QL_CatId; }
	public void setQL_CatId(String qL_CatId) { QL_CatId = qL_CatId; }
	public String getQL_QId() { return QL_QId; }
	public void setQL_QId(String qL_QId) { QL_QId = qL_QId; }
}
