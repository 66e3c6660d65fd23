/*
 * Settings screen with a sound toggle and a clear-data button. The toggle reads and writes the
 * boolean "sound" in the private "PREFERENCE" shared preferences, which defaults to true when the
 * key is missing. Clearing data asks for confirmation first, and only a positive answer calls
 * Saves.DropContent and then shows a short toast.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class AppSettings extends Activity {

	TextView title, soundtxt, datatxt;

	Switch SoundSwitch;

	private ImageButton back;


	Button cleardata;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before setContentView, which is why the title and
		// fullscreen flags are set at the very start.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_settings);

		 back = findViewById(R.id.Backsettings);
		 back.setOnClickListener(new OnClickListener() {

		 @Override public void onClick(View v) {
			 finish();
		 }
		 });



		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");

		title = findViewById(R.id.titlesett);
		soundtxt = findViewById(R.id.soundtxt);
		datatxt = findViewById(R.id.datatxt);

		title.setTypeface(tf);
		soundtxt.setTypeface(tf);
		datatxt.setTypeface(tf);

		cleardata = findViewById(R.id.Cleardata);
		cleardata.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Clearplease();

			}
		});

		cleardata.setTypeface(tf);

		SoundSwitch = findViewById(R.id.switch1);
		
		// A missing key reads as true, so sound stays on until the user turns it off.
		boolean Sound = this.getSharedPreferences("PREFERENCE",
				MODE_PRIVATE).getBoolean("sound", true);
		// The stored state is applied before the listener is attached, so this setChecked does not
		// trigger a preference write.
		if (Sound) {
			SoundSwitch.setChecked(true);
		} else {
			SoundSwitch.setChecked(false);
		}

		SoundSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// apply updates the in-memory preferences at once and writes to disk in the
				// background, so a read made right after sees the new value.
				if (isChecked) {
					getSharedPreferences("PREFERENCE", MODE_PRIVATE)
							.edit()
							.putBoolean("sound", true)
							.apply();
				} else {
					getSharedPreferences("PREFERENCE", MODE_PRIVATE)
							.edit()
							.putBoolean("sound", false)
							.apply();
				}

			}
		});

	}

	/**
	 * Nothing is deleted unless the positive button is pressed. The negative button has a null
	 * listener and only dismisses the dialog.
	 */
	private void Clearplease() {

		new AlertDialog.Builder(AppSettings.this)
				.setMessage(
						"" + getResources().getString(R.string.profile_settings_clear_sure))
				.setPositiveButton(
						"" + getResources().getString(R.string.profile_settings_clear_yes),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// DropContent runs synchronously on the UI thread, and the toast
								// appears only after it returns.
								Saves database = new Saves(
										AppSettings.this);
								database.DropContent();
								Toast.makeText(
										getApplicationContext(),
										"" + getResources().getString(R.string.profile_settings_clear_done),
										Toast.LENGTH_SHORT).show();

							}
						}).setNegativeButton(
						"" + getResources().getString(R.string.profile_settings_clear_no), null)
				.show();

	}

}
