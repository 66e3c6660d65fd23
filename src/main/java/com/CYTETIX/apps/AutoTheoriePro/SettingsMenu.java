/*
 * Serves as a menu hub. Four image buttons each open one screen (saved results, saved questions,
 * app settings and statistics), while the menu stays beneath them on the back stack. A help button
 * shows the profile information in a dialog, and the back button closes the menu. Each option
 * button plays a short fade when tapped, and all labels use the custom font from assets.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class SettingsMenu extends Activity {

	TextView title , op1txt , op2txt , op3txt , op4txt;
	ImageButton opimg1,opimg2,opimg3,opimg4,infohelp,back;
	Animation animation;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so the no-title and
		// fullscreen setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_settings_menu);
		    
		    animation = new AlphaAnimation(1, 0); // Change alpha from 1 to 0
		    animation.setDuration(200);

		    back = findViewById(R.id.Backsettings);
		    infohelp = findViewById(R.id.infohelpsettings);
		    infohelp.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					ShowHelp();
				}
		    });
		    // Closing goes straight to finish, which returns to whichever screen opened the menu.
		    back.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
					finish();
				}
		    });

			Typeface tf = Typeface.createFromAsset(getAssets() ,"rafik.ttf" );
			title= findViewById(R.id.titlemenu);
			op1txt= findViewById(R.id.option1txtsettings);
			op2txt= findViewById(R.id.option2txtsettings);
			op3txt= findViewById(R.id.option3txtsettings);
			op4txt= findViewById(R.id.option4txtsettings);
			
			title.setTypeface(tf);
			op1txt.setTypeface(tf);
			op2txt.setTypeface(tf);	 
			op3txt.setTypeface(tf);
			op4txt.setTypeface(tf);	

			opimg1 = findViewById(R.id.optiononesettings);
			opimg2 = findViewById(R.id.optiontwosettings);
			opimg3 = findViewById(R.id.optionthreesettings);
			opimg4 = findViewById(R.id.optionfoursettings);
			opimg1.setOnClickListener(new View.OnClickListener(){
				           public void onClick(View view){
				        	   // The new screen starts before the fade, and the menu is not
				        	   // finished, so back from the saved-results screen lands here again;
				        	   // the other three options follow the same order.
				        	   Intent mainintent = new Intent(SettingsMenu.this,UserSavedResults.class);
								startActivity(mainintent);
								animeplease(1);
				           }
			         });
			opimg2.setOnClickListener(new View.OnClickListener(){
				           public void onClick(View view){
				        	   Intent mainintent = new Intent(SettingsMenu.this,UserSavedQuestions.class);
								startActivity(mainintent);
								animeplease(2);
				           }
			         });
			opimg3.setOnClickListener(new View.OnClickListener(){
				           public void onClick(View view){
				        	   Intent mainintent = new Intent(SettingsMenu.this,AppSettings.class);
								startActivity(mainintent);
								animeplease(3);
				           }
			         });
			opimg4.setOnClickListener(new View.OnClickListener(){
				           public void onClick(View view){
				        	   Intent mainintent = new Intent(SettingsMenu.this,Statistics.class);
								startActivity(mainintent);
								animeplease(4);
				           }
			         });

			}

		private void waitplease() {
			Context context = getApplicationContext();
			
			CharSequence text = "سنقوم بإضافة هذا المحتوى قريباً ! ،ترقبوا صفحتنا على الفايسبوك .";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
		}
		
		/**
		 * Maps 1 to 4 onto the four option buttons in the order they are wired above, fading each
		 * from full to no opacity over 200 ms; any other number does nothing.
		 */
		public void animeplease(int btn){
			 switch(btn){
			    	
			    	case 1:
			    		opimg1.startAnimation(animation);
			    		break;
			    	case 2:
			    		opimg2.startAnimation(animation);
			    		break;
			    	case 3:
			    		opimg3.startAnimation(animation);
			    		break;
			    	case 4:
			    		opimg4.startAnimation(animation);
			    		break;
			    
			    }
			    
		 }
		
		public void ShowHelp() {
			 final String message = ""+getResources().getString(R.string.profile_info);
		    final String OK = ""+getResources().getString(R.string.practice_info_ok);
		   
		      // The single negative button has no listener, so tapping it only dismisses the
		      // dialog; the strings are read on each call, so they follow the current locale.
		      new AlertDialog.Builder(SettingsMenu.this)
		          .setMessage(message)
		          .setNegativeButton(OK , null)
		          .show();
		   
		}
}
