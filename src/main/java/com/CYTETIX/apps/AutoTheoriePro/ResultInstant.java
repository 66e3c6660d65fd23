/*
 * Shows the result of a practice level. The correct and wrong counts from the launching intent are
 * written into text views in the custom font, and a banner ad is loaded. Pressing back finishes
 * the screen and empties the question and result lists held statically by LevelQuestions.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultInstant extends Activity {
	int nbtrue, nbfalse;
	String levelname;
	Button questionsv;
	
	Animation animation;
	AdRequest adRequest;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null restores no saved view state; all text is rebuilt from the intent on each
		// creation.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_result_instant);
		
		animation = new AlphaAnimation(1, 0); // Change alpha from 1 to 0
		animation.setDuration(200);

		// ids

		TextView tlevel = findViewById(R.id.textlevel);
		TextView ttrue = findViewById(R.id.texttrue);
		TextView tfalse = findViewById(R.id.textfalse);
		TextView tcorrectAnswer = findViewById(R.id.textcorrectAnswer);
		TextView twrongAnswer = findViewById(R.id.textwrongAnswer);

		// get data levelname nbtrue nbfalse

		nbfalse = getIntent().getIntExtra("false", 1);
		// Either count missing from the intent defaults to 1, so that value is displayed.
		nbtrue = getIntent().getIntExtra("true", 1);
		levelname = getIntent().getStringExtra("level");

		// font
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		tfalse.setText(nbfalse+"");
		tfalse.setTypeface(tf);
		ttrue.setText(nbtrue+"");
		ttrue.setTypeface(tf);
		tcorrectAnswer.setTypeface(tf);
		twrongAnswer.setTypeface(tf);
		tlevel.setTypeface(tf);
		
		mAdView = findViewById(R.id.adView_result);
		
			adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

	}
	public void animeplease(int btn) {
		switch (btn) {

		case 1:
			questionsv.startAnimation(animation);
			break;
		}

	}
	public void onBackPressed(){
		super.onBackPressed();
		finish();
		// The lists are cleared after finish is requested; finish only marks the activity to
		// close, so these lines still run.
		LevelQuestions.quesListExam.clear();
		LevelQuestions.resultlistExam.clear();
		
	
	}
		public void finish(){
			  super.finish();
		  }
	  
}
