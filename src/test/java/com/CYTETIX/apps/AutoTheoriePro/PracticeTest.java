/*
 * Covers practice by level, through Levels and LevelQuestions, and the instant mode. The checks
 * cover which questions each screen draws, what it shows while a question is answered, and the
 * right and wrong counts on the result screens. Like the exam tests, these read the static
 * quesListExam lists and compare them with the raw bank from Steps.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Practice by level and the instant mode. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	@Test
	public void fifthSectionPractisesLevelFourThenCounts() throws Exception {
		// The path runs from the main menu to the instant menu, and its first option opens the
		// section list.
		Levels levels = open(open(menu(), R.id.menuinstant, InstantMenu.class), R.id.optiononeinstant, Levels.class);
		ListView sections = levels.findViewById(R.id.levelslist);
		assertEquals(16, sections.getAdapter().getCount());
		String section = str(R.string.practice_levels_section5);
		assertEquals(section, ((TextView) sections.getChildAt(4)).getText().toString());
		// Row 4 is the fifth section. LevelQuestions shows its title and 5 questions, and their
		// IDs must be exactly the bank's level-4 lines, so key 5 maps to level 4.
		tapRow(levels, R.id.levelslist, 4);
		LevelQuestions lq = next(levels, LevelQuestions.class);
		assertEquals(section, text(lq, R.id.lname));
		assertEquals(" 1/5", text(lq, R.id.Q_id));

		List<Question> qs = new ArrayList<>(LevelQuestions.quesListExam);
		Set<Integer> shown = new TreeSet<>(), levelFour = new TreeSet<>();
		for (Question q : qs) shown.add(q.getID());
		for (String[] line : bank().values()) if (line[1].equals("4")) levelFour.add(Integer.valueOf(line[0]));
		assertEquals(levelFour, shown);
		for (int i = 0; i < 5; i++) {
			assertEquals(qs.get(i).getQUESTION(), text(lq, R.id.QuestionTXT));
			// The first three answers are right and the last two wrong, so the result shows 3 and
			// 2 and keeps button41 hidden.
			answer(lq, i < 3 ? qs.get(i).getANSWER() : wrong(qs.get(i)));
		}
		ResultActivity result = next(lq, ResultActivity.class);
		assertEquals("3", text(result, R.id.texttrue));
		assertEquals("2", text(result, R.id.textfalse));
		assertEquals(section, text(result, R.id.textlevel));
		assertEquals(View.INVISIBLE, result.findViewById(R.id.button41).getVisibility());
	}

	@Test
	public void instantModeCorrectsEachAnswerAtOnceThenCounts() {
		InstantMode im = open(open(menu(), R.id.menuinstant, InstantMenu.class), R.id.optiontwoinstant, InstantMode.class);
		List<Question> qs = new ArrayList<>(InstantMode.quesListExam);
		View save = im.findViewById(R.id.SaveThisQuestion), more = im.findViewById(R.id.NextPracticeQuestion);
		int[] options = {R.id.FirstAnswer, R.id.SecondAnswer, R.id.thirdAnswer};
		for (int i = 0; i < 20; i++) {
			Question q = qs.get(i);
			assertEquals(" " + (i + 1) + "/20", text(im, R.id.cid));
			assertEquals(q.getQUESTION(), text(im, R.id.textView2));
			// Save stays hidden until the question is answered, and the third option is hidden
			// when OPTC is the string "null".
			assertEquals(View.INVISIBLE, save.getVisibility());
			assertEquals(q.getOPTC().equals("null") ? View.INVISIBLE : View.VISIBLE,
					im.findViewById(R.id.thirdAnswer).getVisibility());
			// Only question index 1 gets a wrong pick, which gives 19 right and 1 wrong at the
			// end.
			answer(im, i == 1 ? wrong(q) : q.getANSWER());
			// An answered question, the last one too, takes no more picks.
			im.findViewById(R.id.FirstAnswer).performClick();
			assertEquals(View.INVISIBLE, im.findViewById(R.id.Next).getVisibility());
			// Feedback appears at once: the bad drawable for the wrong pick, the good one
			// otherwise, and each option green or red depending on whether its letter is in the
			// answer.
			assertEquals(i == 1 ? R.drawable.bad : R.drawable.good,
					drawableRes(im.findViewById(R.id.Notify).getBackground()));
			for (int o = 0; o < 3; o++) {
				boolean right = q.getANSWER().contains("abc".substring(o, o + 1));
				assertEquals(right ? Color.GREEN : Color.RED, color(im, options[o]));
			}
			assertEquals(View.VISIBLE, save.getVisibility());
			// Only the first question is saved, so exactly one row is expected, holding "q" plus
			// its ID and its text.
			if (i == 0) {
				save.performClick();
				assertEquals(str(R.string.instant_questionsaved), ShadowToast.getTextOfLatestToast());
			}
			more.performClick();
		}
		List<QuestionSave> saved = new Saves(app()).GetAllSavedQuestions();
		assertEquals(1, saved.size());
		assertEquals("q" + qs.get(0).getID(), saved.get(0).getDB_ID());
		assertEquals(qs.get(0).getQUESTION(), saved.get(0).getQ_TXT());
		ResultInstant result = next(im, ResultInstant.class);
		assertEquals("19", text(result, R.id.texttrue));
		assertEquals("1", text(result, R.id.textfalse));
	}

	@Test
	public void oneLetterOfATwoLetterAnswerIsWrongInPracticeAndInstantMode() {
		Levels levels = open(open(menu(), R.id.menuinstant, InstantMenu.class), R.id.optiononeinstant, Levels.class);
		tapRow(levels, R.id.levelslist, 0);
		LevelQuestions lq = next(levels, LevelQuestions.class);
		for (Question q : new ArrayList<>(LevelQuestions.quesListExam)) {
			// Each question gets only the first letter of its answer, so only two-letter answers
			// count as wrong. The expected single wrong answer means level 0 must hold exactly one
			// two-letter answer.
			answer(lq, q.getANSWER().substring(0, 1));
		}
		assertEquals("1", text(next(lq, ResultActivity.class), R.id.textfalse));

		InstantMode im;
		// Draws instant sessions until at least one has a two-letter answer. The wrong count must
		// then equal the number of such answers in the session.
		do {
			im = Robolectric.buildActivity(InstantMode.class).setup().get();
		} while (InstantMode.quesListExam.stream().allMatch(q -> q.getANSWER().length() == 1));
		long pairs = InstantMode.quesListExam.stream().filter(q -> q.getANSWER().length() == 2).count();
		for (Question q : new ArrayList<>(InstantMode.quesListExam)) {
			answer(im, q.getANSWER().substring(0, 1));
			im.findViewById(R.id.NextPracticeQuestion).performClick();
		}
		assertEquals("" + pairs, text(next(im, ResultInstant.class), R.id.textfalse));
	}

	@Test
	public void instantModeDrawsTwentyQuestionsLevelByLevel() throws Exception {
		// After french(), the instant mode must draw 20 distinct questions whose per-level counts
		// equal INSTANT_PLAN.
		french();
		Robolectric.buildActivity(InstantMode.class).setup();
		List<Question> qs = InstantMode.quesListExam;
		assertEquals(20, qs.stream().mapToInt(Question::getID).distinct().count());
		assertArrayEquals(INSTANT_PLAN, perLevel(qs));
	}
}
