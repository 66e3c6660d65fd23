/*
 * Drives the exam screens end to end under Robolectric: QuestionActivity, ResultExam with its
 * saving and sharing, CorrectionExam, the pass mark, and how each exam option draws its questions.
 * The tests read the static quesListExam and resultlistExam lists of QuestionActivity and answer
 * through the Steps helpers. The assertions therefore rely on both lists following the order in
 * which the questions are shown.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The exam, its result and its correction, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	@Test
	public void examShowsQuestionsTimesOutAndAsksBeforeLeaving() {
		QuestionActivity qa = exam();
		List<Question> qs = QuestionActivity.quesListExam;
		assertEquals(" 1/30", text(qa, R.id.Q_id));
		assertEquals(qs.get(0).getQUESTION(), text(qa, R.id.QuestionTXT));
		assertEquals(qs.get(0).getOPTA(), text(qa, R.id.FirstAnswer));
		View next = qa.findViewById(R.id.Next);
		// Next stays hidden until an option is picked, and picking the same option again unpicks
		// it and hides Next again.
		assertEquals(View.INVISIBLE, next.getVisibility());
		qa.findViewById(R.id.SecondAnswer).performClick();
		assertEquals(View.VISIBLE, next.getVisibility());
		qa.findViewById(R.id.SecondAnswer).performClick();
		assertEquals(View.INVISIBLE, next.getVisibility());

		// Advancing the main looper by 60 seconds lets the question run out of time. The untouched
		// first question is then recorded with status 2 and the screen moves on to question 2.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals(" 2/30", text(qa, R.id.Q_id));
		assertEquals(qs.get(1).getQUESTION(), text(qa, R.id.QuestionTXT));
		Question unanswered = QuestionActivity.resultlistExam.get(0);
		assertEquals(qs.get(0).getID(), unanswered.getID());
		assertEquals(2, unanswered.getSTATUS());

		// Back asks before leaving. The negative button keeps the activity running; the positive
		// one finishes it and empties quesListExam.
		qa.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(str(R.string.exam_exit_info), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ask.isShowing() || qa.isFinishing());
		qa.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(qa.isFinishing());
		assertTrue(QuestionActivity.quesListExam.isEmpty());
	}

	@Test
	public void resultShowsSavesAndSharesTheScore() {
		ResultExam result = finishExam(exam(), 4);
		assertEquals("26", text(result, R.id.nbTrueExam));
		assertEquals(str(R.string.Result_pass), text(result, R.id.txtresultExam));
		assertEquals(str(R.string.Result_saved), ShadowToast.getTextOfLatestToast());
		List<ResultSave> saved = new Saves(app()).GetAllSavedResults();
		assertEquals(1, saved.size());
		assertEquals("26", saved.get(0).getScore());
		assertEquals("exam", saved.get(0).getType());
		// Expects two digits, two digits and four digits joined by dashes, then an hour of one or
		// two digits, the minutes, and some trailing text.
		assertTrue(saved.get(0).getDate(), saved.get(0).getDate().matches("\\d\\d-\\d\\d-\\d{4} \\d{1,2}:\\d\\d .+"));
		// Recreated with its saved state, as on rotation, the screen adds no second row.
		Robolectric.buildActivity(ResultExam.class, result.getIntent()).setup(new Bundle());
		assertEquals(1, new Saves(app()).GetAllSavedResults().size());

		// Sharing opens a chooser that wraps an ACTION_SEND intent, whose text starts with the
		// share message, a space, the score and a newline.
		result.findViewById(R.id.shareall).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(str(R.string.Result_share_info) + " 26\n"));
	}

	@Test
	public void correctionWalksTheThirtyQuestionsThenCloses() {
		QuestionActivity qa = exam();
		// Copied because the static list is emptied when the exam is left, as the first test
		// shows.
		List<Question> qs = new ArrayList<>(QuestionActivity.quesListExam);
		// Question 1 gets the letter from wrong, question 2 is left to time out, and questions 3
		// to 30 get their right answers.
		String pick = wrong(qs.get(0));
		answer(qa, pick);
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		for (int i = 2; i < 30; i++) {
			answer(qa, qs.get(i).getANSWER());
		}
		CorrectionExam c = open(next(qa, ResultExam.class), R.id.CorrectQuestions, CorrectionExam.class);
		assertEquals(" 1/30", text(c, R.id.QidExam));
		assertEquals(qs.get(0).getQUESTION(), text(c, R.id.QexamTxt));
		// In the correction, an option is green when its letter is in the answer and red
		// otherwise, and a check mark shows only beside the picked letter.
		int[] options = {R.id.QexamtxtA, R.id.QexamtxtB, R.id.QexamtxtC};
		int[] checks = {R.id.checkedOne, R.id.checkedTwo, R.id.checkedThree};
		for (int i = 0; i < 3; i++) {
			String letter = "abc".substring(i, i + 1);
			assertEquals(qs.get(0).getANSWER().contains(letter) ? Color.GREEN : Color.RED, color(c, options[i]));
			assertEquals(pick.equals(letter), c.findViewById(checks[i]).getVisibility() == View.VISIBLE);
		}

		// Question 2 was never answered, so stepping onto it shows the not-answered toast.
		c.findViewById(R.id.ExamNext).performClick();
		assertEquals(" 2/30", text(c, R.id.QidExam));
		assertEquals(str(R.string.Correction_question_not_answered), ShadowToast.getTextOfLatestToast());
		for (int i = 2; i < 30; i++) {
			c.findViewById(R.id.ExamNext).performClick();
		}
		assertEquals(" 30/30", text(c, R.id.QidExam));
		assertEquals(qs.get(29).getQUESTION(), text(c, R.id.QexamTxt));

		// Next on question 30 offers the rate dialog instead of closing. After declining it, going
		// back to 29 and forward twice finishes the screen, and no second dialog appears, since
		// the latest dialog is still rate.
		c.findViewById(R.id.ExamNext).performClick();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(str(R.string.Correction_rate_dialog_msg), shadowOf(rate).getMessage().toString());
		assertFalse(c.isFinishing());
		rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		c.findViewById(R.id.Examprevious).performClick();
		assertEquals(" 29/30", text(c, R.id.QidExam));
		assertEquals(qs.get(28).getQUESTION(), text(c, R.id.QexamTxt));
		c.findViewById(R.id.ExamNext).performClick();
		c.findViewById(R.id.ExamNext).performClick();
		assertTrue(c.isFinishing());
		assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void oneLetterOfATwoLetterAnswerFailsAsAWrongPairDoes() {
		QuestionActivity qa;
		List<Question> pairs = new ArrayList<>();
		// Draws new exams until one holds at least two questions with two-letter answers.
		do {
			qa = exam();
			pairs.clear();
			for (Question q : QuestionActivity.quesListExam) {
				if (q.getANSWER().length() == 2) pairs.add(q);
			}
		} while (pairs.size() < 2);
		List<Question> qs = new ArrayList<>(QuestionActivity.quesListExam);
		for (Question q : qs) {
			String first = q.getANSWER().substring(0, 1);
			// The first pair question gets only its first letter, the second gets its first letter
			// plus the letter from wrong, and every other question gets its answer. Both pair
			// questions score 0, leaving 28 right.
			answer(qa, q == pairs.get(0) ? first : q == pairs.get(1) ? first + wrong(q) : q.getANSWER());
		}
		assertEquals(0, QuestionActivity.resultlistExam.get(qs.indexOf(pairs.get(0))).getSTATUS());
		assertEquals(0, QuestionActivity.resultlistExam.get(qs.indexOf(pairs.get(1))).getSTATUS());
		assertEquals("28", text(next(qa, ResultExam.class), R.id.nbTrueExam));
	}

	@Test
	public void passMarkIsTwentyFour() {
		// 24 is the lowest passing score: both views turn green with the pass text, while 23 turns
		// them red with the fail text.
		ResultExam pass = result(24), fail = result(23);
		assertEquals(Color.GREEN, color(pass, R.id.nbTrueExam));
		assertEquals(Color.GREEN, color(pass, R.id.txtresultExam));
		assertEquals(str(R.string.Result_pass), text(pass, R.id.txtresultExam));
		assertEquals(Color.RED, color(fail, R.id.nbTrueExam));
		assertEquals(Color.RED, color(fail, R.id.txtresultExam));
		assertEquals(str(R.string.Result_fail), text(fail, R.id.txtresultExam));
	}

	@Test
	public void everyExamOptionDrawsThirtyQuestionsLevelByLevel() throws Exception {
		ExamMenuForAll menu = open(menu(), R.id.menuexam, ExamMenuForAll.class);
		int[] options = {R.id.optionone, R.id.optiontwo, R.id.optionthree, R.id.optionfour};
		// Each of the four options opens QuestionActivity with key k + 1, for example key 3 for
		// optionthree.
		for (int k = 0; k < options.length; k++) {
			QuestionActivity qa = open(menu, options[k], QuestionActivity.class);
			assertEquals(k + 1, qa.getIntent().getIntExtra("key", 0));
			assertEquals(" 1/30", text(qa, R.id.Q_id));
			List<Question> qs = QuestionActivity.quesListExam;
			// Thirty distinct IDs prove both the count and that no question repeats, and perLevel
			// must equal EXAM_PLAN.
			assertEquals(30, qs.stream().mapToInt(Question::getID).distinct().count());
			assertArrayEquals(EXAM_PLAN, perLevel(qs));
		}
	}
}
