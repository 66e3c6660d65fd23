/*
 * Lists the exam results the user has saved, with no tap action. onCreate loads every result from
 * Saves and binds one row per result to a ListView through a SimpleAdapter. Each title shows the
 * result id and its score out of 30, and each description shows the save date. With no saved
 * results, a single hint row is shown instead.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserSavedResults extends AppCompatActivity {

    TextView title;
    private  ImageButton back;
    /**
     * Starts empty and is replaced by the database result in onCreate; an empty result selects the
     * placeholder row below.
     */
    List<ResultSave> ResultSavesList = new ArrayList<ResultSave>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //full screen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_saved_results);
        ActionBar actionBar = getSupportActionBar();
        Boolean setonlick = true;
        actionBar.hide();
        Saves database = new Saves(getApplicationContext());
         ResultSavesList = database.GetAllSavedResults();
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
        //create a listview for saved results so the user can display them.
        ListView maListViewPerso = findViewById(R.id.listviewpersoforquestions);
        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
        if (! ResultSavesList.isEmpty() ) {
            for (ResultSave resultSave : ResultSavesList) {
                String size = "" + ResultSavesList.size() + "";
                Log.v("List from DB Size : :",size);

                HashMap<String, String> map = new HashMap<String, String>();

                //title holds the result id and score, description the save date.
                map.put("titre", getResources().getString(R.string.profile_results_result_txt)  +resultSave.getID() + " - " + resultSave.getScore() + "/30") ;
                map.put("description", getResources().getString(R.string.profile_results_date)+ resultSave.getDate() );
                // The score must be a whole-number string: parseInt throws NumberFormatException
                // otherwise, and nothing here catches it. The parsed value only feeds the log line
                // below.
                int score = Integer.parseInt(resultSave.getScore());

                Log.v("Score value::", "" + score);
                listItem.add(map);
            }

        }
        else
        {
            // The placeholder row uses the same two keys, so the adapter binds it like a real
            // result.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("titre", "" + getResources().getString(R.string.profile_results_noresults));
            map.put("description", "" + getResources().getString(R.string.profile_results_passoneexam));
            listItem.add(map);
        }
        //creating the simple adapter Layout
        SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), listItem, R.layout.affichageitem,
                new String[] {"titre", "description"}, new int[] {R.id.titre, R.id.description});
        // Rows are fixed once bound, so results saved later show only when this activity is
        // created again.
        maListViewPerso.setAdapter(adapter);

    }
}
