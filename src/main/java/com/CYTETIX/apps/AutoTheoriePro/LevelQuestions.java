/*
 * Runs a practice quiz for one of sixteen levels. On creation it picks a language database from
 * the "lang" preference, loads that level's question list, and shows one question at a time with
 * its image and up to three answers that can be toggled. Pressing next joins the selected letters
 * into a string, and getAnswer grades it against the stored answer, appends a status record to the
 * static result list and advances qid until the last question. It then sends the counts and level
 * name to ResultActivity. Order matters: CheckTheDB must run before getAlist, and getAlist before
 * StartActivity, which attaches the listeners and shows question zero.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class LevelQuestions extends Activity {

    /**
     * Static, so it is shared by every instance of this activity in the process; onCreate and the
     * back-confirmation clear it, and the list returned by getAlist replaces it.
     */
    static List<Question> quesListExam = new ArrayList<>();
    /**
     * Gets one entry per graded question, with status 1 for correct, 0 for wrong and 2 for the
     * literal answer "null"; getAnswer's "done" branch tallies these codes.
     */
    static List<Question> resultlistExam = new ArrayList<>();
    Question currentQ;
    TextView txtQuestion;
    ImageButton next;
    TextView currentid;
    TextView baseid;
    Button choiseA, choiseB, choiseC;
    ImageButton replayme;
    DatabaseDE dbd;
    DatabaseFR dbf;
    DatabaseIT dbi;
    /**
     * Zero-based index into quesListExam of the question on screen; only getAnswer advances it,
     * and setQuestionView displays it plus one.
     */
    int qid = 0;
    /**
     * Level number read from the "key" extra, expected in 1 to 16; stays -1 when the intent
     * carries no extras.
     */
    int value = -1;
    Animation animation, animationforimage;
    InterstitialAd mInterstitialAd;
    String levelname;
    Question questionstatus;
    ImageView imageview;
    TextView txtlevelname;
    private AdView mAdView;
    AdRequest adRequest;
    String result;
    /**
     * Set by SelectTheAnswer, read by NextQuestionPlease and reset to false by setQuestionView for
     * each new question.
     */
    boolean isAnswerOneSelected = false, isAnswerTwoSelected = false, isAnswerThreeSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists are static and may still hold a previous run's questions and results, so they
        // are emptied before anything else.
        quesListExam.clear();
        resultlistExam.clear();
        super.onCreate(savedInstanceState);
        // Must run before getAlist below, because getAlist dereferences whichever database field
        // this call creates.
        CheckTheDB();
        // requestWindowFeature has to come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level_questions);
        Bundle bundlelevelnumber = getIntent().getExtras();
        // Both fades go from opaque to transparent without fillAfter, so the view snaps back to
        // full opacity at the end and gives a short flash: 400 ms for the image, 80 ms for the
        // buttons.
        animationforimage = new AlphaAnimation(1.0f, 0.0f);
        animationforimage.setDuration(400);
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(80);
        next = findViewById(R.id.Next);
        txtQuestion = findViewById(R.id.QuestionTXT);
        imageview = findViewById(R.id.imageTest);;
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomMyImage();
            }
        });
        txtlevelname = findViewById(R.id.lname);
        currentid = findViewById(R.id.Q_id);
        choiseA = findViewById(R.id.FirstAnswer);
        choiseB = findViewById(R.id.SecondAnswer);
        choiseC = findViewById(R.id.ThirdAnswer);
        mAdView = findViewById(R.id.adViewlevelquestions);
        // The banner stays hidden until onAdLoaded makes it visible, so a failed load takes up no
        // space on screen.
        mAdView.setVisibility(View.GONE);
        adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                mAdView.setVisibility(View.VISIBLE);
                // Code to be executed when an ad finishes loading.
            }
        });
        mAdView.loadAd(adRequest);
        //set interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Closing the interstitial finishes this activity; getAnswer shows it only after it has
        // already started the result screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        requestNewInterstitial();
        if (bundlelevelnumber != null) value = bundlelevelnumber.getInt("key");
        // Maps key 1..16 to the zero-based level index 0..15. For example, key 3 loads getAlist(2)
        // and calls StartActivity(2), which turns it back into section 3. Any other value,
        // including -1, loads no questions and attaches no listeners.
        if (value == 1) {
            quesListExam = getAlist(0);
            StartActivity(0);
        }
        if (value == 2) {
            quesListExam = getAlist(1);
            StartActivity(1);
        }
        if (value == 3) {
            quesListExam = getAlist(2);
            StartActivity(2);
        }
        if (value == 4) {
            quesListExam = getAlist(3);
            StartActivity(3);
        }
        if (value == 5) {
            quesListExam = getAlist(4);
            StartActivity(4);
        }
        if (value == 6) {
            quesListExam = getAlist(5);
            StartActivity(5);
        }
        if (value == 7) {
            quesListExam = getAlist(6);
            StartActivity(6);
        }
        if (value == 8) {
            quesListExam = getAlist(7);
            StartActivity(7);
        }
        if (value == 9) {
            quesListExam = getAlist(8);
            StartActivity(8);
        }
        if (value == 10) {
            quesListExam = getAlist(9);
            StartActivity(9);
        }
        if (value == 11) {
            quesListExam = getAlist(10);
            StartActivity(10);
        }if (value == 12) {
            quesListExam = getAlist(11);
            StartActivity(11);
        }if (value == 13) {
            quesListExam = getAlist(12);
            StartActivity(12);
        }
        if (value == 14) {
            quesListExam = getAlist(13);
            StartActivity(13);
        }
        if (value == 15) {
            quesListExam= getAlist(14);
            StartActivity(14);
        }
        if (value == 16) {
            quesListExam= getAlist(15);
            StartActivity(15);
        }
    }
    /**
     * Loads the interstitial once, during onCreate; getAnswer shows it only if this load has
     * finished by the time the last question is graded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Opens the current question's image in a dialog. The drawable is looked up by
     * currentQ.getNAME(), while setQuestionView uses "q" plus the ID. getIdentifier returns 0 when
     * no drawable has that name, and getDrawable(0) then throws Resources.NotFoundException.
     */
    private void ZoomMyImage() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        ImageButton dialogButton = dialog
                .findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        TouchImageView img = dialog.findViewById(R.id.imageV);
        Resources res = getApplicationContext().getResources();
        int resourceImage = res.getIdentifier(currentQ.getNAME(), "drawable", getApplicationContext().getPackageName());
        img.setImageDrawable(res.getDrawable(resourceImage));
    }

    /**
     * Creates only the helper that matches the "lang" preference (default "de") and leaves the
     * other two fields null; an unknown code maps to -1 and creates none.
     */
    public void CheckTheDB() {
        int lang;
        SharedPreferences myPrefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        String langpref = myPrefs.getString("lang", "de");
        switch (langpref) {
            case "de":
                lang = 0;
                break;
            case "fr":
                lang = 1;
                break;
            case "it":
                lang = 2;
                break;
            default:
                lang = -1;
                break;
        }
        switch (lang) {
            case 0:
                dbd = new DatabaseDE(getApplicationContext());
                break;
            case 1:
                dbf = new DatabaseFR(getApplicationContext());
                break;
            case 2:
                dbi = new DatabaseIT(getApplicationContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Precondition: quesListExam holds at least one question, because currentQ is read at qid,
     * which is 0 on a fresh start. The level argument is the zero-based index passed from
     * onCreate.
     */
    public void StartActivity(int level) {
        currentQ = quesListExam.get(qid);
        // Converts the index back to the one-based section number, e.g. index 0 selects section
        // 1's title.
        level++;
        Typeface font;
        switch (level) {
            case 1:
                levelname = "" + getResources().getString(R.string.practice_levels_section1);
                break;
            case 2:
                levelname = "" + getResources().getString(R.string.practice_levels_section2);
                break;
            case 3:
                levelname = "" + getResources().getString(R.string.practice_levels_section3);
                break;
            case 4:
                levelname = "" + getResources().getString(R.string.practice_levels_section4);
                break;
            case 5:
                levelname = "" + getResources().getString(R.string.practice_levels_section5);
                break;
            case 6:
                levelname = "" + getResources().getString(R.string.practice_levels_section6);
                break;
            case 7:
                levelname = "" + getResources().getString(R.string.practice_levels_section7);
                break;
            case 8:
                levelname = "" + getResources().getString(R.string.practice_levels_section8);
                break;
            case 9:
                levelname = "" + getResources().getString(R.string.practice_levels_section9);
                break;
            case 10:
                levelname = "" + getResources().getString(R.string.practice_levels_section10);
                break;
            case 11:
                levelname = "" + getResources().getString(R.string.practice_levels_section11);
                break;
            case 12:
                levelname = "" + getResources().getString(R.string.practice_levels_section12);
                break;
            case 13:
                levelname = "" + getResources().getString(R.string.practice_levels_section13);
                break;
            case 14:
                levelname = "" + getResources().getString(R.string.practice_levels_section14);
                break;
            case 15:
                levelname = "" + getResources().getString(R.string.practice_levels_section15);
                break;
            case 16:
                levelname = "" + getResources().getString(R.string.practice_levels_section16);
                break;
            // An out-of-range level leaves levelname unchanged, which is null on a first run.
            default:
                break;
        }
        font = Typeface.createFromAsset(this.getAssets(), "rafik.ttf");
        txtlevelname.setText(levelname);
        txtlevelname.setTypeface(font);
        setQuestionView();
        // The listeners are attached once per run. Each answer button fades first and then toggles
        // its own selection flag.
        choiseA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(1);
                SelectTheAnswer("one");
            }
        });
        choiseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(2);
                SelectTheAnswer("two");
            }
        });
        choiseC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(3);
                SelectTheAnswer("three");
            }
        });
        // Grading starts only from here, and the button is visible only while at least one answer
        // is selected.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(6);
                NextQuestionPlease();
            }
        });
    }
    /**
     * Letters are always appended in a, b, c order, whatever the click order: selecting C and then
     * A yields "ac". The string could be empty only with no selection, and the hidden next button
     * stops that from the UI.
     */
    private void NextQuestionPlease() {
        String Answer="";
        if (isAnswerOneSelected)Answer+="a";
        if (isAnswerTwoSelected)Answer+="b";
        if (isAnswerThreeSelected)Answer+="c";
        getAnswer(Answer);
    }
    /**
     * Toggles one answer. Deselecting restores the btn background and white text; selecting
     * changes only the background to btnselected.
     */
    private void SelectTheAnswer(String choise) {
        switch (choise) {
            case "one":
                if (isAnswerOneSelected){
                    choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
                    isAnswerOneSelected = false;
                    choiseA.setTextColor(Color.WHITE);
                }else{
                    choiseA.setBackground(getResources().getDrawable(R.drawable.btnselected));
                    isAnswerOneSelected = true;
                }
                break;
            case "two":
                if (isAnswerTwoSelected){
                    choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
                    isAnswerTwoSelected = false;
                    choiseB.setTextColor(Color.WHITE);
                }else{
                    choiseB.setBackground(getResources().getDrawable(R.drawable.btnselected));
                    isAnswerTwoSelected = true;
                }
                break;
            case "three":
                if (isAnswerThreeSelected){
                    choiseC.setBackground(getResources().getDrawable(R.drawable.btn));
                    isAnswerThreeSelected = false;
                    choiseC.setTextColor(Color.WHITE);
                }else{
                    choiseC.setBackground(getResources().getDrawable(R.drawable.btnselected));
                    isAnswerThreeSelected = true;
                }
                break;
        }
        // Keeps next visible exactly while at least one answer is selected, so a new question
        // starts with it hidden.
        if (isAnswerThreeSelected == false && isAnswerTwoSelected == false && isAnswerOneSelected == false){
            next.setVisibility(View.INVISIBLE);
        }else{
            next.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // The positive button clears both static lists and then finishes. The negative button
        // passes a null listener, so that choice only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("" + getResources().getString(R.string.level_exit_info))
                .setPositiveButton("" + getResources().getString(R.string.level_exit_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resultlistExam.clear();
                        quesListExam.clear();
                        finish();
                    }
                })
                .setNegativeButton("" + getResources().getString(R.string.level_exit_no), null)
                .show();
    }

    /**
     * Codes 1 to 3 fade the matching answer button for 80 ms and code 5 fades the image for 400
     * ms; any other code starts no animation.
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
            default:
                break;

        }
    }

    /**
     * Reads the preference again and calls the matching helper that CheckTheDB created. It returns
     * null for an unsupported language code. Being synchronized, it locks on this activity
     * instance.
     */
    public synchronized List<Question> getAlist(int levelnumber) {
        int lang;
        List<Question> Level = null;
        SharedPreferences myPrefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        String langpref = myPrefs.getString("lang", "de");
        switch (langpref) {
            case "de":
                lang = 0;
                break;
            case "fr":
                lang = 1;
                break;
            case "it":
                lang = 2;
                break;
            default:
                lang = -1;
                break;
        }
        switch (lang) {
            case 0:
                Level = dbd.getLevelQuestions(levelnumber);
                break;
            case 1:
                Level = dbf.getLevelQuestions(levelnumber);
                break;
            case 2:
                Level = dbi.getLevelQuestions(levelnumber);
                break;
            default:
                break;
        }
        return Level;
    }

    /**
     * Grades the current answer, records the result and either shows the next question or recurses
     * with "done" to finish the run.
     */
    private void getAnswer(String AnswerString) {
        // == compares references. It matches because the recursive calls pass the same interned
        // literal "done", while answers built by concatenation in NextQuestionPlease are new
        // String objects and cannot take this branch.
        if (AnswerString == "done") {
            // Detaches the answer buttons so no more toggles happen while the result screen
            // starts; the next listener is left in place.
            choiseA.setOnClickListener(null);
            choiseB.setOnClickListener(null);
            choiseC.setOnClickListener(null);
            Intent intent = new Intent(LevelQuestions.this, ResultActivity.class);
            int nbtrue = 0, nbpass = 0, nbfalse = 0;
            // Tallies status 1 as true, 0 as false and 2 as pass over every recorded question.
            for (Question el : resultlistExam) {
                if (el.getSTATUS() == 1) nbtrue++;
                else if (el.getSTATUS() == 0) nbfalse++;
                else if (el.getSTATUS() == 2) nbpass++;
            }
            // The result screen receives the wrong count under "false", the correct count under
            // "true" and the section title under "level".
            intent.putExtra("false", nbfalse);
            intent.putExtra("true", nbtrue);
            intent.putExtra("level", levelname);
            // When the ad is ready, the result screen is started and this activity finished before
            // the ad shows; closing the ad then calls finish again through onAdClosed.
            if (mInterstitialAd.isLoaded()) {
                startrun(intent);
                finish();
                mInterstitialAd.show();
            }else {
                startrun(intent);
                finish();
            }
        } else {
            // Correct answers get status 1. The last-question test stops the index from
            // overrunning: with 5 questions, qid 4 gives size - 1 == qid, so the method recurses
            // with "done" instead of calling get(5).
            if (checkAnswer(AnswerString)) {
                if (quesListExam.size() - 1 == qid) {
                    questionstatus = new Question(currentQ.getID(), 1,AnswerString);
                    resultlistExam.add(questionstatus);
                    getAnswer("done");
                } else {
                    questionstatus = new Question(currentQ.getID(),1, AnswerString);
                    resultlistExam.add(questionstatus);
                    currentQ = quesListExam.get(++qid);
                    setQuestionView();
                }
            }else if (AnswerString.equals("null")) {
                if (quesListExam.size() - 1 == qid) {
                    questionstatus = new Question(currentQ.getID(), 2, "NOANSWER");
                    resultlistExam.add(questionstatus);
                    getAnswer("done");
                } else {
                    questionstatus = new Question(currentQ.getID(), 2, "NOANSWER");
                    resultlistExam.add(questionstatus);
                    currentQ = quesListExam.get(++qid);
                    setQuestionView();
                }
            }else {
                // Anything else is wrong and gets status 0, storing the given letters; advancing
                // works the same way as in the correct branch.
                if (checkAnswer(AnswerString) == false) {
                    if (quesListExam.size() - 1 == qid) {
                        questionstatus = new Question(currentQ.getID(), 0, AnswerString);
                        resultlistExam.add(questionstatus);
                        getAnswer("done");
                    } else {
                        questionstatus = new Question(currentQ.getID(), 0, AnswerString);
                        resultlistExam.add(questionstatus);
                        currentQ = quesListExam.get(++qid);
                        setQuestionView();
                    }
                }
            }
        }
    }

    /**
     * Starts the given activity and always returns true; the callers ignore the return value.
     */
    private synchronized boolean startrun(Intent intent) {
        startActivity(intent);
        return true;
    }

    /**
     * Only a full match with the stored answer is correct. For example, with a stored answer of
     * "ab", "ab" passes, but "a" and "ac" fail.
     */
    private boolean checkAnswer(String answer) {
        // equals is case-sensitive and depends on order, so a stored answer must use lowercase
        // letters in a, b, c order to match what NextQuestionPlease builds.
        return currentQ.getANSWER().equals(answer);
    }

    /**
     * Puts the UI into a fresh state for currentQ: flags cleared, buttons restyled, next hidden,
     * then the texts and image filled in.
     */
    private void setQuestionView() {
        Typeface font = Typeface.createFromAsset(this.getAssets(), "rafik.ttf");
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
        // Shows the position as one-based over the total, e.g. qid 0 in a 20-question level shows
        // " 1/20".
        currentid.setText(" " + (qid + 1) + "/" + quesListExam.size());
        choiseA.setText(currentQ.getOPTA());
        choiseB.setText(currentQ.getOPTB());
        // Hides the third button when its text contains "null" anywhere; the text is still set, so
        // the hidden button carries it.
        if (currentQ.getOPTC().contains("null")) choiseC.setVisibility(View.INVISIBLE);
        else choiseC.setVisibility(View.VISIBLE);
        choiseC.setText(currentQ.getOPTC());
        int num = currentQ.getID();
        SharedPreferences myPrefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        boolean sound = myPrefs.getBoolean("sound", true);
        Resources res = getApplicationContext().getResources();
        // Builds the drawable name from the ID, e.g. ID 57 becomes "q57". A missing drawable gives
        // identifier 0, and getDrawable then throws Resources.NotFoundException.
        int resourceImage = res.getIdentifier("q" + num, "drawable", getApplicationContext().getPackageName());
        imageview.setImageDrawable(res.getDrawable(resourceImage));
        // Fades the image once as it changes, so each new question gets a short flash.
        animeplease(5);
        animeplease(4);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
