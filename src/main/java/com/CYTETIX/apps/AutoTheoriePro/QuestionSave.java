/*
 * Holds a saved question: an int ID plus database id, date and question text strings, each with a
 * getter and setter; the three-argument constructor leaves ID at 0.
 */
package com.CYTETIX.apps.AutoTheoriePro;

public class QuestionSave {
	private int ID;
	 private String DB_ID=""; 
	 private String DATE="";
	 private String Q_TXT="";

	public String getQ_TXT() {
		return Q_TXT;
	}
	public void setQ_TXT(String q_TXT) {
		Q_TXT = q_TXT;
	}
	public int getID() {
		return ID;
	}
	public QuestionSave() {
	}
	public QuestionSave(String dbid, String date,String Text) {
		super();
		this.DB_ID = dbid;
		this.DATE = date;
		this.Q_TXT=Text;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getDB_ID() {
		return DB_ID;
	}
	public void setDB_ID(String dB_ID) {
		DB_ID = dB_ID;
	}
	public String getDATE() {
		return DATE;
	}
	public void setDATE(String dATE) {
		DATE = dATE;
	}
	
	
}
