/*
 * Robolectric tests that walk from the main menu into the introduction pager, the study, advice
 * and did-you-know screens, and the picture zoom of each question screen. Each test starts from
 * Steps.menu(), which stores the French preferences first, and moves on through Steps.open and
 * next: they tap a view, read the intent the tap started and build that activity. zooms is the
 * shared check for all four question screens. It asserts that the picture matches the question's
 * q<ID> drawable, opens the zoom dialog, asserts the same drawable there, and closes the dialog.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The introduction, the reading screens and the picture zoom. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void introductionSwipesElevenPagesUnderItsDots() {
		Introduction intro = open(menu(), R.id.menuintro, Introduction.class);
		ViewPager pager = intro.findViewById(R.id.Myviewpagerintroduction);
		LinearLayout dots = intro.findViewById(R.id.layoutdots);
		assertEquals(11, pager.getAdapter().getCount());
		assertTrue(pager.getChildCount() > 0);
		assertDots(dots, 0);
		// A leftward drag of 60% of the pager width, released after the looper idles 16 ms, is
		// expected to settle on page 1.
		pager.beginFakeDrag();
		pager.fakeDragBy(-0.6f * pager.getWidth());
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		pager.endFakeDrag();
		assertEquals(1, pager.getCurrentItem());
		assertDots(dots, 1);
		intro.findViewById(R.id.close).performClick();
		assertTrue(intro.isFinishing());
	}

	/**
	 * The dot at index page must have the first colour and each of the 11 other dots the second,
	 * so the dots track the pager.
	 */
	private static void assertDots(LinearLayout dots, int page) {
		assertEquals(11, dots.getChildCount());
		for (int i = 0; i < 11; i++) {
			assertEquals(i == page ? 0xFFFFFFFF : 0xFF616161, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
		}
	}

	@Test
	public void studyAdvisesAndDoyouknowShowTheirContent() {
		Menu menu = menu();
		StudyMenu study = open(menu, R.id.menustudy, StudyMenu.class);
		int[] topics = {R.id.drivingvsvehicle, R.id.changedirection, R.id.drivingpanel, R.id.VehiclespeedImg,
				R.id.lightsigns, R.id.TrafficLightsImg, R.id.MotorwaysImg, R.id.overtaking, R.id.priority,
				R.id.roadsigns, R.id.stoppingadparking, R.id.vehiclelights};
		for (int topic : topics) {
			ImageView picture = study.findViewById(topic);
			assertTrue(picture.isShown());
			// A non-zero id shows that the picture was set from a drawable resource rather than
			// left empty.
			assertNotEquals(0, drawableRes(picture.getDrawable()));
		}
		study.findViewById(R.id.BackMenu).performClick();
		assertTrue(study.isFinishing());

		Advises advises = open(menu, R.id.menuadvises, Advises.class);
		assertEquals("\u0646\u0635\u0627\u0626\u062d \u0647\u0627\u0645\u0629 !", text(advises, R.id.advisename));
		// The length bound checks that the long advice text is filled in without pinning its
		// wording.
		assertTrue(text(advises, R.id.textView7).length() > 1000);
		Doyouknow know = open(menu, R.id.menudoyouknow, Doyouknow.class);
		assertEquals(str(R.string.doyouknow_title), text(know, R.id.nametxt));
		assertEquals(str(R.string.doyouknow_info), text(know, R.id.informs));
	}

	@Test
	public void tappingAQuestionPictureZoomsIt() {
		Menu menu = menu();
		QuestionActivity exam = open(open(menu, R.id.menuexam, ExamMenuForAll.class), R.id.optionone, QuestionActivity.class);
		// Kept because the correction screen opened at the end is expected to show this same first
		// question.
		Question examFirst = QuestionActivity.quesListExam.get(0);
		zooms(exam, R.id.imageExam, examFirst);

		InstantMenu practice = open(menu, R.id.menuinstant, InstantMenu.class);
		Levels levels = open(practice, R.id.optiononeinstant, Levels.class);
		// Tapping row 0 of the levels list is what starts LevelQuestions, picked up by next.
		tapRow(levels, R.id.levelslist, 0);
		LevelQuestions level = next(levels, LevelQuestions.class);
		zooms(level, R.id.imageTest, LevelQuestions.quesListExam.get(0));

		InstantMode instant = open(practice, R.id.optiontwoinstant, InstantMode.class);
		Question first = InstantMode.quesListExam.get(0);
		zooms(instant, R.id.imageView2, first);
		// answer also taps Next, yet the same picture is expected afterwards.
		answer(instant, first.getANSWER());
		zooms(instant, R.id.imageView2, first);

		// With 0 wrong answers, every one of the 30 questions is answered correctly before
		// ResultExam opens the correction screen.
		CorrectionExam correction = open(finishExam(exam, 0), R.id.CorrectQuestions, CorrectionExam.class);
		zooms(correction, R.id.imageExamCorrection, examFirst);
	}

	private static void zooms(Activity screen, int pictureId, Question shown) {
		ImageView onScreen = screen.findViewById(pictureId);
		assertEquals(picture(shown.getID()), drawableRes(onScreen.getDrawable()));
		onScreen.performClick();
		Dialog zoom = ShadowDialog.getLatestDialog();
		assertTrue(zoom.isShowing());
		TouchImageView big = zoom.findViewById(R.id.imageV);
		assertEquals(picture(shown.getID()), drawableRes(big.getDrawable()));
		zoom.findViewById(R.id.close).performClick();
		assertFalse(zoom.isShowing());
	}
}
