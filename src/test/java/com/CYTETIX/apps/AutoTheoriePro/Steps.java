package com.CYTETIX.apps.AutoTheoriePro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the user does, shared by the test classes: taps, answers, the screen a tap opens. */
final class Steps {
	/** Questions per level 0..15 of an exam and of the instant mode. */
	static final int[] EXAM_PLAN = {4, 1, 4, 4, 2, 2, 2, 2, 1, 1, 1, 1, 1, 2, 1, 1};
	static final int[] INSTANT_PLAN = {2, 1, 2, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
	}

	static String str(int id) {
		return app().getString(id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int color(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getCurrentTextColor();
	}

	/** The preferences as Welcome leaves them once French is chosen. */
	static void french() {
		prefs().edit().putString("lang", "fr").putBoolean("isFirstwelcome", false).commit();
	}

	static Menu menu() {
		french();
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	/** Taps a view and opens the screen it started. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		return next(from, screen);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(screen.getSimpleName() + " not started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void tapRow(Activity a, int listId, int row) {
		ListView list = a.findViewById(listId);
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
	}

	/** A text of a row of the saved questions or results list. */
	static String rowText(Activity a, int row, int viewId) {
		ListView list = a.findViewById(R.id.listviewpersoforquestions);
		return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
	}

	static QuestionActivity exam() {
		return open(open(menu(), R.id.menuexam, ExamMenuForAll.class), R.id.optionone, QuestionActivity.class);
	}

	/** Picks the given letters on a question screen, then taps Next. */
	static void answer(Activity a, String letters) {
		int c = a.findViewById(R.id.thirdAnswer) != null ? R.id.thirdAnswer : R.id.ThirdAnswer;
		int[] buttons = {R.id.FirstAnswer, R.id.SecondAnswer, c};
		for (char l : letters.toCharArray()) {
			a.findViewById(buttons[l - 'a']).performClick();
		}
		a.findViewById(R.id.Next).performClick();
	}

	/** A letter the question shows that is not in its answer. */
	static String wrong(Question q) {
		for (String l : new String[] {"a", "b", "c"}) {
			if (!q.getANSWER().contains(l) && !(l.equals("c") && q.getOPTC().equals("null"))) {
				return l;
			}
		}
		throw new AssertionError("no wrong option in question " + q.getID());
	}

	/** ResultExam as an exam with {@code right} correct answers opens it. */
	static ResultExam result(int right) {
		Intent intent = new Intent(app(), ResultExam.class).putExtra("true", right).putExtra("false", 30 - right);
		return Robolectric.buildActivity(ResultExam.class, intent).setup().get();
	}

	/** Answers the 30 exam questions, the first {@code wrongs} wrongly, and opens ResultExam. */
	static ResultExam finishExam(QuestionActivity qa, int wrongs) {
		for (int i = 0; i < 30; i++) {
			Question q = QuestionActivity.quesListExam.get(i);
			answer(qa, i < wrongs ? wrong(q) : q.getANSWER());
		}
		return next(qa, ResultExam.class);
	}

	private static Map<Integer, String[]> bank;

	/** The shipped French bank, read straight from the asset: id -> its fields. */
	static Map<Integer, String[]> bank() throws Exception {
		if (bank == null) {
			Map<Integer, String[]> b = new HashMap<>();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(
					app().getAssets().open("questions_fr.txt"), "UTF-8"))) {
				for (String line; (line = r.readLine()) != null; ) {
					String[] f = line.split("\\|");
					b.put(Integer.valueOf(f[0]), f);
				}
			}
			bank = b;
		}
		return bank;
	}

	static int level(int id) throws Exception {
		return Integer.parseInt(bank().get(id)[1]);
	}

	static int[] perLevel(List<Question> questions) throws Exception {
		int[] counts = new int[16];
		for (Question q : questions) {
			counts[level(q.getID())]++;
		}
		return counts;
	}

	static int drawableRes(Drawable d) {
		assertNotNull(d);
		return shadowOf(d).getCreatedFromResId();
	}

	static int picture(int questionId) {
		return app().getResources().getIdentifier("q" + questionId, "drawable", app().getPackageName());
	}
}
