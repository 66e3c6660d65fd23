/*
 * Shows a static information screen. Both text views get the bundled rafik.ttf typeface, white
 * text and their contents from string resources. A banner ad view from the same layout then starts
 * loading.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class Doyouknow extends Activity
{

	TextView txt,nametxt;

	private com.google.android.gms.ads.AdView mAdView;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doyouknow);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		txt = findViewById(R.id.informs);
		nametxt = findViewById(R.id.nametxt);
		
		txt.setTypeface(tf);	
		nametxt.setTypeface(tf);
		
		nametxt.setTextColor(Color.WHITE);
		nametxt.setText(""+getResources().getString(R.string.doyouknow_title));
	
		txt.setTextColor(Color.WHITE);
		txt.setText(""+getResources().getString(R.string.doyouknow_info));

		//Ad
		mAdView = findViewById(R.id.know);
		adRequest = new AdRequest.Builder().build();
		// loadAd returns at once and the banner fills in when the request completes, so onCreate
		// does not wait on the network.
		mAdView.loadAd(adRequest);
	}

}
