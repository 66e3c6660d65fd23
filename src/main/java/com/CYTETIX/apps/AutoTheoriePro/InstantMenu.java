/*
 * Two-option practice menu built like the exam menu. Fullscreen flags are set before
 * super.onCreate, rafik.ttf goes on the title and both labels, and one 200 ms fade is shared by
 * both image buttons. The first button opens Levels and the second opens InstantMode, with no
 * extras, and each then fades through animeplease. Back finishes this activity, and the info
 * button shows a dialog whose text and button label come from string resources.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class InstantMenu extends Activity
{
	TextView title, op1txt, op2txt;
	ImageButton back, infohelp, opimg1, opimg2;
	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instant_menu);
		

		// Opaque to transparent in 200 ms. The view reappears afterwards because fill-after stays
		// off.
		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(200);

		back = findViewById(R.id.Backinstant);
		infohelp = findViewById(R.id.infohelpinstant);
		infohelp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ShowHelp();
			}
		});
		back.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		title = findViewById(R.id.titlemenuinstant);

		op1txt = findViewById(R.id.option1txtinstant);
		op2txt = findViewById(R.id.option2txtinstant);

		title.setTypeface(tf);

		op1txt.setTypeface(tf);
		op2txt.setTypeface(tf);

		// Op Images
		opimg1 = findViewById(R.id.optiononeinstant);
		opimg2 = findViewById(R.id.optiontwoinstant);

		// Click op Images
		opimg1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Unlike the exam menu, no Bundle is attached, so the next screen gets no extras
				// from here.
				Intent intent = new Intent(InstantMenu.this, Levels.class);
				startActivity(intent);
				animeplease(1);
			}
		});

		opimg2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(InstantMenu.this,
						InstantMode.class);
				startActivity(intent);
				animeplease(2);
			}
		});
	}
	private void waitplease()
	{
		Context context = getApplicationContext();
		CharSequence text = "";
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	
	}

	/**
	 * A value of 1 fades the first option and 2 the second. Other values reach default and leave
	 * both buttons untouched.
	 */
	public void animeplease(int btn)
	{
		switch (btn)
		{
		case 1:
			opimg1.startAnimation(animation);
			break;
		case 2:
			opimg2.startAnimation(animation);
			break;
			
		default:
			break;
		}

	}
public void ShowHelp()
{
	
	String msg = ""+ getResources().getString(R.string.practice_info);
	String no = ""+ getResources().getString(R.string.practice_info_ok);
	// A null listener means the button just closes the dialog.
	new AlertDialog.Builder(this).setMessage(msg).setNegativeButton(no,null).show();
}
}
