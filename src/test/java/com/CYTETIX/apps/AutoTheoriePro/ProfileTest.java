/*
 * Exercises the settings menu screens: the saved-question list and its detail view, the
 * saved-result list, the statistics graph, and app settings with its sound switch and data
 * clearing. Data is stored either through the screens, with the instant save button and result, or
 * directly with Saves. Each check opens its list screen again so that the stored rows are read
 * afresh.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Switch;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Saved questions, saved results, statistics and settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void savedQuestionIsListedAndOpens() {
		SettingsMenu settings = open(menu(), R.id.menusettings, SettingsMenu.class);
		UserSavedQuestions empty = open(settings, R.id.optiontwosettings, UserSavedQuestions.class);
		// With nothing saved, the list shows one placeholder row, and tapping it starts no
		// activity.
		assertEquals(str(R.string.profile_questions_noquestions), rowText(empty, 0, R.id.titre));
		tapRow(empty, R.id.listviewpersoforquestions, 0);
		assertNull(shadowOf(empty).getNextStartedActivity());

		InstantMode im = Robolectric.buildActivity(InstantMode.class).setup().get();
		Question q = InstantMode.quesListExam.get(0);
		answer(im, q.getANSWER());
		im.findViewById(R.id.SaveThisQuestion).performClick();

		UserSavedQuestions list = open(settings, R.id.optiontwosettings, UserSavedQuestions.class);
		String text = q.getQUESTION();
		// The title is the label, the 1-based row number, " - ", up to the first 30 characters of
		// the question, then "..."; a 45-character question shows characters 0 to 29. A shorter
		// text is shown whole but still gets "...".
		assertEquals(str(R.string.profile_questions_question_txt) + "1 - "
				+ text.substring(0, Math.min(30, text.length())) + "...", rowText(list, 0, R.id.titre));
		tapRow(list, R.id.listviewpersoforquestions, 0);
		assertTrue(rowText(list, 0, R.id.description).startsWith("Sauvegardée le "));
		ShowSavedQuestion show = next(list, ShowSavedQuestion.class);
		assertEquals(text, text(show, R.id.QexamTxt));
		assertEquals(q.getOPTA(), text(show, R.id.QexamtxtA));
		// The detail view shows the picture that picture gives for the question ID, and colours
		// each option green or red by whether its letter is in the answer.
		assertEquals(picture(q.getID()),
				drawableRes(((ImageView) show.findViewById(R.id.imageExamCorrection)).getDrawable()));
		int[] options = {R.id.QexamtxtA, R.id.QexamtxtB, R.id.QexamtxtC};
		for (int o = 0; o < 3; o++) {
			assertEquals(q.getANSWER().contains("abc".substring(o, o + 1)) ? Color.GREEN : Color.RED,
					color(show, options[o]));
		}
		// Option C is hidden exactly when OPTC is the string "null".
		assertEquals(q.getOPTC().equals("null"), !show.findViewById(R.id.QexamtxtC).isShown());

		Saves saves = new Saves(app());
		// Adds q2 to q100 for 100 rows in all. Tapping row 99 must open q100, so the rows keep
		// save order all the way to the end.
		for (int id = 2; id <= 100; id++) saves.addQuestionSave("q" + id, "", "Question " + id);
		UserSavedQuestions many = open(settings, R.id.optiontwosettings, UserSavedQuestions.class);
		tapRow(many, R.id.listviewpersoforquestions, 99);
		assertEquals("q100", shadowOf(many).getNextStartedActivity().getStringExtra("questionID"));
	}

	@Test
	public void savedResultsListTheScores() {
		SettingsMenu settings = open(menu(), R.id.menusettings, SettingsMenu.class);
		UserSavedResults empty = open(settings, R.id.optiononesettings, UserSavedResults.class);
		assertEquals(str(R.string.profile_results_noresults), rowText(empty, 0, R.id.titre));
		result(26);
		UserSavedResults list = open(settings, R.id.optiononesettings, UserSavedResults.class);
		// A saved score of 26 is listed as "1 - 26/30" after the result label.
		assertEquals(str(R.string.profile_results_result_txt) + "1 - 26/30", rowText(list, 0, R.id.titre));
		assertTrue(rowText(list, 0, R.id.description).startsWith("Date : "));
	}

	@Test
	public void statisticsPlotPassedAndFailedExams() {
		// One passing and one failing result: the pass series holds only the point (1, 24) and the
		// fail series only (2, 23). The x value is therefore the result's order across both
		// series.
		result(24);
		result(23);
		Statistics stats = open(open(menu(), R.id.menusettings, SettingsMenu.class), R.id.optionfoursettings, Statistics.class);
		List<Series> series = ((GraphView) stats.findViewById(R.id.graph)).getSeries();
		assertEquals(2, series.size());
		Series pass = series.get(0), fail = series.get(1);
		assertEquals(str(R.string.profile_statistics_graph_pass), pass.getTitle());
		assertEquals(24, pass.getHighestValueY(), 0);
		assertEquals(24, pass.getLowestValueY(), 0);
		assertEquals(1, pass.getLowestValueX(), 0);
		assertEquals(str(R.string.profile_statistics_graph_fail), fail.getTitle());
		assertEquals(23, fail.getHighestValueY(), 0);
		assertEquals(23, fail.getLowestValueY(), 0);
		assertEquals(2, fail.getLowestValueX(), 0);

		stats.findViewById(R.id.infohelpsettings).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		assertEquals(str(R.string.profile_statistics_info), shadowOf(info).getMessage().toString());
	}

	@Test
	public void settingsKeepTheSoundSwitchAndClearTheData() {
		new Saves(app()).addQuestionSave("q1", "12:00 PM,01-01-2025", "Question");
		result(26);
		SettingsMenu settings = open(menu(), R.id.menusettings, SettingsMenu.class);
		AppSettings app = open(settings, R.id.optionthreesettings, AppSettings.class);
		Switch sound = app.findViewById(R.id.switch1);
		assertTrue(sound.isChecked());
		// Turning the switch off stores false under "sound", and a reopened settings screen reads
		// it back unchecked.
		sound.performClick();
		assertFalse(prefs().getBoolean("sound", true));
		Switch again = open(settings, R.id.optionthreesettings, AppSettings.class).findViewById(R.id.switch1);
		assertFalse(again.isChecked());

		app.findViewById(R.id.Cleardata).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(str(R.string.profile_settings_clear_sure), shadowOf(ask).getMessage().toString());
		// Declining keeps the saved result. Confirming shows the done toast and empties both saved
		// questions and saved results.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, new Saves(app()).GetAllSavedResults().size());
		app.findViewById(R.id.Cleardata).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(str(R.string.profile_settings_clear_done), ShadowToast.getTextOfLatestToast());
		Saves saves = new Saves(app());
		assertTrue(saves.GetAllSavedQuestions().isEmpty());
		assertTrue(saves.GetAllSavedResults().isEmpty());
	}
}
