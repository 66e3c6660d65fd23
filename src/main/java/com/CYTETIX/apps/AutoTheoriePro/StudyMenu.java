/*
 * Shows the study menu as a full-screen activity. Window features are set first, then a custom
 * font override is applied, then the layout is inflated. Its twelve topic images and back button
 * are looked up into fields, and the back button ends the activity so the screen that started it
 * shows again.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

public class StudyMenu extends Activity {

    ImageView drivingvsvehicle, changedirection,drivingpanel,vehiclespeed,lightsigns,trafficsigns,motorway,overtaking,priority,
            roadsigns,stoppingandparking,vehiclelights;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //full screen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
       TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "rafik.ttf"); //set new custom font to views
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_menu);


        //initialize views
        drivingvsvehicle = findViewById(R.id.drivingvsvehicle);
        changedirection = findViewById(R.id.changedirection);
        drivingpanel = findViewById(R.id.drivingpanel);
        vehiclespeed = findViewById(R.id.VehiclespeedImg);
        lightsigns = findViewById(R.id.lightsigns);
        trafficsigns = findViewById(R.id.TrafficLightsImg);
        motorway = findViewById(R.id.MotorwaysImg);
        overtaking = findViewById(R.id.overtaking);
        priority = findViewById(R.id.priority);
        roadsigns = findViewById(R.id.roadsigns);
        stoppingandparking = findViewById(R.id.stoppingadparking);
        vehiclelights = findViewById(R.id.vehiclelights);
        back = findViewById(R.id.BackMenu);
        // Tapping back calls finish, which removes this activity so the previous one on the back
        // stack shows again.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
