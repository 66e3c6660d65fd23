package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the German question bank. On create, the questions table is filled from the
 * asset questions_de.txt, one question a line: id|level|question|option a|option b|option c|answer.
 * DatabaseFR and DatabaseIT read their own file the same way.
 */
public class DatabaseDE extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_QUESTIONS = "questions";
	private static final String COLUMNS = "id, name, question, opta, optb, optc, answer";

	// Only stored: InstantMode creates one before the activity has a base context.
	private final Context context;
	private final String dataFile;

	public DatabaseDE(Context context) {
		this(context, "de");
	}

	protected DatabaseDE(Context context, String lang) {
		super(context, "questions" + lang, null, DATABASE_VERSION);
		this.context = context;
		this.dataFile = "questions_" + lang + ".txt";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_QUESTIONS + " (id INTEGER PRIMARY KEY, level INTEGER,"
				+ " name TEXT, question TEXT, opta TEXT, optb TEXT, optc TEXT, answer TEXT)");
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getAssets().open(dataFile), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.split("\\|");
				db.execSQL("INSERT INTO " + TABLE_QUESTIONS + " (id, level, name, question, opta, optb,"
						+ " optc, answer) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
						new Object[] {f[0], f[1], "q" + f[0], f[2], f[3], f[4], f[5], f[6]});
			}
		} catch (IOException e) {
			Log.e("DatabaseDE", "Cannot read " + dataFile, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONS);
		onCreate(db);
	}

	/** All questions of a level, in a new list that the caller may shuffle and cut. */
	public List<Question> getLevelQuestions(int level) {
		return query("level = ?", String.valueOf(level));
	}

	/** The question whose NAME is the given key, or null. */
	public Question GetQuestionByID(String name) {
		List<Question> found = query("name = ?", name);
		return found.isEmpty() ? null : found.get(0);
	}

	private List<Question> query(String where, String arg) {
		List<Question> list = new ArrayList<Question>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE_QUESTIONS
				+ " WHERE " + where, new String[] {arg});
		while (cursor.moveToNext()) {
			list.add(new Question(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		return list;
	}
}
