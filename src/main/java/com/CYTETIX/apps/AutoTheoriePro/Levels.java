/*
 * Shows the practice section titles as a plain list and starts LevelQuestions for the tapped row.
 * The titles come from the string resources in SECTIONS, in array order. The only data passed on
 * is the int extra "key", which is the row position plus one.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the 16 practice sections. Section n opens LevelQuestions with "key" n, which maps it to
 * database level n - 1.
 */
public class Levels extends Activity {

	/**
	 * Row order follows this array, so adding, removing or reordering an entry changes both the
	 * row count and the key that each later row sends.
	 */
	static final int[] SECTIONS = {R.string.practice_levels_section1, R.string.practice_levels_section2,
			R.string.practice_levels_section3, R.string.practice_levels_section4,
			R.string.practice_levels_section5, R.string.practice_levels_section6,
			R.string.practice_levels_section7, R.string.practice_levels_section8,
			R.string.practice_levels_section9, R.string.practice_levels_section10,
			R.string.practice_levels_section11, R.string.practice_levels_section12,
			R.string.practice_levels_section13, R.string.practice_levels_section14,
			R.string.practice_levels_section15, R.string.practice_levels_section16};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels);
		String[] names = new String[SECTIONS.length];
		for (int i = 0; i < SECTIONS.length; i++) {
			names[i] = getString(SECTIONS[i]);
		}
		ListView list = findViewById(R.id.levelslist);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Levels.this, LevelQuestions.class);
				Bundle b = new Bundle();
				// Positions start at 0 and keys at 1, so tapping the fifth row (position 4) sends
				// key 5, which LevelQuestions reads as level 4.
				b.putInt("key", position + 1);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
	}
}
