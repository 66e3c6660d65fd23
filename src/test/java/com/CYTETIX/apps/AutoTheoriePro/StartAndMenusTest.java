/*
 * Robolectric tests of Welcome's first run, the main menu's buttons and the help dialogs of three
 * sub-menus. Preferences written during a test persist across activities, so a second Welcome sees
 * the choice the first one saved and goes straight to Menu. Started screens are checked through
 * the intent that shadowOf(...).getNextStartedActivity() returns. Reading that intent also removes
 * it, so each check sees only the latest tap.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The first run, the main menu and the menus' help dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenusTest {

	@Test
	public void firstRunChoosesFrenchThenLaterLaunchesOpenMenu() {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		View fr = welcome.findViewById(R.id.FlagFr), de = welcome.findViewById(R.id.FlagDe);
		assertEquals(View.INVISIBLE, fr.getVisibility());
		// The flags stay invisible until Welcome's 3.5 s delay has passed.
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertTrue(fr.isShown() && de.isShown());

		// The German flag only shows a toast and saves no language.
		de.performClick();
		assertEquals("wird bald verf\u00fcgbar sein.", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("lang"));

		fr.performClick();
		assertEquals("fr", prefs().getString("lang", null));
		assertFalse(prefs().getBoolean("isFirstwelcome", true));
		// Menu must not start at 1900 ms after the French tap, but must start by 2000 ms, which
		// pins the delay.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(welcome).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		next(welcome, Menu.class);
		assertTrue(welcome.isFinishing());

		Welcome again = Robolectric.buildActivity(Welcome.class).setup().get();
		next(again, Menu.class);
		assertTrue(again.isFinishing());
	}

	@Test
	public void menuOpensItsSevenScreens() {
		Menu menu = menu();
		int[] options = {R.id.menuexam, R.id.menuinstant, R.id.menusettings, R.id.menustudy,
				R.id.menuintro, R.id.menuadvises, R.id.menudoyouknow};
		Class<?>[] screens = {ExamMenuForAll.class, InstantMenu.class, SettingsMenu.class,
				StudyMenu.class, Introduction.class, Advises.class, Doyouknow.class};
		// options and screens are parallel arrays, so the same index must pair a button with the
		// activity it opens.
		for (int i = 0; i < options.length; i++) {
			menu.findViewById(options[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menusShowTheirHelp() {
		Menu menu = menu();
		assertTrue(help(open(menu, R.id.menuexam, ExamMenuForAll.class), R.id.infohelp).contains("30"));
		assertEquals(str(R.string.practice_info),
				help(open(menu, R.id.menuinstant, InstantMenu.class), R.id.infohelpinstant));
		assertEquals(str(R.string.profile_info),
				help(open(menu, R.id.menusettings, SettingsMenu.class), R.id.infohelpsettings));
	}

	/**
	 * Taps a help button, closes the newest alert with its negative button and returns its
	 * message. The looper is idled so that the dismissal runs before isShowing is checked.
	 */
	private static String help(Activity screen, int button) {
		screen.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}
}
