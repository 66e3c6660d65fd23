package com.CYTETIX.apps.AutoTheoriePro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the "datasave" file with two tables, saved questions and saved results. Every
 * column except the autoincrement ids is TEXT.
 */
public class Saves extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade drop both tables, so every saved question and result is
	 * lost.
	 */
	private static final int DATABASE_VERSION = 12;
	// Database Name
	private static final String DATABASE_NAME = "datasave";

	// Table Questions
	private static final String TABLE_QUEST = "quest";
	private static final String Q_ID = "qId";
	private static final String Q_DB_ID = "qDBid";
	private static final String Q_Date = "qDate";
	private static final String Q_TXT = "qText";

	// Table Results
	private static final String TABLE_RESULT = "result";
	private static final String R_ID = "rId";
	private static final String R_TYPE = "rType";
	private static final String R_Date = "rDate";
	private static final String R_Score = "rScore";

	public SQLiteDatabase dbase;

	public Saves(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

	// Creating Tables

	public void onCreate(SQLiteDatabase db) {
		dbase = db; // for work on DropContent
		// IF NOT EXISTS lets onCreate run again from DropContent and onUpgrade without failing on
		// a table that already exists.
		String CREATE_Questions_TABLE = " CREATE TABLE IF NOT EXISTS " + TABLE_QUEST
				+ " ( " + Q_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ ", " + Q_DB_ID + " TEXT " + ", " + Q_Date + " TEXT "
				+ ", " + Q_TXT + " TEXT" + " );";

		String CREATE_Results_TABLE = " CREATE TABLE IF NOT EXISTS " + TABLE_RESULT
				+ " ( " + R_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ ", " + R_TYPE + " TEXT " + ", " + R_Date + " TEXT"
				+ "," + R_Score + " TEXT" + " );";

		db.execSQL(CREATE_Questions_TABLE);
		db.execSQL(CREATE_Results_TABLE);
	}
	

	// Log db_id date question_text
	public void addQuestionSave(String Qid, String Qdate,
			String Qtext) {
		// Create Very Important Object
		QuestionSave Question = new QuestionSave(Qid, Qdate, Qtext);

		// add to database
		this.addQuestionSaveToBase(Question);
	}

	// Log Result_type Result_Date Result_Score
	public void addResultSave(String Rtype, String Rdate, String Rscore) {
		// creating Result
		ResultSave result = new ResultSave(Rtype, Rdate, Rscore);

		// add to database
		this.addResultSaveToBase(result);
	}

	// Adding Questions

	private void addQuestionSaveToBase(QuestionSave Question) {

		dbase = this.getWritableDatabase();
		// create row how should be
		ContentValues Q_Values = new ContentValues();

		Q_Values.put(Q_DB_ID, Question.getDB_ID());
		Q_Values.put(Q_Date, Question.getDATE());
		Q_Values.put(Q_TXT, Question.getQ_TXT());

		// insert Row
		dbase.insert(TABLE_QUEST, null, Q_Values);

		}

	// Adding Results

	private void addResultSaveToBase(ResultSave Result) {

		dbase = this.getWritableDatabase();

		// create row how should be
		ContentValues values = new ContentValues();

		values.put(R_TYPE, Result.getType());
		values.put(R_Date, Result.getDate());
		values.put(R_Score, Result.getScore());

		// insert Row
		dbase.insert(TABLE_RESULT, null, values);
		// The next call reopens the database through getWritableDatabase.
		dbase.close();
	}

	// Getting All saved Results
	public List<ResultSave> GetAllSavedResults() {
		// An empty table gives an empty list, never null.
		List<ResultSave> ResultSavesList = new ArrayList<ResultSave>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_RESULT;

		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ResultSave Result = new ResultSave();
				// Indexes follow the CREATE order: 0 id, 1 type, 2 date, 3 score. Reordering the
				// columns shifts these reads.
				Result.setID(cursor.getInt(0));
				Result.setType(cursor.getString(1));
				Result.setDate(cursor.getString(2));
				Result.setScore(cursor.getString(3));

				// Adding Result to list
				ResultSavesList.add(Result);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return Result List
		return ResultSavesList;
	}

	// Getting All saved Questions
	public List<QuestionSave> GetAllSavedQuestions() {
		List<QuestionSave> QuestionSavesList = new ArrayList<QuestionSave>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				QuestionSave Question = new QuestionSave();
				// Indexes follow the CREATE order: 0 id, 1 database id, 2 date, 3 text.
				Question.setID(cursor.getInt(0));
				Question.setDB_ID(cursor.getString(1));
				Question.setDATE(cursor.getString(2));
				Question.setQ_TXT(cursor.getString(3));

				// Adding Question to list
				QuestionSavesList.add(Question);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return Question List
		return QuestionSavesList;
	}

	// Dropping all content
	public void DropContent() {
		// Removes every row of both tables by dropping them and recreating them empty.
		dbase = this.getWritableDatabase();

		dbase.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		dbase.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULT);

		this.onCreate(dbase);
	}

	/**
	 * oldVersion is ignored, so any version change wipes all saved data instead of migrating it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// drop and create new database after adding a new version
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULT);

		this.onCreate(db);

	}

}
