/*
 * Shows the result of a full exam. It reads the correct and wrong counts and the level from the
 * launching intent, colours the score green or red against a pass mark, and loads a banner ad. On
 * a fresh start it stores the score once through Saves as an "exam" row with a timestamp. One
 * button opens CorrectionExam and closes this screen; the other hands a plain-text summary to a
 * share chooser. Leaving with back clears the question and result lists held statically by
 * QuestionActivity.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResultExam extends Activity {
	/**
	 * Counts come from the intent; nbfalse is kept, but only nbtrue is shown, saved and shared.
	 */
	int nbtrue, nbfalse;
	String levelname;
	Button questionsv,shareall;
	
	Animation animation;
	private Configuration config;
	String teststring = "";
	String Score = "";
	/**
	 * Built with the activity as context when the instance is constructed; SQLiteOpenHelper does
	 * not open the database until a row is written.
	 */
	Saves database = new Saves(this);
	/**
	 * Guards SavingTheResult so one screen instance inserts at most one row.
	 */
	boolean saved = false;
	AdRequest adRequest;
	private AdView mAdView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null means the framework restores no saved view state here, while the real
		// bundle is still checked below to decide whether to save.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_result_exam);
		
		TextView tlevelexam = findViewById(R.id.ExamName);
		TextView ttrueexam = findViewById(R.id.nbTrueExam);
		TextView tresultxt = findViewById(R.id.txtresultExam);
		questionsv = findViewById(R.id.CorrectQuestions);
		shareall = findViewById(R.id.shareall);
		animation = new AlphaAnimation(1, 0); // Change alpha from 1 to 0
		animation.setDuration(200);


		// get data levelname nbtrue nbfalse

		nbfalse = getIntent().getIntExtra("false", 1);
		// Either missing extra defaults to 1, so a launch without counts shows, saves and shares a
		// score of 1.
		nbtrue = getIntent().getIntExtra("true", 1);
		levelname = getIntent().getStringExtra("level");

		// The score is kept as text because the result table stores it in a TEXT column.
		Score = Integer.toString(nbtrue);
		// font
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");

		
		ttrueexam.setTypeface(tf);
		tlevelexam.setTypeface(tf);
		ttrueexam.setText(nbtrue+"");

		// The pass mark is 24 correct answers. A score of 24 turns both texts green and shows the
		// pass message; 23 turns them red and shows the fail message.
		if(nbtrue >= 24){
			ttrueexam.setTextColor(Color.GREEN);
			tresultxt.setTextColor(Color.GREEN);
			tresultxt.setText(getResources().getString(R.string.Result_pass)+"");
		}else {
			ttrueexam.setTextColor(Color.RED);
			tresultxt.setText(getResources().getString(R.string.Result_fail)+"");
			tresultxt.setTextColor(Color.RED);
		}
		questionsv.setTypeface(tf);
		tresultxt.setTypeface(tf);
		shareall.setTypeface(tf);

		mAdView = findViewById(R.id.adView_result_exam);
		
			// A new ad request is built on every creation, including recreation after a
			// configuration change.
			adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		

		questionsv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The fade starts, then CorrectionExam opens and this screen finishes, so back
				// from the correction list does not return here; this path leaves the static
				// question lists intact.
				animeplease(1);
				Intent listq = new Intent(ResultExam.this,CorrectionExam.class);
				startActivity(listq);
				finish();
			}
		});

		shareall.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				animeplease(2);
				SharingTheResult();
			}

	     });
		

		// Only a new result screen saves; one recreated with its saved state (e.g. on rotation)
		// already has its row.
		if (savedInstanceState == null)
			SavingTheResult();
	
	}

	/**
	 * The first call inserts type "exam", the current time and the score, sets saved and shows a
	 * long "saved" toast. Later calls on the same instance add no second row and only repeat the
	 * message as a short toast.
	 */
	public void SavingTheResult() {

		if (saved == false) {
			// The pattern gives day-month-year with a 12-hour clock and an AM/PM marker, formatted
			// in the default locale.
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy h:mm a");
			String date = df.format(Calendar.getInstance().getTime());
			database.addResultSave("exam", date, Score);

			saved = true;

			Context context = getApplicationContext();

			CharSequence text = ""+getResources().getString(R.string.Result_saved);
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		} else {
			Context context = getApplicationContext();
			CharSequence text = ""+getResources().getString(R.string.Result_saved);
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();

		}

	}

	public void SharingTheResult() {

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// The body is the localized share text, a space and the correct count, followed by a store
		// link on a new line.
		String shareBody = getResources().getString(R.string.Result_share_info)+" " + nbtrue
				+ "\nhttps://play.google.com/store/apps/details?id=com.CYTETIX.apps.AutoTheoriePro";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Auto Theorie Pro");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		// The chooser lets the user pick the target app and is titled with the Result_share
		// string.
		startActivity(Intent.createChooser(sharingIntent,""+getResources().getString(R.string.Result_share)));

	}
	


	/**
	 * 1 fades the correction button and 2 fades the share button over 200 ms; other values do
	 * nothing. Fill-after is not set, so the button shows again when the fade ends.
	 */
	public void animeplease(int btn) {
		switch (btn) {

		case 1:
			questionsv.startAnimation(animation);
			break;
		case 2:
			shareall.startAnimation(animation);
			break;

		}

	}

	  public void onBackPressed(){
			super.onBackPressed();
			// Clears the shared static lists after the base class has finished the activity, so
			// the next exam starts with empty lists.
			QuestionActivity.resultlistExam.clear();
			QuestionActivity.quesListExam.clear();
			finish();
		}
	  
	  public void finish(){
		  super.finish();
	  }
	  
}
