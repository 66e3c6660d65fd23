/*
 * Shows a one-time language picker before the main menu. onCreate reads the isFirstwelcome flag
 * from the PREFERENCE preferences; once that flag is false, the activity opens Menu and closes at
 * once. On a first run, both flags start hidden while a spinner shows, and after 3.5 seconds
 * AnimateImgs reveals them and slides them down. Picking French calls SelectLanguageChoise, which
 * clears the flag and stores and applies the locale; ExitWelcome then opens Menu two seconds
 * later. The German flag only shows a toast.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.Locale;

public class Welcome extends Activity {

    /**
     * A fresh Configuration; only its locale is set before it is applied to the resources.
     */
    Configuration config = new Configuration();
    Locale locale;
    ImageButton DE,FR;
    boolean isFirstRun;
    private ProgressBar spinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Passing null means no saved instance state is restored, so a recreated Welcome starts
        // over from the preference check.
        super.onCreate(null);
        setContentView(R.layout.activity_welcome);

        // Defaults to true, so a new install or cleared app data shows the picker.
        isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                .getBoolean("isFirstwelcome", true);

        if (isFirstRun != true) {
            Intent intent = new Intent(this,Menu.class);
            this.startActivity(intent);
            this.finish();
        }
        else {
            //initialize Imagebuttons Flags -  Languages
            DE = findViewById(R.id.FlagDe);
            DE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), "wird bald verf\u00fcgbar sein.", Toast.LENGTH_LONG).show();
                }
            });

            FR = findViewById(R.id.FlagFr);
            FR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectLanguageChoise("fr");
                }
            });
            //set visibilty of flag to invisible and make animation
            FR.setVisibility(View.INVISIBLE);
            DE.setVisibility(View.INVISIBLE);
            //progress bar loadings to wait for image animation starts
            spinner = findViewById(R.id.progressBar);
            // Setting GONE then VISIBLE leaves the spinner visible while the flags wait to appear.
            spinner.setVisibility(View.GONE);
            spinner.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    spinner.setVisibility(View.INVISIBLE);
                    AnimateImgs();
                }
            };

            // The flags stay hidden for 3500 ms before the runnable reveals and animates them.
            handler.postDelayed(runnable, 3500);
        }
    }

    private void AnimateImgs() {
        FR.setVisibility(View.VISIBLE);
        DE.setVisibility(View.VISIBLE);
        // Each flag moves to 100 pixels below its layout position over 1000 ms; translationY is an
        // absolute offset, so a second call would not move it further.
        FR.animate()
                .setDuration(1000)
                .translationY(100)
                .start();
        DE.animate()
                .setDuration(1000)
                .translationY(100)
                .start();
    }

    /**
     * The first-run flag is written before the switch. A code other than "de" or "fr" therefore
     * still skips the picker on later launches, but it leaves the locale unchanged and does not
     * leave this screen.
     */
    private void SelectLanguageChoise(String choise){
        //make first run of app false.
        getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                .edit()
                .putBoolean("isFirstwelcome", false)
                .apply();
        //set locale
        switch(choise){
            case "de":
                locale = new Locale("de");
                Locale.setDefault(locale);
                config.locale = locale;
                getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                        .edit()
                        .putString("lang","de")
                        .apply();
                // Applies the new locale to these resources, so strings loaded through them
                // afterwards use the chosen language.
                getBaseContext().getResources().updateConfiguration(config, null);
                // The flag that was not chosen switches to another drawable.
                FR.setBackgroundResource(R.drawable.frflaglost);
                //wait some seconds to display correctly the actions
                ExitWelcome();
                break;
            case "fr":
                locale = new Locale("fr");
                Locale.setDefault(locale);
                config.locale = locale;
                getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                        .edit()
                        .putString("lang","fr")
                        .apply();
                getBaseContext().getResources().updateConfiguration(config, null);
                DE.setBackgroundResource(R.drawable.deflaglost);
                //wait some seconds to display correctly the actions
                ExitWelcome();
                break;
        }
    }

    private void ExitWelcome() {
        spinner.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //launch next activity
                Intent intent = new Intent(Welcome.this, Menu.class);
                startActivity(intent);
                finish();
            }
        };
        // Menu starts 2000 ms later and Welcome then finishes, so it is not left on the back
        // stack.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default; the spinner and a second, delayed
        // finish after 2000 ms follow that call.
        super.onBackPressed();
        spinner.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        handler.postDelayed(runnable, 2000);
    }
}
