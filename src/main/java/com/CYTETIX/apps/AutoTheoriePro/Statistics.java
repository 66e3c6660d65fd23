/*
 * Plots the user's saved exam results as two line series, passes and fails, with a help dialog
 * behind the info button. onCreate loads every saved result from Saves, splits them at a score of
 * 24, and places each one on the graph at its record ID against its score. The X range grows with
 * the number of results and the Y range is fixed at 0 to 30.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.ArrayList;
import java.util.List;

public class Statistics extends Activity {

    //layout

    private TextView title;
    private ImageButton back;
    private ImageButton infohelp;

    /**
     * Filled once in onCreate and read only there to build the graph points.
     */
    private List<ResultSave> ResultSavesList;

    //Settings var
    Configuration config = new Configuration();

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistics);
        title = findViewById(R.id.title);
        //Get saved results from database
        Saves DB = new Saves(getApplicationContext());
        // All results are loaded in one call on the main thread while the screen is being created.
        ResultSavesList = DB.GetAllSavedResults();

        Typeface tf = Typeface.createFromAsset(getAssets(),"rafik.ttf");
        title.setTypeface(tf);

        back = findViewById(R.id.Backsettings);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        infohelp = findViewById(R.id.infohelpsettings);
        infohelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowHelp();
            }
        });
        ArrayList<DataPoint> listegreen = new ArrayList<DataPoint>();
        ArrayList<DataPoint> listered = new ArrayList<DataPoint>();
        // GraphView's line series expect X values in ascending order, so the results have to come
        // back ordered by ID for the points to be accepted.
        for (ResultSave r : ResultSavesList) {
            // The score is stored as text and parsed here; a non-numeric score throws
            // NumberFormatException and stops onCreate. Example: score "24" goes to the green pass
            // list, "23" to the red fail list.
            if(Integer.parseInt(r.getScore())>=24) {
                DataPoint dp = new DataPoint(r.getID(), Integer.parseInt(r.getScore()));
                listegreen.add(dp);

            }else {
                DataPoint dp = new DataPoint(r.getID(), Integer.parseInt(r.getScore()));
                listered.add(dp);
            }
        }
        // Line series take an array, so each list is copied into an array sized to match it.
        DataPoint[] gr = new DataPoint[listegreen.size()];
        gr = listegreen.toArray(gr);
        DataPoint[] rd = new DataPoint[listered.size()];
        rd = listered.toArray(rd);
        GraphView graph = findViewById(R.id.graph);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(0);
        // Example: 3 passes and 2 fails give X from 0 to 6. With IDs running from 1 upward, every
        // point then falls inside the view with a margin on the right.
        graph.getViewport().setMaxX(listegreen.size()+listered.size()+1);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        // 30 is the top of the Y scale, so scores above it are drawn outside the visible area.
        graph.getViewport().setMaxY(30);
        // Passed results are drawn in green with a translucent green fill; the series title
        // appears in the legend.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(gr);
        series.setDrawDataPoints(true);
        series.setDrawBackground(true);
        series.setColor(Color.rgb(155,216,97));
        series.setBackgroundColor(Color.argb(59, 103, 216, 97));
        series.setTitle(""+getResources().getString(R.string.profile_statistics_graph_pass));
        graph.addSeries(series);
        // Failed results are drawn as a separate red series, so the pass and fail lines are not
        // joined to each other.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(rd);
        series2.setDrawBackground(true);
        series2.setColor(Color.argb(255, 255, 60, 60));
        series2.setBackgroundColor(Color.argb(100, 204, 119, 119));
        series2.setDrawDataPoints(true);
        series2.setTitle(""+getResources().getString(R.string.profile_statistics_graph_fail));
        graph.addSeries(series2);
        graph.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.BOTTOM);
        series.setAnimated(true);
        graph.getLegendRenderer().setVisible(true);
    }

    /**
     * Shows the statistics help text in a dialog with a single button; passing a null listener
     * means that button only closes the dialog.
     */
    public void ShowHelp (){
        String question = "" + getResources().getString(R.string.profile_statistics_info);
        String oui = "" + getResources().getString(R.string.practice_info_ok);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(question)
                .setNegativeButton(oui, null)
                .show();
    }
}
