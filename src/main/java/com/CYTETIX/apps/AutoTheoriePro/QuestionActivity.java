/*
 * Runs a timed 30-question exam and hands the score to a result screen. onCreate opens the
 * question database for the stored "lang" preference (German, French or Italian), fills the static
 * quesListExam with a fixed number of random questions per level, shuffles it, and shows one
 * question at a time. Each question is given 60 seconds by the CountDownTimer. The answer buttons
 * toggle flags, and Next turns those flags into a letter string for getAnswer. getAnswer records
 * each result in resultlistExam and moves qid on; after the last question it counts the results
 * and starts ResultExam, first showing a loaded interstitial if there is one.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionActivity extends Activity {
	/**
	 * Question on screen. It stays null until StartActivity runs, which is why onResume checks it
	 * before starting the timer.
	 */
	Question currentQ;
    String levelname ;
	DatabaseDE dbd;
	DatabaseIT dbi;
	DatabaseFR dbf;
	Question questionstatus;
	ImageButton next;
	TextView txtlevelname ;
	ImageView imageview;
	/**
	 * Section number taken from the "key" intent extra. It is -1 when the intent carries no
	 * extras.
	 */
	int value = -1;
	/**
	 * Index of currentQ in quesListExam, from 0 to 29. It is pre-incremented before each get, and
	 * 29 marks the last question.
	 */
	int qid = 0 ;
    /**
     * One 60,000 ms countdown with 1,000 ms ticks. setQuestionView restarts it for every question.
     */
    CounterClass timer = new CounterClass(60000, 1000);
	//bool check for selected answers
	boolean isAnswerOneSelected = false;
	boolean isAnswerTwoSelected = false;
	boolean isAnswerThreeSelected = false;
    /**
     * Static, so both lists outlive an instance and must be cleared before a new exam fills them.
     */
    static List<Question> quesListExam = new ArrayList<Question>();
    static List<Question> resultlistExam = new ArrayList<Question>();
	Button choiseA,choiseB,choiseC;
    String allsize;
    TextView txtQuestion,currentid,times;
    Animation animationforimage, animation;
    AdRequest adRequest;
	MediaPlayer Questionsound;
    InterstitialAd mInterstitialAd;
  	private AdView mAdView;

    List<Question> LevelOne, LevelTwo, LevelThree, LevelFour, LevelFive, LevelSix, LevelSeven, LevelEighth,
            LevelNine;
    private List<Question> Level10;
    private List<Question> Level11;
    private List<Question> Level12;
    private List<Question> Level13;
    private List<Question> Level14;
    private List<Question> Level15;
    private List<Question> Level16;
    private List<Question> Level17;
    private List<Question> Level18;
	private List<Question> Level19;
	
    private Configuration config;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // CreateBigListForCars appends to these static lists, so leftovers from a previous exam
        // must be removed first or the exam would grow past 30 questions.
        quesListExam.clear();
        resultlistExam.clear();
        super.onCreate(savedInstanceState);
      // Must run before StartActivity, because getAlist reads from the database object opened
      // here.
      CheckTheDB();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        animationforimage = new AlphaAnimation(1.00f, 0.00f);
     	animationforimage.setDuration(400);
     	animation = new AlphaAnimation(1.00f, 0.00f);
     	animation.setDuration(60);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.activity_main);
		//get the value from the select class
		Bundle bundlelevelnumber = getIntent().getExtras();


		
		// The banner stays hidden until onAdLoaded shows it, so a failed load leaves no empty gap.
		mAdView = findViewById(R.id.adView);
		mAdView.setVisibility(View.GONE);
	    adRequest = new AdRequest.Builder()
	    .build();
		mAdView.setAdListener(new AdListener() {
			                     @Override
			                     public void onAdLoaded() {
			                             mAdView.setVisibility(View.VISIBLE);
			                     }
		                   
			                    });

		mAdView.loadAd(adRequest);


		txtQuestion = findViewById(R.id.QuestionTXT);
		imageview = findViewById(R.id.imageExam);
		imageview.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				ZoomMyImage();
				
				}});
		txtlevelname = findViewById(R.id.TestName);
		currentid = findViewById(R.id.Q_id);
		times = findViewById(R.id.timer_id);
		times.setText("60:00");
		choiseA = findViewById(R.id.FirstAnswer);
		choiseB = findViewById(R.id.SecondAnswer);
		choiseC = findViewById(R.id.thirdAnswer);
		next = findViewById(R.id.Next);

		mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    	// Closing the interstitial, which getAnswer shows at the end of the exam, finishes this
    	// activity.
    	mInterstitialAd.setAdListener(new AdListener() {
			      @Override
			      public void onAdClosed() {
				    finish();

			      }
			});
		requestNewInterstitial();


		if (bundlelevelnumber != null) {
			value = bundlelevelnumber.getInt("key");

		}
		// Only sections 1 to 4 start an exam. Any other value, including the default -1, leaves no
		// question loaded and currentQ stays null.
		if (value == 1) {
			StartActivity(1);	
		}
		if (value == 2) {
			StartActivity(2);
		}
		if (value == 3) {
			StartActivity(3);
		}
		if (value == 4) {
			StartActivity(4);
		}
    }//END ON CREATE ;


	public void CheckTheDB() {
		// An unset preference counts as "de". A value outside de, fr and it opens no database at
		// all.
		String lang = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("lang", "de");
		int checklang = -1;
		switch (lang) {
			case "de":
				checklang = 0;
			break;
			case "fr":
				checklang = 1;
				break;
			case "it":
				checklang = 2;
				break;
		}
		// Only the database for the current language is created; the other two fields stay null.
		switch (checklang) {
			case 0:
				dbd = new DatabaseDE(getApplicationContext());
				break;
			case 1:
				dbf = new DatabaseFR(getApplicationContext());
				break;
			case 2:
				dbi = new DatabaseIT(getApplicationContext());
				break;
		}
	}/*End Of Function*/

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();
		mInterstitialAd.loadAd(adRequest);
		Log.v("Starting the adddd\n ", "--------------------");
	}


	protected void onPause() {
		// Pause the banner while going into the background:
		if (mAdView != null)
			mAdView.pause();

		super.onPause();
		// Stops the countdown; onResume starts it again for the question shown.
		timer.cancel();
	}

	public void onResume() {
		super.onResume();
		// Resume the banner when coming back from background:
		if (mAdView != null) {
			mAdView.resume();
		}
		// Restarts the countdown that onPause or onStop cancelled, with a full 60 seconds.
		if (currentQ != null)
			timer.start();

	}

	@Override
	protected void onStop() {
		super.onStop();
		timer.cancel();
	}

    /**
     * Builds the shuffled exam list from a fixed number of questions per level.
     *
     * @return always true
     */
    public boolean CreateBigListForCars() {
        // Per-level counts are 4+1+4+4+2+2+2+2+1+1+1+1+1+2+1+1 = 30. This must match the "/30"
        // counter and the qid 29 check in getAnswer.
        LevelOne = getAlist(0, 4);
        quesListExam.addAll(LevelOne);
        LevelTwo = getAlist(1, 1);
        quesListExam.addAll(LevelTwo);
        LevelThree = getAlist(2, 4);
        quesListExam.addAll(LevelThree);
        LevelFour = getAlist(3, 4);
        quesListExam.addAll(LevelFour);
        LevelFive = getAlist(4, 2);
        quesListExam.addAll(LevelFive);
        LevelSix = getAlist(5, 2);
        quesListExam.addAll(LevelSix);
        LevelSeven = getAlist(6, 2);
        quesListExam.addAll(LevelSeven);
        LevelEighth = getAlist(7, 2);
        quesListExam.addAll(LevelEighth);
        LevelNine = getAlist(8, 1);
        quesListExam.addAll(LevelNine);
        Level10 = getAlist(9, 1);
        quesListExam.addAll(Level10);
        Level11 = getAlist(10, 1);
        quesListExam.addAll(Level11);
        Level12 = getAlist(11, 1);
        quesListExam.addAll(Level12);
        Level13 = getAlist(12, 1);
        quesListExam.addAll(Level13);
        Level14 = getAlist(13, 2);
        quesListExam.addAll(Level14);
        Level15 = getAlist(14, 1);
        quesListExam.addAll(Level15);
        Level16 = getAlist(15, 1);
        quesListExam.addAll(Level16);


        // Shuffles across levels, so questions from the same level are no longer grouped together.
        Collections.shuffle(quesListExam);
        allsize = "" + quesListExam.size();
        return true;
    }
	/*Zoom To The image */
	private void ZoomMyImage() {
		final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        ImageButton dialogButton = dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });	
     
        dialog.show();
	    final TouchImageView img =dialog.findViewById(R.id.imageV);
	      
	    Resources resources = getApplicationContext().getResources();
	    // The zoomed image is looked up by getNAME(), while setQuestionView uses "q" plus the ID.
	    final int resourceId = resources.getIdentifier(currentQ.getNAME(), "drawable",
	                        getApplicationContext().getPackageName());
	    img.setImageDrawable(resources.getDrawable(resourceId));
	}/*End Of Function*/
	
	
	/*Get a shuffled list with the given number of questions of a level */
	public synchronized List<Question> getAlist(int levelnumber, int Questions) {
		// Uses the same language-to-database mapping as CheckTheDB, so it reads from the one
		// database that was opened.
		int checklang = -1;
		List<Question>  Level = null;
		String lang = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("lang", "de");
		switch (lang) {
		case "de":
			checklang = 0;
		break;
		case "fr":
			checklang = 1;
			break;
		case "it":
			checklang = 2;
			break;
		}
		switch (checklang) {
		case 0:
			Level = dbd.getLevelQuestions(levelnumber);
			break;
		case 1:
			Level = dbf.getLevelQuestions(levelnumber);
			break;
		case 2:
			Level = dbi.getLevelQuestions(levelnumber);
			break;
		}
		// Shuffles, then cuts the list down to its first Questions entries. Example: a level of 12
		// questions with Questions = 4 clears subList(4, 12), leaving 4 random ones. A level with
		// fewer entries than Questions makes subList throw.
		Collections.shuffle(Level);
		Level.subList(Questions, Level.size()).clear();
		return Level;

	}/*End Of Function*/


	/*MediaPlayer Functions*/
	public void onPrepared(MediaPlayer player) {
		player.start();
	}

	
	public void StartActivity(int section) {
		// The question banks hold one set of levels, so every section draws the same way. qid
		// starts at 0.
		CreateBigListForCars();
		// Starts at index 0 of the freshly shuffled exam list.
		currentQ = quesListExam.get(qid);
		setQuestionView();
		/*choicesclickers*/
		choiseA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				animeplease(1);
				SelectTheAnswer("one");
			}
		});
             
		choiseB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				animeplease(2);
				SelectTheAnswer("two");
			}
		});
		choiseC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				animeplease(3);
				SelectTheAnswer("three");
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				animeplease(6);
				NextQuestionPlease();

			}
		});

      
	}
      /*Next Question call fct*/
	private void NextQuestionPlease() {
		// builds the answer string from the selected choices
		String Antwort = "";
		// Letters are always added in a, b, c order. For example, selecting A and C gives "ac".
		// The Next button is hidden while nothing is selected, so a tap on it never produces an
		// empty string.
		if (isAnswerOneSelected == true)
			Antwort = Antwort + "a";
		if (isAnswerTwoSelected == true)
			Antwort = Antwort + "b";
		if (isAnswerThreeSelected == true)
			Antwort = Antwort + "c";
		getAnswer(Antwort);

	}
	
	/**
	 * Toggles one choice between its selected and normal background and flips the matching flag.
	 */
	private void SelectTheAnswer(String Answer) {
		switch (Answer) {
		case ("one"): {
			if (isAnswerOneSelected == true) {
				choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerOneSelected = false;
				choiseA.setTextColor(Color.WHITE);
			} else {
				choiseA.setBackground(getResources().getDrawable(R.drawable.btnselected));
				isAnswerOneSelected = true;
			}
			break;
		}
		case ("two"): {
			if (isAnswerTwoSelected == true) {
				choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerTwoSelected = false;
				choiseB.setTextColor(Color.WHITE);
			} else {
				choiseB.setBackground(getResources().getDrawable(R.drawable.btnselected));
				isAnswerTwoSelected = true;
			}
			break;
		}
		case ("three"): {
			if (isAnswerThreeSelected == true) {
				choiseC.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerThreeSelected = false;
				choiseC.setTextColor(Color.WHITE);
			} else {
				choiseC.setBackground(getResources().getDrawable(R.drawable.btnselected));
				isAnswerThreeSelected = true;
			}
			break;
		}
		}

		// Next is shown only while at least one answer is selected.
		if (isAnswerThreeSelected == false && isAnswerTwoSelected == false && isAnswerOneSelected == false)
			next.setVisibility(View.INVISIBLE);
		
		else
			next.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
	    if (Chartboost.onBackPressed())
	        // If a Chartboost view exists, close it and return
	        return;
	    else
	    new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(""+getResources().getString(R.string.exam_exit_info))
		.setPositiveButton(""+getResources().getString(R.string.exam_exit_yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Clears the static exam lists before leaving, so no partial exam remains.
					resultlistExam.clear();
					quesListExam.clear();
					finish();
				}
			}).setNegativeButton(""+getResources().getString(R.string.exam_exit_no), null).show();
	}


    /**
     * Codes 1 to 3 fade the answer buttons, 5 fades the image and 6 fades Next. Any other code,
     * such as 4, does nothing.
     */
    public void animeplease(int btn) {
        switch (btn) {
            case 1:
                choiseA.startAnimation(animation);
                break;
            case 2:
                choiseB.startAnimation(animation);
                break;
            case 3:
                choiseC.startAnimation(animation);
                break;
            case 5:
            	imageview.startAnimation(animationforimage);
                break;
            case 6:
                next.startAnimation(animationforimage);
                break;
        }

    }



	private void getAnswer(String Antwort_is) {
	//checks if the exam is done, records whether the answer is right or wrong and shows the next question
		checkpostion :
		    {
		    // This compares references. The "done" literal passed within this class is the same
		    // interned string, so it matches.
		    if (Antwort_is=="done") {
		        choiseA.setOnClickListener(null);
		        choiseB.setOnClickListener(null);
		        choiseC.setOnClickListener(null);
               
		        Intent sa = new Intent(this, ResultExam.class);
                // Counts stored statuses: 1 is right, 0 is wrong and 2 is timed out. Only the
                // right and wrong counts and the level are put into the intent.
                int nbtrue =0 , nbpass = 0 ,nbfalse =0 ;
                for (Question el : resultlistExam) {
                    if(el.getSTATUS() == 1) {
                        nbtrue++;
                    }
                    else if(el.getSTATUS() == 0)
                        nbfalse++;
                    else if( el.getSTATUS() == 2)
                        nbpass++;
                }
		        sa.putExtra("false", nbfalse);
		        sa.putExtra("true", nbtrue);
                sa.putExtra("level", levelname);
		        // The result screen starts and this activity finishes before the ad is shown.
		        // Closing the ad calls finish again through onAdClosed.
		        if (mInterstitialAd.isLoaded()){

					startActivity(sa);
			    	finish();
					mInterstitialAd.show();
			    }
		    	else{
						startActivity(sa);
					    finish();
				    	}
		        
	        	break checkpostion;
	        } else if (checkAnswer(Antwort_is)) {
		       if(29 == qid){
		    	 questionstatus=new Question(currentQ.getID(), 1 , Antwort_is);
		    	 resultlistExam.add(questionstatus);
		       	 getAnswer("done");
		    	 finish();
	        	break checkpostion;}
		       else{
			    	 questionstatus=new Question(currentQ.getID(), 1 , Antwort_is);
			    	 resultlistExam.add(questionstatus);
	                 currentQ = quesListExam.get(++qid);
	                 setQuestionView();
			       	 break checkpostion;
			        }
		}
	else if (Antwort_is.equals("null")) {	
		       if(29 == qid){
		    	 questionstatus=new Question(currentQ.getID(), 2 , "NOANSWER");
		    	 resultlistExam.add(questionstatus);
		    	 getAnswer("done");
		    	 finish();
	        	break checkpostion;}
		       

		       else{
		    	   questionstatus=new Question(currentQ.getID(), 2 , "NOANSWER");
		    	   resultlistExam.add(questionstatus);
		          currentQ = quesListExam.get(++qid);
		          setQuestionView();
		    	  break checkpostion;
		        }
	}
	else {
		// Any other string is a wrong answer and is stored with status 0 together with the given
		// letters.
		if (!(checkAnswer(Antwort_is))) {
		       if(29 == qid){
		    	 questionstatus=new Question(currentQ.getID(), 0 , Antwort_is);
		    	 resultlistExam.add(questionstatus);
		    	 getAnswer("done");
		         finish();
	        	break checkpostion;}

		       else{
		    	 questionstatus=new Question(currentQ.getID(), 0 , Antwort_is);
		    	 resultlistExam.add(questionstatus);
		          currentQ = quesListExam.get(++qid);
		          setQuestionView();
		    	  break checkpostion;
		        }
		}
	}
	        
	}}
/*Check Question's Antwort*/

	private boolean checkAnswer(String answer) {
		// Exact, order-sensitive match with the stored answer, so "ac" and "ca" differ.
		return currentQ.getANSWER().equals(answer);
	}/*End Of Function*/
	/*Set the Questions's */
	private void setQuestionView() {
		// update ui elements per question
		Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
		if( 1 <= qid ){
	     }
		/*Question's fonts*/
		
		txtQuestion.setTypeface(tf);
		/*fill question stuff*/
		isAnswerOneSelected = false;
		isAnswerTwoSelected = false;
		isAnswerThreeSelected = false;
		choiseA.setTextColor(Color.WHITE);
		choiseB.setTextColor(Color.WHITE);
		choiseC.setTextColor(Color.WHITE);
		choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
		choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
		choiseC.setBackground(getResources().getDrawable(R.drawable.btn));
		next.setVisibility(View.INVISIBLE);
		txtQuestion.setText(currentQ.getQUESTION());
		/*header Question's */
		currentid.setText(" "+(qid+1)+"/30");
		choiseA.setText(currentQ.getOPTA());
		choiseB.setText(currentQ.getOPTB());
		// A third option whose text contains "null" is hidden, leaving a two-choice question.
		if (currentQ.getOPTC().contains("null")) {
			choiseC.setVisibility(View.INVISIBLE);
		} else {
			choiseC.setVisibility(View.VISIBLE);
        }
		choiseC.setText(currentQ.getOPTC());
		/*Get the image */
		int num = currentQ.getID();
		// Image resource name is "q" plus the question ID, e.g. ID 17 becomes "q17".
		String imagename = "q" + num;
		Resources resources = getApplicationContext().getResources();
		final int resourceImage = resources.getIdentifier(imagename,"drawable", getApplicationContext().getPackageName());
  	    imageview.setImageDrawable(resources.getDrawable(resourceImage));


		   boolean Questionsound = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("sound", true);
		   if(Questionsound){}


		/* animation's start here */
        animeplease(5);
        animeplease(4);
        // Restarts the full 60-second countdown for the new question.
        timer.start();

    }
    @Override
    public void onDestroy() {
       if (mAdView != null) {
          mAdView.destroy();
       }
      Log.d("Test","onDestroy");
      super.onDestroy();
    }
    @Override
    public void finish()
    {
    	super.finish();
		// Stops the countdown so onFinish cannot record a timeout after the activity has finished.
		timer.cancel();

    }

	public class CounterClass extends CountDownTimer {
		public CounterClass(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

	@Override
		public void onFinish() {
	    	// Time ran out, so the current question is recorded as unanswered and the exam moves
	    	// on.
	    	getAnswer("null");
     	}

		@Override
		public void onTick(long millisUntilFinished) {
		// Seconds left within the current minute. Example: 45,300 ms gives 45 − 0 × 60 = 45, shown
		// as "45".
		String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		times.setText(hms);
	}
}

}
