package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Context;

/**
 * The French question bank, read from the asset questions_fr.txt as DatabaseDE reads its own.
 */
public class DatabaseFR extends DatabaseDE {

	public DatabaseFR(Context context) {
		super(context, "fr");
	}
}
