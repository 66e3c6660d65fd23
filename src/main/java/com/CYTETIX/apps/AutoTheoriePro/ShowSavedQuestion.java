/*
 * Shows one saved question read-only, with its correct choices marked in colour. onCreate hides
 * the title and status bars, binds the views and the back button, then calls StartMyActivity.
 * StartMyActivity reads the "questionID" extra, picks a question database from the "lang"
 * preference and stores the looked-up question in SavedQuestion. SetMyContentView then fills the
 * texts, applies the asset font, hides choice C when its text contains "null", colours each choice
 * green or red from the answer letters and picks the picture by the question's numeric ID. The
 * activity ends itself on the back button and whenever it stops.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each view field is bound once in onCreate before StartMyActivity runs, because SetMyContentView
 * writes to all of them and would throw on an unbound field.
 */
public class ShowSavedQuestion extends Activity {


    //Layout

    TextView                     txtQuestion;
    /**
     * Receives the drawable chosen by the ID switch at the end of SetMyContentView.
     */
    ImageView                    imageview;
    /**
     * The three choice views are written twice per display: first with white text, then recoloured
     * green or red once the answer is known.
     */
    TextView                     choiseA;
    TextView                     choiseB;
    TextView                     choiseC;
    /**
     * Written by StartMyActivity and read only by SetMyContentView, so the two must run in that
     * order; it holds whatever the database lookup returned for the passed ID.
     */
    Question                     SavedQuestion;
    /**
     * Only closes the screen; no result is sent back to the caller.
     */
    ImageButton                  back;


    //Standard

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this call and the
        // fullscreen flags come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise they return
        // null and the later setText calls fail.
        setContentView(R.layout.activity_show_saved_question);
        //create controls
        txtQuestion = findViewById(R.id.QexamTxt);
        imageview = findViewById(R.id.imageExamCorrection);
        choiseA = findViewById(R.id.QexamtxtA);
        choiseB = findViewById(R.id.QexamtxtB);
        choiseC = findViewById(R.id.QexamtxtC);
        back = findViewById(R.id.Back);
        // Finishing returns the user to whichever activity launched this one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last in onCreate so that every view field is already bound when the question is
        // displayed.
        StartMyActivity();
    }
    /**
     * Finishing on every stop means the screen never survives being fully hidden, for example when
     * the user switches apps; coming back shows the previous activity instead of this one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
    /**
     * Loads the question named by the launching intent and then draws it; everything happens
     * synchronously on the main thread during onCreate.
     */
    public void StartMyActivity(){
        //get question id from prev activity
        // The launching intent must carry extras. getExtras returns null when there are none, and
        // the next line then throws. If the "questionID" key is absent, getString gives null and
        // that null ID is what gets looked up.
        Bundle extras = getIntent().getExtras();
        String QuestionID = extras.getString("questionID");

        //Get question Data from the database of the chosen language by question ID
        String lang = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("lang", "de");
        // "fr" selects DatabaseFR and "it" selects DatabaseIT; any other stored value, including
        // the default "de" when nothing was saved, selects DatabaseDE. Both other classes are
        // assignable to DatabaseDE, so the lookup below is called the same way for all three.
        DatabaseDE DB = lang.equals("fr") ? new DatabaseFR(getApplicationContext())
                : lang.equals("it") ? new DatabaseIT(getApplicationContext()) : new DatabaseDE(getApplicationContext());
        // SetMyContentView reads this object without a null check, so the lookup has to return a
        // question for the given ID.
        SavedQuestion = DB.GetQuestionByID(QuestionID);

        //Set Content View
        SetMyContentView();
    }
    /**
     * Fills every view from SavedQuestion. The order matters: choice C's visibility is set before
     * the colour rules, and the colour rules run after the white reset so they decide each
     * choice's final colour.
     */
    public void SetMyContentView(){
        //adjust textviews
        txtQuestion.setText(SavedQuestion.getQUESTION());

        // Set question choices to white
        choiseA.setTextColor(Color.WHITE);
        // The white reset gives every choice a known colour before the answer-based colouring
        // below.
        choiseB.setTextColor(Color.WHITE);
        choiseC.setTextColor(Color.WHITE);

        choiseA.setText(SavedQuestion.getOPTA());
        choiseB.setText(SavedQuestion.getOPTB());
        choiseC.setText(SavedQuestion.getOPTC());

        // The font is loaded from the app's assets on every call; a missing "rafik.ttf" asset
        // makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(getAssets(),"rafik.ttf");
        txtQuestion.setTypeface(tf);
        choiseA.setTypeface(tf);
        choiseB.setTypeface(tf);
        choiseC.setTypeface(tf);

        // A question with only two choices stores text containing "null" in option C. INVISIBLE
        // keeps the view's space in the layout, so A and B do not move. getOPTC must not return
        // null here, or contains throws.
        if(SavedQuestion.getOPTC().contains("null")){
            //this means that there is only 2 choices not 3
            choiseC.setVisibility(View.INVISIBLE);
        } else
            choiseC.setVisibility(View.VISIBLE);

        choiseC.setText(SavedQuestion.getOPTC());

        // Matches an answer that is exactly one lower-case letter; the contains checks below then
        // set the colour of every choice again.
        if(SavedQuestion.getANSWER().equals("a")){
            choiseA.setTextColor(Color.GREEN);
        }else if(SavedQuestion.getANSWER().equals("b")){
            choiseB.setTextColor(Color.GREEN);
        }else if(SavedQuestion.getANSWER().equals("c")){
            choiseC.setTextColor(Color.GREEN);
        }
        // Each choice ends up green when the answer string contains its letter and red otherwise,
        // which also covers answers with several letters. Example: answer "ac" gives A green, B
        // red, C green; answer "b" gives A red, B green, C red. The test is case-sensitive, so "A"
        // would leave every choice red.
        if(SavedQuestion.getANSWER().contains("a")) {choiseA.setTextColor(Color.GREEN);}
        else {choiseA.setTextColor(Color.RED);}

        if(SavedQuestion.getANSWER().contains("b")) {choiseB.setTextColor(Color.GREEN);}
        else {choiseB.setTextColor(Color.RED);}

        // Choice C still gets a colour when it was hidden above; the colour only shows if the view
        // is visible.
        if(SavedQuestion.getANSWER().contains("c")) {choiseC.setTextColor(Color.GREEN);}
        else {choiseC.setTextColor(Color.RED);}

        //Set questions's image
        int imageview_id = 0;
        int questionID = SavedQuestion.getID();
        // Question IDs 1 through 287 map to drawables q1 through q287 by the same number. Example:
        // ID 42 shows q42. Any other ID, such as 0 or 288, falls to the default and shows qtest.
        switch (questionID) {
            case 1: imageview_id = R.drawable.q1; break;
            case 2: imageview_id = R.drawable.q2; break;
            case 3: imageview_id = R.drawable.q3; break;
            case 4: imageview_id = R.drawable.q4; break;
            case 5: imageview_id = R.drawable.q5; break;
            case 6: imageview_id = R.drawable.q6; break;
            case 7: imageview_id = R.drawable.q7; break;
            case 8: imageview_id = R.drawable.q8; break;
            case 9: imageview_id = R.drawable.q9; break;
            case 10: imageview_id = R.drawable.q10; break;
            case 11: imageview_id = R.drawable.q11; break;
            case 12: imageview_id = R.drawable.q12; break;
            case 13: imageview_id = R.drawable.q13; break;
            case 14: imageview_id = R.drawable.q14; break;
            case 15: imageview_id = R.drawable.q15; break;
            case 16: imageview_id = R.drawable.q16; break;
            case 17: imageview_id = R.drawable.q17; break;
            case 18: imageview_id = R.drawable.q18; break;
            case 19: imageview_id = R.drawable.q19; break;
            case 20: imageview_id = R.drawable.q20; break;
            case 21: imageview_id = R.drawable.q21; break;
            case 22: imageview_id = R.drawable.q22; break;
            case 23: imageview_id = R.drawable.q23; break;
            case 24: imageview_id = R.drawable.q24; break;
            case 25: imageview_id = R.drawable.q25; break;
            case 26: imageview_id = R.drawable.q26; break;
            case 27: imageview_id = R.drawable.q27; break;
            case 28: imageview_id = R.drawable.q28; break;
            case 29: imageview_id = R.drawable.q29; break;
            case 30: imageview_id = R.drawable.q30; break;
            case 31: imageview_id = R.drawable.q31; break;
            case 32: imageview_id = R.drawable.q32; break;
            case 33: imageview_id = R.drawable.q33; break;
            case 34: imageview_id = R.drawable.q34; break;
            case 35: imageview_id = R.drawable.q35; break;
            case 36: imageview_id = R.drawable.q36; break;
            case 37: imageview_id = R.drawable.q37; break;
            case 38: imageview_id = R.drawable.q38; break;
            case 39: imageview_id = R.drawable.q39; break;
            case 40: imageview_id = R.drawable.q40; break;
            case 41: imageview_id = R.drawable.q41; break;
            case 42: imageview_id = R.drawable.q42; break;
            case 43: imageview_id = R.drawable.q43; break;
            case 44: imageview_id = R.drawable.q44; break;
            case 45: imageview_id = R.drawable.q45; break;
            case 46: imageview_id = R.drawable.q46; break;
            case 47: imageview_id = R.drawable.q47; break;
            case 48: imageview_id = R.drawable.q48; break;
            case 49: imageview_id = R.drawable.q49; break;
            case 50: imageview_id = R.drawable.q50; break;
            case 51: imageview_id = R.drawable.q51; break;
            case 52: imageview_id = R.drawable.q52; break;
            case 53: imageview_id = R.drawable.q53; break;
            case 54: imageview_id = R.drawable.q54; break;
            case 55: imageview_id = R.drawable.q55; break;
            case 56: imageview_id = R.drawable.q56; break;
            case 57: imageview_id = R.drawable.q57; break;
            case 58: imageview_id = R.drawable.q58; break;
            case 59: imageview_id = R.drawable.q59; break;
            case 60: imageview_id = R.drawable.q60; break;
            case 61: imageview_id = R.drawable.q61; break;
            case 62: imageview_id = R.drawable.q62; break;
            case 63: imageview_id = R.drawable.q63; break;
            case 64: imageview_id = R.drawable.q64; break;
            case 65: imageview_id = R.drawable.q65; break;
            case 66: imageview_id = R.drawable.q66; break;
            case 67: imageview_id = R.drawable.q67; break;
            case 68: imageview_id = R.drawable.q68; break;
            case 69: imageview_id = R.drawable.q69; break;
            case 70: imageview_id = R.drawable.q70; break;
            case 71: imageview_id = R.drawable.q71; break;
            case 72: imageview_id = R.drawable.q72; break;
            case 73: imageview_id = R.drawable.q73; break;
            case 74: imageview_id = R.drawable.q74; break;
            case 75: imageview_id = R.drawable.q75; break;
            case 76: imageview_id = R.drawable.q76; break;
            case 77: imageview_id = R.drawable.q77; break;
            case 78: imageview_id = R.drawable.q78; break;
            case 79: imageview_id = R.drawable.q79; break;
            case 80: imageview_id = R.drawable.q80; break;
            case 81: imageview_id = R.drawable.q81; break;
            case 82: imageview_id = R.drawable.q82; break;
            case 83: imageview_id = R.drawable.q83; break;
            case 84: imageview_id = R.drawable.q84; break;
            case 85: imageview_id = R.drawable.q85; break;
            case 86: imageview_id = R.drawable.q86; break;
            case 87: imageview_id = R.drawable.q87; break;
            case 88: imageview_id = R.drawable.q88; break;
            case 89: imageview_id = R.drawable.q89; break;
            case 90: imageview_id = R.drawable.q90; break;
            case 91: imageview_id = R.drawable.q91; break;
            case 92: imageview_id = R.drawable.q92; break;
            case 93: imageview_id = R.drawable.q93; break;
            case 94: imageview_id = R.drawable.q94; break;
            case 95: imageview_id = R.drawable.q95; break;
            case 96: imageview_id = R.drawable.q96; break;
            case 97: imageview_id = R.drawable.q97; break;
            case 98: imageview_id = R.drawable.q98; break;
            case 99: imageview_id = R.drawable.q99; break;
            case 100: imageview_id = R.drawable.q100; break;
            case 101: imageview_id = R.drawable.q101; break;
            case 102: imageview_id = R.drawable.q102; break;
            case 103: imageview_id = R.drawable.q103; break;
            case 104: imageview_id = R.drawable.q104; break;
            case 105: imageview_id = R.drawable.q105; break;
            case 106: imageview_id = R.drawable.q106; break;
            case 107: imageview_id = R.drawable.q107; break;
            case 108: imageview_id = R.drawable.q108; break;
            case 109: imageview_id = R.drawable.q109; break;
            case 110: imageview_id = R.drawable.q110; break;
            case 111: imageview_id = R.drawable.q111; break;
            case 112: imageview_id = R.drawable.q112; break;
            case 113: imageview_id = R.drawable.q113; break;
            case 114: imageview_id = R.drawable.q114; break;
            case 115: imageview_id = R.drawable.q115; break;
            case 116: imageview_id = R.drawable.q116; break;
            case 117: imageview_id = R.drawable.q117; break;
            case 118: imageview_id = R.drawable.q118; break;
            case 119: imageview_id = R.drawable.q119; break;
            case 120: imageview_id = R.drawable.q120; break;
            case 121: imageview_id = R.drawable.q121; break;
            case 122: imageview_id = R.drawable.q122; break;
            case 123: imageview_id = R.drawable.q123; break;
            case 124: imageview_id = R.drawable.q124; break;
            case 125: imageview_id = R.drawable.q125; break;
            case 126: imageview_id = R.drawable.q126; break;
            case 127: imageview_id = R.drawable.q127; break;
            case 128: imageview_id = R.drawable.q128; break;
            case 129: imageview_id = R.drawable.q129; break;
            case 130: imageview_id = R.drawable.q130; break;
            case 131: imageview_id = R.drawable.q131; break;
            case 132: imageview_id = R.drawable.q132; break;
            case 133: imageview_id = R.drawable.q133; break;
            case 134: imageview_id = R.drawable.q134; break;
            case 135: imageview_id = R.drawable.q135; break;
            case 136: imageview_id = R.drawable.q136; break;
            case 137: imageview_id = R.drawable.q137; break;
            case 138: imageview_id = R.drawable.q138; break;
            case 139: imageview_id = R.drawable.q139; break;
            case 140: imageview_id = R.drawable.q140; break;
            case 141: imageview_id = R.drawable.q141; break;
            case 142: imageview_id = R.drawable.q142; break;
            case 143: imageview_id = R.drawable.q143; break;
            case 144: imageview_id = R.drawable.q144; break;
            case 145: imageview_id = R.drawable.q145; break;
            case 146: imageview_id = R.drawable.q146; break;
            case 147: imageview_id = R.drawable.q147; break;
            case 148: imageview_id = R.drawable.q148; break;
            case 149: imageview_id = R.drawable.q149; break;
            case 150: imageview_id = R.drawable.q150; break;
            case 151: imageview_id = R.drawable.q151; break;
            case 152: imageview_id = R.drawable.q152; break;
            case 153: imageview_id = R.drawable.q153; break;
            case 154: imageview_id = R.drawable.q154; break;
            case 155: imageview_id = R.drawable.q155; break;
            case 156: imageview_id = R.drawable.q156; break;
            case 157: imageview_id = R.drawable.q157; break;
            case 158: imageview_id = R.drawable.q158; break;
            case 159: imageview_id = R.drawable.q159; break;
            case 160: imageview_id = R.drawable.q160; break;
            case 161: imageview_id = R.drawable.q161; break;
            case 162: imageview_id = R.drawable.q162; break;
            case 163: imageview_id = R.drawable.q163; break;
            case 164: imageview_id = R.drawable.q164; break;
            case 165: imageview_id = R.drawable.q165; break;
            case 166: imageview_id = R.drawable.q166; break;
            case 167: imageview_id = R.drawable.q167; break;
            case 168: imageview_id = R.drawable.q168; break;
            case 169: imageview_id = R.drawable.q169; break;
            case 170: imageview_id = R.drawable.q170; break;
            case 171: imageview_id = R.drawable.q171; break;
            case 172: imageview_id = R.drawable.q172; break;
            case 173: imageview_id = R.drawable.q173; break;
            case 174: imageview_id = R.drawable.q174; break;
            case 175: imageview_id = R.drawable.q175; break;
            case 176: imageview_id = R.drawable.q176; break;
            case 177: imageview_id = R.drawable.q177; break;
            case 178: imageview_id = R.drawable.q178; break;
            case 179: imageview_id = R.drawable.q179; break;
            case 180: imageview_id = R.drawable.q180; break;
            case 181: imageview_id = R.drawable.q181; break;
            case 182: imageview_id = R.drawable.q182; break;
            case 183: imageview_id = R.drawable.q183; break;
            case 184: imageview_id = R.drawable.q184; break;
            case 185: imageview_id = R.drawable.q185; break;
            case 186: imageview_id = R.drawable.q186; break;
            case 187: imageview_id = R.drawable.q187; break;
            case 188: imageview_id = R.drawable.q188; break;
            case 189: imageview_id = R.drawable.q189; break;
            case 190: imageview_id = R.drawable.q190; break;
            case 191: imageview_id = R.drawable.q191; break;
            case 192: imageview_id = R.drawable.q192; break;
            case 193: imageview_id = R.drawable.q193; break;
            case 194: imageview_id = R.drawable.q194; break;
            case 195: imageview_id = R.drawable.q195; break;
            case 196: imageview_id = R.drawable.q196; break;
            case 197: imageview_id = R.drawable.q197; break;
            case 198: imageview_id = R.drawable.q198; break;
            case 199: imageview_id = R.drawable.q199; break;
            case 200: imageview_id = R.drawable.q200; break;
            case 201: imageview_id = R.drawable.q201; break;
            case 202: imageview_id = R.drawable.q202; break;
            case 203: imageview_id = R.drawable.q203; break;
            case 204: imageview_id = R.drawable.q204; break;
            case 205: imageview_id = R.drawable.q205; break;
            case 206: imageview_id = R.drawable.q206; break;
            case 207: imageview_id = R.drawable.q207; break;
            case 208: imageview_id = R.drawable.q208; break;
            case 209: imageview_id = R.drawable.q209; break;
            case 210: imageview_id = R.drawable.q210; break;
            case 211: imageview_id = R.drawable.q211; break;
            case 212: imageview_id = R.drawable.q212; break;
            case 213: imageview_id = R.drawable.q213; break;
            case 214: imageview_id = R.drawable.q214; break;
            case 215: imageview_id = R.drawable.q215; break;
            case 216: imageview_id = R.drawable.q216; break;
            case 217: imageview_id = R.drawable.q217; break;
            case 218: imageview_id = R.drawable.q218; break;
            case 219: imageview_id = R.drawable.q219; break;
            case 220: imageview_id = R.drawable.q220; break;
            case 221: imageview_id = R.drawable.q221; break;
            case 222: imageview_id = R.drawable.q222; break;
            case 223: imageview_id = R.drawable.q223; break;
            case 224: imageview_id = R.drawable.q224; break;
            case 225: imageview_id = R.drawable.q225; break;
            case 226: imageview_id = R.drawable.q226; break;
            case 227: imageview_id = R.drawable.q227; break;
            case 228: imageview_id = R.drawable.q228; break;
            case 229: imageview_id = R.drawable.q229; break;
            case 230: imageview_id = R.drawable.q230; break;
            case 231: imageview_id = R.drawable.q231; break;
            case 232: imageview_id = R.drawable.q232; break;
            case 233: imageview_id = R.drawable.q233; break;
            case 234: imageview_id = R.drawable.q234; break;
            case 235: imageview_id = R.drawable.q235; break;
            case 236: imageview_id = R.drawable.q236; break;
            case 237: imageview_id = R.drawable.q237; break;
            case 238: imageview_id = R.drawable.q238; break;
            case 239: imageview_id = R.drawable.q239; break;
            case 240: imageview_id = R.drawable.q240; break;
            case 241: imageview_id = R.drawable.q241; break;
            case 242: imageview_id = R.drawable.q242; break;
            case 243: imageview_id = R.drawable.q243; break;
            case 244: imageview_id = R.drawable.q244; break;
            case 245: imageview_id = R.drawable.q245; break;
            case 246: imageview_id = R.drawable.q246; break;
            case 247: imageview_id = R.drawable.q247; break;
            case 248: imageview_id = R.drawable.q248; break;
            case 249: imageview_id = R.drawable.q249; break;
            case 250: imageview_id = R.drawable.q250; break;
            case 251: imageview_id = R.drawable.q251; break;
            case 252: imageview_id = R.drawable.q252; break;
            case 253: imageview_id = R.drawable.q253; break;
            case 254: imageview_id = R.drawable.q254; break;
            case 255: imageview_id = R.drawable.q255; break;
            case 256: imageview_id = R.drawable.q256; break;
            case 257: imageview_id = R.drawable.q257; break;
            case 258: imageview_id = R.drawable.q258; break;
            case 259: imageview_id = R.drawable.q259; break;
            case 260: imageview_id = R.drawable.q260; break;
            case 261: imageview_id = R.drawable.q261; break;
            case 262: imageview_id = R.drawable.q262; break;
            case 263: imageview_id = R.drawable.q263; break;
            case 264: imageview_id = R.drawable.q264; break;
            case 265: imageview_id = R.drawable.q265; break;
            case 266: imageview_id = R.drawable.q266; break;
            case 267: imageview_id = R.drawable.q267; break;
            case 268: imageview_id = R.drawable.q268; break;
            case 269: imageview_id = R.drawable.q269; break;
            case 270: imageview_id = R.drawable.q270; break;
            case 271: imageview_id = R.drawable.q271; break;
            case 272: imageview_id = R.drawable.q272; break;
            case 273: imageview_id = R.drawable.q273; break;
            case 274: imageview_id = R.drawable.q274; break;
            case 275: imageview_id = R.drawable.q275; break;
            case 276: imageview_id = R.drawable.q276; break;
            case 277: imageview_id = R.drawable.q277; break;
            case 278: imageview_id = R.drawable.q278; break;
            case 279: imageview_id = R.drawable.q279; break;
            case 280: imageview_id = R.drawable.q280; break;
            case 281: imageview_id = R.drawable.q281; break;
            case 282: imageview_id = R.drawable.q282; break;
            case 283: imageview_id = R.drawable.q283; break;
            case 284: imageview_id = R.drawable.q284; break;
            case 285: imageview_id = R.drawable.q285; break;
            case 286: imageview_id = R.drawable.q286; break;
            case 287: imageview_id = R.drawable.q287; break;
            // The fallback for IDs outside 1..287, so setImageResource below never receives 0.
            default: imageview_id = R.drawable.qtest;
                break;
        }

        // Replaces whatever image the layout declared with the one chosen for this question.
        imageview.setImageResource(imageview_id);
    }
}
