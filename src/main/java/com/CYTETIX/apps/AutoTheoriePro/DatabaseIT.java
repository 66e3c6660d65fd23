package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Context;

/**
 * The Italian question bank, read from the asset questions_it.txt as DatabaseDE reads its own.
 */
public class DatabaseIT extends DatabaseDE {

	public DatabaseIT(Context context) {
		super(context, "it");
	}
}
