/*
 * Steps the user through the thirty answered questions of an exam, one screen per question,
 * showing its image, the option texts in green where the option is in the correct answer and red
 * where it is not, and a tick on each option the user chose. The question list and the user's
 * result list are copied from QuestionActivity's static lists when the activity is built, and qid
 * indexes both in parallel. Each navigation button fades and then calls setQuestionView, which
 * adjusts qid and redraws the views. Stepping forward from question 30 shows the interstitial if
 * it has loaded, or else the rating dialog. The overridden finish empties the shared lists, and
 * onDestroy releases the sound player.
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
import android.media.MediaPlayer;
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

public class CorrectionExam extends Activity {
    TextView baseid,currentid, txtlevelname, txtQuestion;
    Button choiseA, choiseB, choiseC;
    ImageButton previousExam, nextExam;
    ImageView imageview,checkedOne, checkedTwo, checkedThree;
    Animation animation;
    /**
     * currentQ and currentQ_result are updated together, from quesList and resultlist at the same
     * qid.
     */
    Question currentQ,currentQ_result, questionstatus;
    MediaPlayer NoAnswerSound ;
    /**
     * These copies are made at construction, before onCreate. The two lists must line up item for
     * item, because one index reads both.
     */
    List<Question> resultlist = new ArrayList<Question>( QuestionActivity.resultlistExam);
    List<Question> quesList = new ArrayList<Question>( QuestionActivity.quesListExam);
    /**
     * Position in both lists: -1 before the first display and 0..29 afterwards. The
     * setQuestionView(1) call in onCreate brings it to 0.
     */
    int qid = -1;
    /**
     * The banner is GONE until onAdLoaded makes it visible.
     */
    private com.google.android.gms.ads.AdView mAdView;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be removed before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction_exam);
        // A 200 ms fade from opaque to transparent, used by both buttons.
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
         // The player is created here and released in onDestroy, which checks for null first
         // because MediaPlayer.create returns null if the sound cannot be prepared.
         NoAnswerSound = MediaPlayer.create(CorrectionExam.this, R.raw.noanswer);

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

        Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");
        txtlevelname.setTypeface(tf);
        previousExam = findViewById(R.id.Examprevious);

        previousExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeplease(1);
                setQuestionView(0);   // reverse
            }
        });

        nextExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animeplease(3);
                setQuestionView(1);       // forward
            }
        });






        // This runs before mInterstitialAd is created, which works because the only code that
        // reads the ad is the step past index 29, and that cannot happen on the first call.
        setQuestionView(1);
        mAdView = findViewById(R.id.adView_correction_exam);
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
        mInterstitialAd = new InterstitialAd(CorrectionExam.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Once the interstitial is closed, the activity finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // The ad is requested early so it may be loaded by the time the user passes the last
        // question. If it is not, the rating dialog is used instead.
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

        // The zoom dialog resolves the image by currentQ.getNAME() as a drawable name.
        // getIdentifier yields 0 for an unknown name and getDrawable(0) throws
        // Resources.NotFoundException, so that name must match a drawable.
        final Dialog dialog = new Dialog(CorrectionExam.this);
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
     * The isFirstRun flag defaults to true when it was never stored. The first time, the dialog is
     * shown and the activity stays open on the last question. After that, the activity finishes
     * directly.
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
                            // The market scheme targets the installed store app.
                            Uri uri = Uri.parse("market://details?id=com.CYTETIX.apps.AutoTheoriePro");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // To count with Play market backstack, After pressing back button,
                            // to taken back to our application, we need to add following flags to intent.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // If nothing can open the market URI, the catch opens the store's web
                            // page for the same package.
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.CYTETIX.apps.AutoTheoriePro")));
                            }
                        }
                    }).setNegativeButton(no, null).show();

            // The flag is stored as soon as the dialog appears, whatever the user taps, so the
            // dialog is offered once until the app's data is cleared.
            mPrefs.edit().putBoolean("isFirstRun", false).apply();


        } else {
            finish();
        }

    }

    /**
     * navigation 0 steps back and 1 steps forward. For example, qid 10 going back becomes 9, while
     * qid 0 going back stays 0 with the previous button hidden. Forward from 28 reaches 29 and
     * shows 30/30. Forward from 29 takes the end branch without redrawing.
     */
    private void setQuestionView(int navigation) {
        // The previous button is reset to visible here and hidden below when qid is under 1.
        previousExam.setVisibility(View.VISIBLE);

        // All ticks are hidden first so that only the current question's choices are marked.
        checkedOne.setVisibility(View.INVISIBLE);
        checkedTwo.setVisibility(View.INVISIBLE);
        checkedThree.setVisibility(View.INVISIBLE);


        if (qid == 29 && navigation == 1) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {

                ShowRateUsdialog();

            }

        } else {
            if (navigation == 0) {
                // The lower bound keeps qid at 0, so going back from the first question shows it
                // again.
                if (qid > 0)
                    qid--;
                currentQ = quesList.get(qid);
                currentQ_result = resultlist.get(qid);

                Log.v("previous : !!  --- \n", "---" + qid + "-----");
            }

            // qid 0 is the first question, so there is nothing to go back to.
            if (1 > qid) {
                previousExam.setVisibility(View.INVISIBLE);
            }
            if (navigation == 1) {
                if (qid < 29) {
                    qid++;
                    currentQ = quesList.get(qid);
                    currentQ_result = resultlist.get(qid);
                    previousExam.setVisibility(View.VISIBLE);

                    if (1 > qid) {
                        previousExam.setVisibility(View.INVISIBLE);
                    }
                    Log.v("previous : !!  --- \n", "---" + qid + "-----");
                } else if (qid == 29) {
                    qid++;
                }

            }
            Typeface tf = Typeface.createFromAsset(getAssets(), "rafik.ttf");

            txtQuestion.setText((currentQ.getQUESTION()));
            // qid is 0-based and the counter is 1-based, so index 29 shows " 30/30".
            currentid.setText(" " + (qid + 1) + "/30");
            choiseA.setText(currentQ.getOPTA());
            choiseB.setText(currentQ.getOPTB());
            choiseA.setTextColor(Color.WHITE);
            choiseB.setTextColor(Color.WHITE);
            choiseC.setTextColor(Color.WHITE);

            // A third option containing "null" is hidden, for two-choice questions. Its text is
            // still assigned.
            if (currentQ.getOPTC().contains("null"))
                choiseC.setVisibility(View.INVISIBLE);
            else
                choiseC.setVisibility(View.VISIBLE);
            choiseC.setText(currentQ.getOPTC());

            // Letters are found by substring, so an answer of "ac" colours A and C green and B
            // red.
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

            // User picks are tested the same way, so several ticks can appear. The test is
            // case-sensitive, so "NOANSWER" matches none of a, b or c and leads only to the toast.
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

            // The drawable name is "q" plus the question ID, so ID 12 needs a drawable named q12.
            Resources resources = getApplicationContext().getResources();
            int resourceImage = resources.getIdentifier("q" + num, "drawable", getApplicationContext().getPackageName());
            imageview.setImageDrawable(resources.getDrawable(resourceImage));
        }
    }


    /**
     * Builds an alert with a fixed title and message and a single negative button that dismisses
     * it.
     */
    private void ShowmeExplain() {
        AlertDialog alertDialog = new AlertDialog.Builder(CorrectionExam.this).create();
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
     * 1 fades the previous button and 3 fades the next button. Case 3 falls into default, which
     * just breaks, and other values have no effect.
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
        // The explicit finish call makes sure the overridden finish runs on back navigation, so
        // the lists get cleared.
        super.onBackPressed();
        finish();

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (NoAnswerSound != null)
            NoAnswerSound.release();
        super.onDestroy();
    }
}
