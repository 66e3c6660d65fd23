/*
 * Runs the main menu: it goes full screen, draws the title in the font from the rafik.ttf asset,
 * and wires each option view to open a screen. OPTIONS and SCREENS are paired by index. A click
 * starts the matching activity and then fades the tapped view with the single AlphaAnimation they
 * all share.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Main menu. Each option image opens its screen and fades as the exam menu's options do.
 */
public class Menu extends Activity
{
	/**
	 * Must match SCREENS in length and order, since entry i opens SCREENS[i]. An extra entry here
	 * would make onCreate throw ArrayIndexOutOfBoundsException.
	 */
	static final int[] OPTIONS = {R.id.menuexam, R.id.menuinstant, R.id.menusettings, R.id.menustudy,
			R.id.menuintro, R.id.menuadvises, R.id.menudoyouknow};
	static final Class<?>[] SCREENS = {ExamMenuForAll.class, InstantMenu.class, SettingsMenu.class,
			StudyMenu.class, Introduction.class, Advises.class, Doyouknow.class};
	TextView title;
	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features have to be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(200);

		title = findViewById(R.id.titlemenu);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "rafik.ttf"));

		for (int i = 0; i < OPTIONS.length; i++)
		{
			// Copied into a final local so that each listener keeps its own target class.
			final Class<?> screen = SCREENS[i];
			findViewById(OPTIONS[i]).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View option)
				{
					startActivity(new Intent(Menu.this, screen));
					option.startAnimation(animation);
				}
			});
		}
	}
}
