package com.CYTETIX.apps.AutoTheoriePro;

/**
 * Holds a saved exam result's type, date and score, all defaulting to empty strings. ID is set
 * separately.
 */
public class ResultSave {
	private int ID;
	private String Type = "";
	private String Date = "";
	private String Score = "";

	public ResultSave() {
	}
	public ResultSave(String type, String date, String score) {
		super();
		this.Type = type;
		this.Date = date;
		this.Score = score;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getScore() {
		return Score;
	}
	public void setScore(String score) {
		Score = score;
	}
}
