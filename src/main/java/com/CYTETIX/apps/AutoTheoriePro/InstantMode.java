/*
 * Runs a 20-question exam: onCreate wires the views, CheckTheDB opens the question database for
 * the stored language, and StartActivity draws questions from sixteen levels via getAlist,
 * shuffles them into the static quesListExam and shows the first. Answers are toggled on three
 * buttons and submitted to getAnswer, which colours the answer key, records a status in the static
 * resultlistExam, advances qid and currentQ and locks the buttons. NextQuestion then shows the
 * next question, until qid reaches 20 and the results go to ResultInstant. Both static lists
 * outlive the activity, so they are cleared on creation and on a confirmed exit.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class InstantMode extends Activity{
	
	
	
	
	
	/**
	 * These two buttons appear only after an answer has been checked, and they are hidden again
	 * when the next question opens.
	 */
	Button SaveThisQuestion,NextQuestion;
	/**
	 * Set once the question just answered has been saved; NextQuestion resets it so the next
	 * question can be saved.
	 */
	Boolean saved=false;
	  private ScrollView sv;
	  
	
	List<Question>LevelSeven;
	List<Question>LevelEighth;
	List<Question>LevelFive;
	List<Question>LevelSix;
	List<Question>LevelNine;
	private List<Question>Level10;
	private List<Question>Level11;
	private List<Question>Level12;
	private List<Question>Level13;
	private List<Question>Level14;
	private List<Question>Level15;
	private List<Question>Level16;
	private List<Question>Level17;
	private List<Question>Level18;
	private List<Question>Level19;
	List<Question>LevelFour;
	List<Question>LevelThree;
	List<Question>LevelTwo;
	List<Question>LevelOne;
	
	Saves database=new Saves(this);
	
	
	 
	
	

	
	/**
	 * CheckTheDB creates only the database that matches the "lang" preference; the other two stay
	 * null.
	 */
	DatabaseDE dbd;
	DatabaseFR dbf;
	DatabaseIT dbi;
	
	int value=-1;
	
	private Configuration config ;
	String levelname,result;
	boolean ExplPlayed=false;
	
	
	private AdView mAdView; 
	AdRequest adRequest;
	
	ImageButton next ;
	ImageView imageview;
	
	Animation animation;
	
	
	Animation animationforimage;
	DatabaseDE db=new DatabaseDE(this);
	
	
    /**
     * Holds the 20 drawn questions in shuffled order; being static, it is shared by every instance
     * and survives finish().
     */
    static List<Question> quesListExam=new ArrayList<Question>();
    /**
     * Holds one status record per answered question, 1 for correct and 0 for wrong, and
     * getAnswer("done") counts them.
     */
    static List<Question> resultlistExam=new ArrayList<Question>();
    /**
     * Index into quesListExam; getAnswer advances it after each answer, so afterwards it points
     * one past the question just answered and reaches 20 after the last one.
     */
    int qid=0;
    ImageButton notify;
    
    Question currentQ,questionstatus; 
    TextView txtQuestion;
    TextView txtlevelname;
    TextView baseid;
    TextView  currentid ;
    
    Button choiseA ;
    Button choiseB ;
    Button choiseC ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		 // The lists are cleared first so a new exam never appends to an earlier exam's questions
		 // or results.
		 quesListExam.clear();
	        resultlistExam.clear();
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Passing null hands no saved state to the framework, so a recreated activity starts a
			// fresh exam.
			super.onCreate(null);
		setContentView(R.layout.activity_instant_mode);
		// This call must come before StartActivity, because getAlist reads from the database
		// object created here.
		CheckTheDB();
		//get the intent extras
		Bundle extras = getIntent().getExtras();
		
	
		 
		
		 // Each animation fades from opaque to transparent, and the view returns to normal when it
		 // ends, giving a brief flash: 400 ms for the image and 80 ms for the answer buttons.
		 animationforimage = new AlphaAnimation(1.0f, 0.0f);
		animationforimage.setDuration(400);
		
	  animation = new AlphaAnimation(1.0f, 0.0f);
		 animation.setDuration(80);
		 	 
		 
		 sv = findViewById(R.id.SVinstant);	 
		 txtQuestion= findViewById(R.id.textView2);
		
		
		  imageview= findViewById(R.id.imageView2);
		  imageview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ZoomMyImage();
					
				}
			});
		  
		    txtlevelname=  findViewById(R.id.lname);	
		  currentid =  findViewById(R.id.cid);
		  
		   next = findViewById(R.id.Next);
		    notify= findViewById(R.id.Notify);
		    
		    
		  choiseA = findViewById(R.id.FirstAnswer);
		   choiseB = findViewById(R.id.SecondAnswer);
		  choiseC = findViewById(R.id.thirdAnswer);
		  SaveThisQuestion=findViewById(R.id.SaveThisQuestion);
		  NextQuestion=findViewById(R.id.NextPracticeQuestion);
		 
		  
		  mAdView = findViewById(R.id.adView);
		  // The ad stays hidden until onAdLoaded fires, so a failed load leaves no empty space.
		  mAdView.setVisibility(View.GONE);
		  adRequest = new AdRequest.Builder().build();
			
		  mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					mAdView.setVisibility(View.VISIBLE);
				}
			});
		     mAdView.loadAd(adRequest);
		    
		    NextQuestion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// ShowMeNextQuestion ends in ShowTheNextButton, so the hiding must come after
					// it; the net result leaves all three action buttons hidden until an answer is
					// selected.
					ShowMeNextQuestion();
					NextQuestion.setVisibility(View.INVISIBLE);
					SaveThisQuestion.setVisibility(View.INVISIBLE);
					saved=false;
				}
			});
		    SaveThisQuestion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SavingTheQuestion();
				}
			});
		    
		    NextQuestion.setVisibility(View.INVISIBLE);
		    SaveThisQuestion.setVisibility(View.INVISIBLE);
		    	
			  next.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						animeplease(6);
						NextQuestionPlease();								
					}
				});
			
		   StartActivity(1);
		
		   
		 
	}
	/**
	 * The "lang" preference (default "de") maps to 0, 1 or 2 and only the matching database is
	 * created; getAlist repeats this mapping, so the codes must stay the same in both places.
	 */
	public void CheckTheDB(){	
		String choise=getSharedPreferences("PREFERENCE",MODE_PRIVATE ).getString("lang", "de");

			Integer LangChoise =0;
			switch (choise){
			case "de":LangChoise=0;break;
			case "fr":LangChoise=1;break;
			case "it":LangChoise=2;break;
			default:LangChoise=-1;break;
			}
			switch (LangChoise) {		
			case 0:		
				dbd=new DatabaseDE(getApplicationContext());
				break;
			case 1:
				dbf=new DatabaseFR(getApplicationContext());
				break;
			case 2:
				dbi=new DatabaseIT(getApplicationContext());
				break;
			
			}
	}
	
	
	
	
	/**
	 * After an answer, NextQuestion is visible and currentQ already points to the next question,
	 * so the just-answered question at qid - 1 is zoomed; otherwise currentQ is. The drawable is
	 * looked up by the question's NAME.
	 */
	private void ZoomMyImage(){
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
			TouchImageView img = dialog.findViewById(R.id.imageV);
		   Resources resources = getApplicationContext().getResources();
			String Qname="";
			if(NextQuestion.getVisibility()== View.VISIBLE){
			 Qname=quesListExam.get(qid - 1).getNAME();
			}
			if(NextQuestion.getVisibility()== View.INVISIBLE){
				 Qname=currentQ.getNAME();	
			}
			  
		     final int resourceId = resources.getIdentifier(Qname,
		                    "drawable", getApplicationContext().getPackageName());
		     img.setImageDrawable(resources.getDrawable(resourceId));
	}
	//action for next question
	private void ShowMeNextQuestion(){			
		// qid is 20 only after the last answer; answering at qid 19 moves it to 20 without reading
		// past the list.
		if(qid == 20){
			
			getAnswer("done");
		}
		else{
		//change the question
		setQuestionView();
		
		ShowTheNextButton();
		}
	
	}
	
	
	private void ShowmeExplain(){
		AlertDialog alertDialog= new AlertDialog.Builder(InstantMode.this).create();
		
		// Setting Dialog Title
		alertDialog.setTitle("الشرح");

		// Setting Dialog Message
		alertDialog.setMessage("هذا السؤال لا يحتوي على شرح .سيتم إضافة الشرح قريباً .");

	// Setting Negative button
	alertDialog.setButton(Dialog.BUTTON_NEGATIVE,"\u0634\u0643\u0631\u0627\u064b\u064b",
			new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		}
	});

// Showing Alert Message
	alertDialog.show();
		
	}

	 @Override
	    protected void onPause() {
	        if (mAdView != null) {
	            mAdView.pause();
	        }
	        super.onPause();
	    }

	 @Override
	    public void onResume() {
	        super.onResume();
	        if (mAdView != null) {
	            mAdView.resume();
	        }
	    }

	 @Override
	    protected void onStop() {
		
		
	        super.onStop();
	    }
	 
	 //builds the exam question list from all levels and shows the first question
	public void   StartActivity(int level){
		// The per-level counts add up to 20: two each from levels 0, 2, 3 and 5 and one each from
		// the other twelve of levels 0 to 15. The final shuffle mixes the levels so the questions
		// do not come grouped.
		LevelOne=getAlist(0, 2);
		quesListExam.addAll(LevelOne);
		LevelTwo=getAlist(1, 1);
		quesListExam.addAll(LevelTwo);
		LevelThree=getAlist(2,2);
		quesListExam.addAll(LevelThree);
		LevelFour=getAlist(3,2);	
		quesListExam.addAll(LevelFour);
		LevelFive=getAlist(4, 1);
		quesListExam.addAll(LevelFive);
		LevelSix=getAlist(5,2);
		quesListExam.addAll(LevelSix);
		LevelSeven=getAlist(6,1);		
		quesListExam.addAll(LevelSeven);
		LevelEighth=getAlist(7,1);
		quesListExam.addAll(LevelEighth);
		LevelNine=getAlist(8,1);
		quesListExam.addAll(LevelNine);
		Level10=getAlist(9,1);
		quesListExam.addAll(Level10);
		Level11=getAlist(10,1);
		quesListExam.addAll(Level11);
		Level12=getAlist(11,1);
		quesListExam.addAll(Level12);
		Level13=getAlist(12,1);
		quesListExam.addAll(Level13);
		Level14=getAlist(13,1);
		quesListExam.addAll(Level14);
		Level15=getAlist(14,1);
		quesListExam.addAll(Level15);
		Level16=getAlist(15,1);
		quesListExam.addAll(Level16);
		Collections.shuffle(quesListExam);
		// qid is still 0 here, and setQuestionView reads currentQ to draw the first question.
		currentQ = quesListExam.get(qid);
			Typeface tf=Typeface.createFromAsset(getAssets(), "rafik.ttf");
			 
          //set first Question
		  setQuestionView();		
		
	SetListenerForButtons();
	}
	
	//SET ANSWER;
	
	private  void SelectTheAnswer(String choise){
		// Toggles one button's background and flag, so several answers can be chosen at once, and
		// deselecting resets the text to white. Afterwards the submit button is visible only while
		// at least one flag is set.
		switch (choise) {
		case "one":
			if(isAnswerOneSelected){
				choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerOneSelected=false;
				choiseA.setTextColor(Color.WHITE);
				}
			
			
				else
					{choiseA.setBackground(getResources().getDrawable(R.drawable.btnselected));
					isAnswerOneSelected=true;
					}
			break;
		case "two":
			if(isAnswerTwoSelected){
				choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerTwoSelected=false;
				choiseB.setTextColor(Color.WHITE);
				}
			
			
				else
					{choiseB.setBackground(getResources().getDrawable(R.drawable.btnselected));
					isAnswerTwoSelected=true;
					}
			break;
		case "three":
			if(isAnswerThreeSelected){
				choiseC.setBackground(getResources().getDrawable(R.drawable.btn));
				isAnswerThreeSelected=false;
				choiseC.setTextColor(Color.WHITE);
				}
			
			
				else
					{choiseC.setBackground(getResources().getDrawable(R.drawable.btnselected));
					isAnswerThreeSelected=true;
					}
			break;
		
		}
		
		if(isAnswerThreeSelected==false&&isAnswerTwoSelected==false&&isAnswerOneSelected==false){
			next.setVisibility(View.INVISIBLE);
		}
		else{
			next.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The letters are appended in fixed a, b, c order whatever the click order; selecting C and
	 * then A gives "ac".
	 */
	private void NextQuestionPlease(){
		// Call this method in onClick method of Next button
		String Answer="";
		if(isAnswerOneSelected){Answer+="a";}
		if(isAnswerTwoSelected){Answer+="b";}
		if(isAnswerThreeSelected){Answer+="c";}		
		getAnswer(Answer);
		
	}
	/**
	 * The save button appears only after getAnswer has advanced qid, so the question at qid - 1 is
	 * stored with a timestamp in hour:minute am/pm, day-month-year form. A second tap before
	 * NextQuestion only shows the notice again with " !".
	 */
	public void SavingTheQuestion(){
		if(!saved){
			DateFormat df = new SimpleDateFormat("h:mm a,dd-MM-yyyy");
			String date = df.format(Calendar.getInstance().getTime());
			database.addQuestionSave(quesListExam.get(qid - 1).getNAME(),date,quesListExam.get(qid - 1).getQUESTION());
			saved=true;
			Context context = getApplicationContext();
			CharSequence text = ""+getResources().getString(R.string.instant_questionsaved);
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
		}
		else{
			Context context = getApplicationContext();
			CharSequence text = getResources().getString(R.string.instant_questionsaved)+" !";
			int duration = Toast.LENGTH_SHORT;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
			
		}
	}
	@Override
	public void onBackPressed() {
		// Yes clears the static lists before finishing; No has a null listener, so the dialog just
		// closes and the exam continues.
		new AlertDialog.Builder(this) 
	    .setIcon(android.R.drawable.ic_dialog_alert) 
	    .setMessage(""+getResources().getString(R.string.instant_exit_info)) 
	    .setPositiveButton(""+getResources().getString(R.string.instant_exit_yes), new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface dialog, int which) { 
	        	resultlistExam.clear();
	        	quesListExam.clear();
	    	  finish();
	        }
	
	    }) 
	    .setNegativeButton("" +getResources().getString(R.string.instant_exit_no), null) 
	    .show(); 
	}
	//SET THE LISTENER
	public void SetListenerForButtons(){	
		// getAnswer removes these listeners after each answer, and setQuestionView attaches them
		// again for every new question.
		choiseA.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					SelectTheAnswer("one");
					animeplease(1);
					
				}
			});
			choiseB.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SelectTheAnswer("two");
					animeplease(2);
					
				}
			});
			
			choiseC.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SelectTheAnswer("three");
					animeplease(3);	
				}
			});
				
		}

	//REMOVE THE LISTENER
public void  RemoveListenerFromButtons(){
	
				// Clearing the listeners freezes the selection and the answer colours once an
				// answer has been submitted.
				choiseA.setOnClickListener(null);
				choiseB.setOnClickListener(null);
				choiseC.setOnClickListener(null);
	
}	



//THIS METHODE WILL SERV AS THE QUESTION FACTORY
public synchronized List<Question> getAlist(int levelnumber, int Questions){
	// Shuffles the chosen level's rows and removes everything from index Questions onward in
	// place; a level of 30 rows with Questions = 2 keeps indices 0 and 1. It relies on the
	// database that CheckTheDB created.
	String choise=getSharedPreferences("PREFERENCE",MODE_PRIVATE ).getString("lang", "de");
	
	Integer LangChoise =0;
	switch (choise){
	case "de":LangChoise=0;break;
	case "fr":LangChoise=1;break;
	case "it":LangChoise=2;break;
	default:LangChoise=-1;break;
	}
	List<Question> Level = null ; 
switch (LangChoise) {
case 0:
	Level=dbd.getLevelQuestions(levelnumber);
	break;
case 1:
	Level=dbf.getLevelQuestions(levelnumber);
	break;
case 2:
	Level=dbi.getLevelQuestions(levelnumber);
	break;

}

Collections.shuffle( Level );		
Level.subList(Questions, Level.size()).clear();

return Level;

	
}

/**
 * Sets the state after an answer is checked: continue and save are shown, and submit is hidden.
 */
public void ShowTheNextButton(){
	NextQuestion.setVisibility(View.VISIBLE);
	SaveThisQuestion.setVisibility(View.VISIBLE);
	next.setVisibility(View.INVISIBLE);
	
}

/**
 * Fades answer button 1, 2 or 3, or the image for 5; any other value starts no animation.
 */
public void animeplease(int btn){
	
	switch (btn) {
	case 1:  choiseA.startAnimation(animation);
		break;
		case 2:  choiseB.startAnimation(animation);
		break;
		case 3:  choiseC.startAnimation(animation);
		break;
		case 5:  imageview.startAnimation(animationforimage);
		break;

	default:
		break;
	}
	
	
}
//HANDLING THE ANSWER
private void getAnswer(String AnswerString) {
		
		// ShowMeNextQuestion sends "done" when qid is 20, and every other value is a submitted
		// answer string.
		if(AnswerString == "done"){
			
			RemoveListenerFromButtons();
			
			
			Intent i = new Intent(this, ResultInstant.class);
			//set the results
			int nbtrue=0;
			int nbpass=0;
			int nbfalse=0;
		
			for(Question el : resultlistExam){
				if(el.getSTATUS() == 1)
				nbtrue++;
				else if(el.getSTATUS() == 0)
				nbfalse++;
				else if(el.getSTATUS() == 2)
					nbpass++;
			
			
			}
			
	        
			i.putExtra("false", nbfalse);
			i.putExtra("true", nbtrue);
			i.putExtra("level", levelname);
			//launch activity result and finish practice activity
			
				
					
					startrun(i);
					finish();
					
		}else {
			// Both branches colour the answer key rather than the user's choice; a stored "ac"
			// turns A and C green and B red.
			if (checkAnswer(AnswerString)){
				if(currentQ.getANSWER().contains("a")){
					choiseA.setTextColor(Color.GREEN);
				}
				else{						
					choiseA.setTextColor(Color.RED);						
				}
				if(currentQ.getANSWER().contains("b")){
					choiseB.setTextColor(Color.GREEN);
				}
				else{
					choiseB.setTextColor(Color.RED);						
				}
				if(currentQ.getANSWER().contains("c")){
					choiseC.setTextColor(Color.GREEN);							
				}
				else{
					choiseC.setTextColor(Color.RED);							
				}
				
				notify.setBackground(getResources().getDrawable(R.drawable.good));
			
				// On the last question currentQ is not advanced, because there is no index 20, but
				// qid still becomes 20, so the next NextQuestion click ends the exam.
				if(19 == qid) {
					
					questionstatus = new Question(currentQ.getID(),1,"SAME");
					resultlistExam.add(questionstatus);	
					RemoveListenerFromButtons();
					ShowTheNextButton();
					qid++;
				} else {
				// USER SELECT CORRENT ANSWER / QUESTION
						questionstatus = new Question(currentQ.getID(),1,"SAME");
						resultlistExam.add(questionstatus);
						// qid is incremented before the read, so the just-answered question stays
						// at qid - 1 for saving and zooming.
						currentQ = quesListExam.get(++qid);
						RemoveListenerFromButtons();
					ShowTheNextButton();
				}
				
			} else if (!checkAnswer(AnswerString)) {
				
				if(currentQ.getANSWER().contains("a")){
					choiseA.setTextColor(Color.GREEN);
				}
				else{						
					choiseA.setTextColor(Color.RED);						
				}
				if(currentQ.getANSWER().contains("b")){
					choiseB.setTextColor(Color.GREEN);
				}
				else{
					choiseB.setTextColor(Color.RED);						
				}
				if(currentQ.getANSWER().contains("c")){
					choiseC.setTextColor(Color.GREEN);							
				}
				else{
					choiseC.setTextColor(Color.RED);						
				}
			
				
				notify.setBackground(getResources().getDrawable(R.drawable.bad));
				if(19 == qid) {
					questionstatus = new Question(currentQ.getID(),0,AnswerString);
					resultlistExam.add(questionstatus);	
					RemoveListenerFromButtons();
					ShowTheNextButton();
					qid++;
					;} else {
						
						// USER SELECT WRONG ANSWER / QUESTION
						questionstatus = new Question(currentQ.getID(),0,AnswerString);
						resultlistExam.add(questionstatus);
						currentQ = quesListExam.get(++qid);
						RemoveListenerFromButtons();
						
					ShowTheNextButton();
					}
				
			}
		}
	

}

//CHECK ANSWER
private boolean checkAnswer(String answer){
	// Accepts an exact match only. For example, stored "ab" accepts "ab", but not "a" or "ac".
	return currentQ.getANSWER().equals(answer);
}

//GO TO ANOTHER ACTIVITY
private synchronized boolean startrun(Intent i) {		
	startActivity(i);
	return true;
	
}


 /**
  * SelectTheAnswer toggles these flags, NextQuestionPlease reads them and setQuestionView clears
  * them.
  */
 boolean isAnswerThreeSelected=false;
boolean isAnswerTwoSelected=false;
boolean isAnswerOneSelected=false;

/**
 * Must run after currentQ and qid are set; it redraws from a clean state and attaches the answer
 * listeners again.
 */
private void setQuestionView() {
	Typeface tf=Typeface.createFromAsset(getAssets(), "rafik.ttf");
	
	
	if (1 <=qid){}
	sv.smoothScrollTo(0, 0);
	txtQuestion.setTypeface(tf);
	
    	isAnswerOneSelected=false;
    	isAnswerTwoSelected=false;
    	isAnswerThreeSelected=false;
    	
    	choiseA.setTextColor(Color.WHITE);
    	choiseB.setTextColor(Color.WHITE);
    	choiseC.setTextColor(Color.WHITE);
    	
    	choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
    	choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
    	choiseC.setBackground(getResources().getDrawable(R.drawable.btn));
    	notify.setBackground(getResources().getDrawable(R.drawable.none));
    	
    	
	txtQuestion.setText(currentQ.getQUESTION());
	
	// The counter is one-based: qid 4 shows " 5/20".
	currentid.setText(" " + 
			(qid+1) + "/" + 20);
    	
    	
	next.setVisibility(View.INVISIBLE);
	choiseA.setText(currentQ.getOPTA());
	choiseA.setTextColor(Color.WHITE);
	
	choiseB.setText(currentQ.getOPTB());
	choiseB.setTextColor(Color.WHITE);
	
	choiseC.setText(currentQ.getOPTC());	
	choiseC.setTextColor(Color.WHITE);
	// An option C holding "null" marks a two-choice question, hidden as on the other screens.
	choiseC.setVisibility(currentQ.getOPTC().contains("null") ? View.INVISIBLE : View.VISIBLE);
    	SetListenerForButtons();

    	int num = currentQ.getID();
		
 		boolean sound=getSharedPreferences("PREFERENCE",MODE_PRIVATE ).getBoolean("sound", true);
 		
 		Resources resources = getApplicationContext().getResources();
		
	     // Looks up the drawable "q" plus the question ID, so ID 57 gives "q57"; ZoomMyImage uses
	     // the NAME instead.
	     final int resourceImage = resources.getIdentifier("q"
	                     + num, "drawable", getApplicationContext().getPackageName());
	    
	     imageview.setImageDrawable(resources.getDrawable(resourceImage));
	     
	     
	     animeplease(5);
	     animeplease(4);
	     
	
}

@Override
public void finish() {
	
	super.finish();
}

	

}
