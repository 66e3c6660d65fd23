/*
 * Lists the questions the user has saved and opens one when it is tapped. onCreate loads every
 * saved question from Saves and builds one row per question: the title carries its id and
 * shortened text, and the description carries its date. The rows are bound to a ListView through a
 * SimpleAdapter. On a tap, the id is parsed back out of the row title and used as a 1-based index
 * into QuestionSavesList, and that entry's database id is passed to ShowSavedQuestion. With
 * nothing saved, one hint row is shown and no tap handler is set.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserSavedQuestions extends AppCompatActivity {

    TextView title;
    private  ImageButton back;
    /**
     * Starts empty and is replaced by the database result in onCreate; the click handler indexes
     * into this list, so its order must match the rows built from it.
     */
    List<QuestionSave> QuestionSavesList = new ArrayList<QuestionSave>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //full screen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_saved_questions);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        Saves database = new Saves(getApplicationContext());
         QuestionSavesList = database.GetAllSavedQuestions();
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "rafik.ttf");
        //-----------------
        back = findViewById(R.id.Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.titleone);
        Typeface tf = Typeface.createFromAsset(getAssets(),"rafik.ttf");
        title.setTypeface(tf);
        //create a listview for saved questions so the user can display them.
        ListView maListViewPerso = findViewById(R.id.listviewpersoforquestions);

        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
        // Stays true only when real rows exist; the placeholder row is not a saved question, so no
        // tap handler is attached for it.
        Boolean setonlick = true;
        if (! QuestionSavesList.isEmpty() ) {
            String size = "" + QuestionSavesList.size() + "";
            for (QuestionSave questionSave : QuestionSavesList) {
               Log.v("List from DB Size  :",size);

                HashMap<String, String> map = new HashMap<String, String>();

                String Questionfull = questionSave.getQ_TXT();
                // Keeps at most the first 30 characters and always adds an ellipsis: a
                // 45-character question becomes its first 30 characters plus "...", and a
                // 12-character one stays whole plus "...".
                String Questionsimple = Questionfull.substring(0, Math.min(Questionfull.length(), 30));
                Questionsimple = Questionsimple.concat("...");
                //title holds the question id and shortened text, description the save date.
                map.put("titre", getResources().getString(R.string.profile_questions_question_txt) +questionSave.getID() +" - "+ Questionsimple);
                map.put("description", getResources().getString(R.string.profile_questions_date) +questionSave.getDATE() );

                Log.v("Score value::", "");
                listItem.add(map);
            }

        }
        else
        {
            String size = "" + QuestionSavesList.size() + "";
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("titre", "" + getResources().getString(R.string.profile_questions_noquestions));
            map.put("description", "" + getResources().getString(R.string.profile_questions_youcansavequestion));
            Log.v("List from DB Size ::",size);
            setonlick =false;
            listItem.add(map);
        }
        //creating the simple adapter Layout
        SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), listItem, R.layout.affichageitem,
                new String[] {"titre", "description"}, new int[] {R.id.titre, R.id.description});
        // The adapter copies each map's titre and description values into the R.id.titre and
        // R.id.description views of an affichageitem row.
        maListViewPerso.setAdapter(adapter);

        if(setonlick)
        {
         maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                //extract the question number from the clicked item's title.
                HashMap<String, String> map = (HashMap<String, String>) a.getItemAtPosition(position);
                String QuestionId = map.get("titre");

                 // Only the part before the first " - " is used, that is the prefix and the id.
                 // Any digits left after the prefix is removed end up in the number.
                 QuestionId = QuestionId.substring(0, QuestionId.indexOf(" - "));
                 QuestionId = QuestionId.replace("" + getResources().getString(R.string.profile_questions_question_txt), "");
                 QuestionId = QuestionId.replaceAll("\\s","");
                 QuestionId = QuestionId.replaceAll("-","");
                 QuestionId = QuestionId.replaceAll("[^0-9]", "");
                // With the resource prefix P and id 3, the title "P3 - text..." is cut to "P3",
                // stripped to "3" and parsed as 3.
                int pos = Integer.parseInt(QuestionId);

                // pos - 1 treats the displayed id as a 1-based position in QuestionSavesList, so
                // ids must run 1, 2, 3 in list order; id 3 selects element 2.
                Log.v("\nListView item Pos:",""+QuestionSavesList.get(pos-1).getDB_ID() +"---" + QuestionSavesList.get(pos-1).getQ_TXT());

               Intent intent = new Intent(UserSavedQuestions.this, ShowSavedQuestion.class);
                // The extra carries the entry's database id, not the displayed id, under the key
                // questionID for ShowSavedQuestion to read.
                intent.putExtra("questionID", QuestionSavesList.get(pos-1).getDB_ID() );
                startActivity(intent);

            }
        });
        }

    }
}
