/*
 * Shows the score of a finished exam. It reads the wrong count, right count and level name from
 * intent extras and displays them in the "rafik.ttf" font. It also loads a banner ad. A button
 * opens the Correction screen for the level. Pressing back clears the static exam lists kept in
 * LevelQuestions.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultActivity extends Activity{
	int nbfalse ;
	int nbtrue ;
	String levelname ;
	Button questionsv;
	Animation animation;
	AdRequest adRequest;
      private AdView mAdView;
       
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null drops any saved state, so the screen is always rebuilt from the intent
		// extras.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			      WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_result);
		animation = new AlphaAnimation(1.00f, 0.00f);
		animation.setDuration(200);
		TextView textlevel = findViewById(R.id.textlevel);
		TextView texttrue = findViewById(R.id.texttrue);
		TextView textfalse = findViewById(R.id.textfalse);
		TextView textcorrectAnswer = findViewById(R.id.textcorrectAnswer);
		TextView textwrongAnswer = findViewById(R.id.textwrongAnswer);
		questionsv = findViewById(R.id.button41);
		// A missing extra makes both counts default to 1, not 0.
		nbfalse = getIntent().getIntExtra("false", 1);
		nbtrue = getIntent().getIntExtra("true", 1);
		levelname = getIntent().getStringExtra("level");
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		questionsv.setTypeface(tf);
		
		textfalse.setText(nbfalse+"");
		textfalse.setTypeface(tf);
		
		texttrue.setText(nbtrue+"");
		texttrue.setTypeface(tf);
		textcorrectAnswer.setTypeface(tf);
		textwrongAnswer.setTypeface(tf);
		textlevel.setText(levelname+"");
		textlevel.setTypeface(tf);
       
        mAdView = findViewById(R.id.adView_result);
        adRequest = new AdRequest.Builder()
    	.build();
      mAdView.loadAd(adRequest);
        
		questionsv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Correction receives the same level name this screen got.
				Intent correctakeme = new Intent(ResultActivity.this,Correction.class);
				correctakeme.putExtra("level", levelname);
				animeplease(1);
				startActivity(correctakeme);
				finish();
				}});
		// The button is hidden right after its listener is set, so it does not respond to taps
		// while it stays hidden.
		questionsv.setVisibility(View.INVISIBLE);

	}

    /* animation's start here */
    
    public void animeplease(int btn) {
    	switch (btn) {
    	case (1):{
            questionsv.startAnimation(animation);
            break;
        }
    	}
    }
    
  
@Override
public void onBackPressed() {
	super.onBackPressed();
	this.finish();
    // Both lists are static fields of LevelQuestions, so they are cleared here through the class
    // name.
    LevelQuestions.quesListExam.clear();
    LevelQuestions.resultlistExam.clear();
	
	
    
}
@Override
public void finish()
{
	super.finish();
}
}
