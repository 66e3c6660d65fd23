/*
 * Walks the user back through a finished set of fifteen questions, one screen per question,
 * showing its image, option texts coloured green where the option is in the correct answer and red
 * otherwise, and tick marks on the options the user chose. Two parallel lists, the questions and
 * the user's results, are copied when the activity is built, and the index qid reads the same
 * position in both. The previous and next buttons start a fade and then call setQuestionView,
 * which moves qid and redraws the screen. Going forward past the last question shows the
 * interstitial ad if one has loaded, or else the rating dialog. Closing the ad ends the activity,
 * and finish empties the shared lists.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Correction extends Activity {
    TextView baseid,currentid, txtlevelname, txtQuestion;
    Button choiseA, choiseB, choiseC;
    ImageButton previousExam, nextExam;
    ImageView imageview,checkedOne, checkedTwo, checkedThree;
    Animation animation;
    /**
     * currentQ and currentQ_result are always assigned together, from quesList and resultlist at
     * the same qid.
     */
    Question currentQ,currentQ_result, questionstatus;

    /**
     * Both copies are made when the instance is constructed, before onCreate runs. They must have
     * the same length and order, because one index reads both.
     */
    List<Question> resultlist = new ArrayList<Question>( LevelQuestions.resultlistExam);
    List<Question> quesList = new ArrayList<Question>( LevelQuestions.quesListExam);
    /**
     * Index of the shown question, kept within 0..14. Starts at -1 so that the setQuestionView(1)
     * call in onCreate lands on index 0.
     */
    int qid = -1;
    /**
     * The banner stays GONE, taking no layout space, until its listener reports a loaded ad.
     */
    private com.google.android.gms.ads.AdView mAdView;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or the framework throws when the
        // title bar is removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction);
        // A fade from fully opaque to fully transparent over 200 ms, shared by both navigation
        // buttons.
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);

        txtQuestion = findViewById(R.id.QexamTxt);
        imageview = findViewById(R.id.imageExamCorrection);

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomMyImage();
            }
        });


        txtlevelname = findViewById(R.id.levelExamName);
        nextExam = findViewById(R.id.ExamNext);


        checkedOne = findViewById(R.id.checkedOne);
        checkedTwo = findViewById(R.id.checkedTwo);
        checkedThree = findViewById(R.id.checkedThree);

        currentid = findViewById(R.id.QidExam);

        choiseA = findViewById(R.id.QexamtxtA);
        choiseB = findViewById(R.id.QexamtxtB);
        choiseC = findViewById(R.id.QexamtxtC);
        choiseA.setBackground(getResources().getDrawable(R.drawable.btn));
        choiseB.setBackground(getResources().getDrawable(R.drawable.btn));
        choiseC.setBackground(getResources().getDrawable(R.drawable.btn));

        // The font loaded from the assets is applied only to the level name.
        Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
        txtlevelname.setTypeface(tf);
        previousExam = findViewById(R.id.Examprevious);

        previousExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(1);
                setQuestionView(0);     // reverse
            }
        });

        nextExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animeplease(3);
                setQuestionView(1);         // forward
            }
        });

        // This first display runs before mInterstitialAd exists. That works because only the
        // forward step from the last question reads the ad, and it cannot be reached here.
        setQuestionView(1);
        mAdView = findViewById(R.id.adView_correction);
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


        // Interstitial ad shown after the last question
        mInterstitialAd = new InterstitialAd(Correction.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Closing the interstitial ends the activity, so the review is over once the ad is
        // dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // The ad is requested up front so that it may already be loaded when the user steps past
        // question 15. If it is not, the rating dialog path is taken.
        requestNewInterstitial();

    }

    // Request new ads for the next interstitial ad
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    // Shows the current question's image in a zoomable dialog
    private void ZoomMyImage() {

        // The image is looked up by currentQ.getNAME() as a drawable name. getIdentifier returns 0
        // when no drawable has that name, and getDrawable(0) then throws
        // Resources.NotFoundException, so every question's name must match a drawable.
        final Dialog dialog = new Dialog(Correction.this);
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

        final Resources resources = getApplicationContext().getResources();
        final int resourceId = resources.getIdentifier(currentQ.getNAME(), "drawable", getApplicationContext().getPackageName());

        img.setImageDrawable(resources.getDrawable(resourceId));
    }

    /**
     * Reads the isFirstRun flag from the PREFERENCE file, which defaults to true when it was never
     * written. On the first run the dialog is shown and the activity stays on the last question.
     * On any later run the activity finishes at once.
     */
    private void ShowRateUsdialog() {
        SharedPreferences mPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);

        boolean isFirstRun = mPrefs.getBoolean("isFirstRun", true);

        if (isFirstRun) {
            String msg = "" + getResources().getString(R.string.Correction_rate_dialog_msg);

            String yes = "" + getResources().getString(R.string.Correction_rate_dialog_yes);

            String no = "" + getResources().getString(R.string.Correction_rate_dialog_no);

            new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The market scheme opens the store app's page for this package.
                            Uri uri = Uri.parse("market://details?id=com.CYTETIX.apps.AutoTheoriePro");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // To count with Play market backstack, After pressing back button,
                            // to taken back to our application, we need to add following flags to intent.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // When no app handles the market URI, ActivityNotFoundException is
                            // caught and the same page is opened as a web URL instead.
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.CYTETIX.apps.AutoTheoriePro")));
                            }
                        }
                    }).setNegativeButton(no, null).show();

            // The flag is written as soon as the dialog is shown, whichever button is pressed, so
            // the dialog appears at most once until the app's data is cleared.
            mPrefs.edit().putBoolean("isFirstRun", false).apply();


        } else {
            finish();
        }

    }

    /**
     * navigation 1 moves forward and 0 moves back. For example, qid 3 with navigation 0 becomes 2,
     * while qid 0 with navigation 0 stays 0 and hides the previous button. Forward from qid 13
     * shows index 14 as 15/15. Forward from qid 14 takes the end branch, which leaves the screen
     * as it was.
     */
    private void setQuestionView(int navigation) {
        // The previous button is made visible first and hidden again further down when qid is
        // below 1.
        previousExam.setVisibility(View.VISIBLE);

        // The ticks are cleared first so that marks from the question shown before do not carry
        // over.
        checkedOne.setVisibility(View.INVISIBLE);
        checkedTwo.setVisibility(View.INVISIBLE);
        checkedThree.setVisibility(View.INVISIBLE);


        if (qid == 14 && navigation == 1) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {

                ShowRateUsdialog();

            }

        } else {
            if (navigation == 0) {
                // qid is floored at 0, so going back from the first question redraws that same
                // question.
                if (qid > 0)
                    qid--;
                currentQ = quesList.get(qid);
                currentQ_result = resultlist.get(qid);

                Log.v("previous : !!  --- \n", "---" + qid + "-----");
            }

            // qid 0 is the first question, which has nothing before it.
            if (1 > qid) {
                previousExam.setVisibility(View.INVISIBLE);
            }
            if (navigation == 1) {
                if (qid < 14) {
                    qid++;
                    currentQ = quesList.get(qid);
                    currentQ_result = resultlist.get(qid);
                    previousExam.setVisibility(View.VISIBLE);

                    if (1 > qid) {
                        previousExam.setVisibility(View.INVISIBLE);
                    }
                    Log.v("previous : !!  --- \n", "---" + qid + "-----");
                } else if (qid == 14) {
                    qid++;
                }

            }
            Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");

            txtQuestion.setText((currentQ.getQUESTION()));
            // The counter is 1-based, so qid 0 shows " 1/15".
            currentid.setText(" " + (qid + 1) + "/15");
            choiseA.setText(currentQ.getOPTA());
            choiseB.setText(currentQ.getOPTB());

            choiseA.setTextColor(Color.WHITE);
            choiseB.setTextColor(Color.WHITE);
            choiseC.setTextColor(Color.WHITE);

            // A third option whose text contains "null" is hidden, which covers questions with
            // only two choices. Its text is still set.
            if (currentQ.getOPTC().contains("null"))
                choiseC.setVisibility(View.INVISIBLE);
            else
                choiseC.setVisibility(View.VISIBLE);
            choiseC.setText(currentQ.getOPTC());

            // The answer is matched by substring, so an answer string holding several letters
            // colours several options green. For example, "ab" makes A and B green and C red.
            if (quesList.get(qid).getANSWER().contains("a")) {
                choiseA.setTextColor(Color.GREEN);

            } else
                choiseA.setTextColor(Color.RED);

            if (quesList.get(qid).getANSWER().contains("b")) {
                choiseB.setTextColor(Color.GREEN);

            } else
                choiseB.setTextColor(Color.RED);

            if (quesList.get(qid).getANSWER().contains("c")) {
                choiseC.setTextColor(Color.GREEN);

            } else
                choiseC.setTextColor(Color.RED);

            // The user's choices are matched by substring in the same way, so more than one tick
            // can show. contains is case-sensitive: "NOANSWER" has no lowercase a, b or c, so it
            // shows no tick and triggers only the toast below.
            if (resultlist.get(qid).getUserAnswer().contains("a")) {
                checkedOne.setVisibility(View.VISIBLE);
            }
            if (resultlist.get(qid).getUserAnswer().contains("b")) {
                checkedTwo.setVisibility(View.VISIBLE);
            }
            if (resultlist.get(qid).getUserAnswer().contains("c")) {
                checkedThree.setVisibility(View.VISIBLE);
            }
            if (resultlist.get(qid).getUserAnswer().equals("NOANSWER")) {

                Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Correction_question_not_answered), Toast.LENGTH_SHORT).show();
            }

            // display the right image
            int num = currentQ.getID();

            // The image name is "q" followed by the question ID, so ID 7 loads drawable q7, which
            // must exist.
            Resources resources = getApplicationContext().getResources();
            int resourceImage = resources.getIdentifier("q" + num, "drawable", getApplicationContext().getPackageName());
            imageview.setImageDrawable(resources.getDrawable(resourceImage));
        }
    }


    /**
     * Builds an alert with a fixed title, a fixed message and one negative button that only
     * dismisses it.
     */
    private void ShowmeExplain() {
        AlertDialog alertDialog = new AlertDialog.Builder(Correction.this).create();
        alertDialog.setTitle("الشرح");
        alertDialog.setMessage("هذا السؤال لا يحتوي على شرح .سيتم إضافة الشرح قريباً .");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "شكراًً", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 1 fades the previous button and 3 fades the next button. Case 3 falls through into default,
     * which only breaks, and any other value does nothing.
     */
    public void animeplease(int btn) {
        switch (btn) {
            case 1:
                previousExam.startAnimation(animation);
                break;

            case 3:
                nextExam.startAnimation(animation);
            default:
                break;
        }
    }
    @Override
    public void finish() {

        QuestionActivity.resultlistExam.clear();
        QuestionActivity.quesListExam.clear();
        resultlist.clear();
        quesList.clear();
        super.finish();
    }
    @Override
    public void onBackPressed() {
        // Calling finish explicitly makes sure the overridden finish runs after back is pressed,
        // so the lists are cleared on this path too.
        super.onBackPressed();
        finish();


    }

}
