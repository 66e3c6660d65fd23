/*
 * Menu with four exam categories. Each image button starts QuestionActivity with an int extra
 * named "key" holding the button's position, 1 to 4. It then fades that button through
 * animeplease, which uses the one AlphaAnimation built in onCreate. The back button finishes this
 * activity, and the info button opens a help dialog.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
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

public class ExamMenuForAll extends Activity
{
	TextView title, op1txt, op2txt, op3txt, op4txt;
	ImageButton back, infohelp, opimg1, opimg2, opimg3, opimg4;
	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView, or Android throws. That is why
		// this runs first in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_menu_for_all);
		
		// Fades from fully opaque to fully transparent over 200 ms. Fill-after is not set, so the
		// button shows again when the fade ends instead of staying hidden.
		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(200);
		
		back = findViewById(R.id.Back);
		infohelp = findViewById(R.id.infohelp);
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
		
		// Loaded once here and shared by the title and all four option labels.
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		title = findViewById(R.id.titlemenu);

		op1txt = findViewById(R.id.option1txt);
		op2txt = findViewById(R.id.option2txt);
		op3txt = findViewById(R.id.option3txt);
		op4txt = findViewById(R.id.option4txt);

		
		
		title.setTypeface(tf);

		op1txt.setTypeface(tf);
		op2txt.setTypeface(tf);
		op3txt.setTypeface(tf);
		op4txt.setTypeface(tf);
		
		
		
	
		
		// Op Images
		opimg1 = findViewById(R.id.optionone);
		opimg2 = findViewById(R.id.optiontwo);
		opimg3 = findViewById(R.id.optionthree);
		opimg4 = findViewById(R.id.optionfour);

		// Click op Images
		opimg1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(ExamMenuForAll.this,
						QuestionActivity.class);
				
				//Let's pass the value of the Choosen 'Toaa'
				 Bundle b = new Bundle();
		            // The receiving screen must read this same name, "key". The value is the
		            // button's position, so the first button sends 1 and the fourth sends 4.
		            b.putInt("key", 1);
		            intent.putExtras(b);
		            
				// startActivity returns without waiting, so the fade on the next line plays on
				// this menu while the exam screen opens.
				startActivity(intent);
				animeplease(1);
			}
		});

		opimg2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(ExamMenuForAll.this,
						QuestionActivity.class);
				
				//Let's pass the value of the Choosen 'Toaa'
				 Bundle b = new Bundle();
		            b.putInt("key", 2);
		            intent.putExtras(b);
		            
				startActivity(intent);
				animeplease(2);
			}
		});

		opimg3.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(ExamMenuForAll.this,
						QuestionActivity.class);
				
				//Let's pass the value of the Choosen 'Toaa'
				 Bundle b = new Bundle();
		            b.putInt("key", 3);
		            intent.putExtras(b);
		            
				startActivity(intent);
				animeplease(3);
			}
		});

		opimg4.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(ExamMenuForAll.this,
						QuestionActivity.class);
				
				//Let's pass the value of the Choosen 'Toaa'
				 Bundle b = new Bundle();
		            b.putInt("key", 4);
		            intent.putExtras(b);
		            
				startActivity(intent);
				animeplease(4);
			}
		});
	}

	/**
	 * Maps a button position to its image button and plays the shared fade on it. The listeners
	 * only pass 1 to 4, and any other number falls to default and does nothing.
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
		case 3:
			opimg3.startAnimation(animation);
			break;
		case 4:
			opimg4.startAnimation(animation);
			break;
			
		default:
			break;
		} // switch

	} // menu Anim
	
	/**
	 * Builds the help text inline in Arabic rather than from resources, so changing or translating
	 * it means editing this string.
	 */
	public void ShowHelp()
	{
		String msg = "شرح خصائص التطبيق :\n\n-"
				+ "يتكون التطبيق من 4 اصناف رخصة السياقة، لكل صنف يوجد إمتحان ،\n"
				+"-كل إمتحان يحتوي على 30 سؤال .\n-"
				+"يجب عليك إجتياز 24 سؤال لتجتاز  الإمتحان،\n-"
				+"يوجد في الإمتحان مؤشر الوقت (حوالي 30 ثانية)،يجب أن تجب عن السؤال في هذه المدة، في حال إنتهاء الوقت لن يتم احتساب السؤال.\n-"
				+"توجد إجابة صحيحة واحدة\n-"
				+"توجد أيضا دروس مفيدة ، ويمكنك التدرب على موضوع محدد مثل (الأولوية و علامات الطريق ...)\n"
				+"هذا التطبيق صمم من أجلكم لمساعدتكم على إجتياز إمتحان السياقة الرسمي بسهولة ، راقب صفحتنا على الفايسبوك لمزيد من المعلومات، قم بتقيم التطبيق ونشره وشكراً !\n\n";
		String no = "شكراً ";
		// With a null listener, the single negative button only dismisses the dialog, and nothing
		// else happens when it is pressed.
		new AlertDialog.Builder(this).setMessage(msg).setNegativeButton(no,null).show();
	}
}
