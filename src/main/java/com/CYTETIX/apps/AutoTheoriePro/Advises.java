/*
 * Shows one static screen of driving advice. onCreate inflates the layout, applies a font loaded
 * from the app's assets to the heading and body views, fills both with fixed white Arabic text,
 * and then requests a banner ad into the layout's ad view. Nothing here reacts to user input, and
 * the only state kept is the view and ad references.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Advises extends Activity {

	/**
	 * Heading (advisename) and body (txt) views, bound in onCreate after the layout is set.
	 */
	TextView txt,advisename;

	private AdView mAdView;


	AdRequest adRequest;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advises);

		// The typeface is rebuilt on every onCreate, and createFromAsset throws at runtime if this
		// font file is absent from the assets folder.
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		
		// These lookups must follow setContentView; otherwise findViewById returns null and the
		// setTypeface calls below fail.
		txt = findViewById(R.id.textView7);
		advisename = findViewById(R.id.advisename);
		
		txt.setTypeface(tf);
		advisename.setTypeface(tf);
		
		advisename.setTextColor(Color.WHITE);
		advisename.setText("نصائح هامة !");
		txt.setTextColor(Color.WHITE);
		// The body is one concatenated string. Each section heading is set off by double newlines,
		// and each step starts with a dash on its own line, so a new step needs its own string
		// plus a "\n" separator in the same pattern.
		txt.setText("\n" + 
				"خطوات ما قبل تشغيل السيارة :\n"
		+"\n"+
		        "-التأكد من وضعية الجلوس قبل القيادة بحيث ان تتمكن من كل اجهزة التحكم بسلاسة ويسر."
		+"\n"+
				"-التأكد من وضعية المرآة الداخلية و الجانبية لتحديد موقفك اثناء السير ومساعدتك اثناء القياده ."
		+"\n"+
                "-التأكد من الماء المخصص بتبريد المحرك “الرادياتير”"
				+"\n\n"+
				"خطوات تشغيل السيارة :"
		+"\n\n"+
				"-قم بالتأكد من تحرير فرملة اليد"
		+"\n"+
				"-الضغط على دواسة القابض بقوة ووضع ناقل الحركة على الوضع"
		+"\n"+
				"-قم بتشغيل السيارة من المفتاح غالبا في معظم السيارات في اتجاه عقارب الساعه حتى سماع صوت المحرك ثم "
		+"\n"+
                "ترك المفتاح-قم بالضغط على دواسة القابض بقوة والضغط على دواسة الوقود بشكل مناسب"
		+"\n"+
				"-راقب وضع سيارتك وحركة المرور وفي اللحظة المناسبة"
		+"\n"+
				"-قم برفع قدمك من على  دواسة القابض بشكل تدريجي ومتوازن مع الضغط على دواسة الوقود"
		+"\n"+
				"-انت الان تتحرك بالسيارة, استمتع بقيادة آمنة"
		+"\n"+
				"\n"+
		        "أثناء القيادة :"
				+"\n\n"+
		        "-اضغط على دواسة الدوبرياج بالتزامن مع رفع قدمك من على دواسة الوقود"
				+"\n"+
		        "-انقل ناقل الحركة الى الوضع"
				+"\n"+
		        "-ارفع قدمك تدريجيا من على دواسة القابض"
				+"\n"+
		        "-اضغط على دواسة الوقود تدريجيا"
				+"\n"+
		        "-تقوم بتغيير السرعه بين الاوضاع 2 و 3 و 4 و 5 بنفس الطريقه"
				+"\n"+
		        "-ان أردت تقليل السرعه وانت على سرعه اعلى من 30 كم/ساعه فيجب عليك ان تضغط على دواسة الفرامل اولا قبل التبديل الى سرعه اقل"
				+"\n\n"+
		        " وضع السيارة بمحاذاة الرصيف : "
				+"\n\n"+
		        "-مراقبة الطريق من خلال المراءات واعطاء الاشارات اللازمة لتنبيه السائقين الاخرين"
				+"\n"+
		        "-الانعطاف لجانب الطريق"
				+"\n"+
		        "-تخفيف السرعه من خلال الضغط بالتدريج على دواسة الفرامل ثم الضغط على دواسة القابض"
				+"\n"+
		        "-اطفئ المحرك و اسحب فرملة اليد وضع ناقل الحركة على الوضح الحر"
				+"\n"+
		        "-يمكنك الان الخروج من السيارة ولكن تأكد من حركة المرور أول"
				+"\n\n"+
		        " التعامل مع سيارتك أثناء الصعود :"
				+"\n\n"+
		        "-اضغط على  دواسة القابض  كى تضع ناقل الحركة على الوضع "
				+"\n"+
		        "-اضغط دواسة الوقود بالتدريج بالتزامن مع ضغطك على  دواسة القابض"
				+"\n"+
		        "-ارفع قدمك من على  دواسة القابض بالتدريج"
				+"\n"+
		        "-هل السيارة جاهزة للتحرك ؟ حسنا, حرر فرامل اليد"
				+"\n"+
		        "-بعد التأكد من امكانية وسلامة الحركة, قم برفع قدمك من على  دواسة القابض والضغط على دواسة الوقود لبدء الحركة"
				+"\n\n"+
		        "طريقة الرجوع الى الخلف :"+
				"\n\n"+
		        "-لكي تستطيع الميل والنظر خلفك, لا تضع حزام الامان"
		+"\n"+
                "-استخدم يد واحده في التحكم في مقود الحركة"
		+"\n"+
                "-تأكد من عدم ازعاج المارة اثناء رجوعك للخلف"
		+"\n"+
                "-لا تتحمل عناء الاشارة الجانبية فهي غير مطلوبة اثناء الرجوع للخلف"
		+"\n"+
                "-قم بوضع ناقل الحركة على الوضع المخصص للرجوع على الخلف"
		+"\n");


		//advisements coding bellow


		mAdView = findViewById(R.id.adView_advises);

		// A plain request with no extra targeting; loadAd fetches in the background, so onCreate
		// returns without waiting for the ad.
		adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}

	
}
