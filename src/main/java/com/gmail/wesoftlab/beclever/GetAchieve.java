/*
 * Shows a single achievement badge and lets the user dismiss it. When the screen is created, it
 * inflates the get_achieve layout, wires the button to close the activity, and picks the badge
 * drawable from the static MainActivity.AchieveDescription string. That field is read only once,
 * in onCreate, so it must hold the wanted key before this activity starts. Rotation or any other
 * re-creation reads it again.
 */
package com.gmail.wesoftlab.beclever;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class GetAchieve extends AppCompatActivity {
    private ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_achieve);
        Button bt = (Button) findViewById(R.id.ga_bt);
        iv = (ImageView) findViewById(R.id.iv);
        // An anonymous listener is used, so the outer activity has to be named explicitly as
        // GetAchieve.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, which returns the user to the screen beneath it on the back
                // stack.
                GetAchieve.super.finish();
            }
        });
        // String switches match exact, case-sensitive text. A value with no case leaves the image
        // with the layout's own background, and a null value throws NullPointerException.
        switch (MainActivity.AchieveDescription){
            case "10":
                iv.setBackgroundResource(R.drawable.g10s);
                break;
            case "25":
                iv.setBackgroundResource(R.drawable.g25s);
                break;
            case "50":
                iv.setBackgroundResource(R.drawable.g50s);
                break;
            case "75":
                iv.setBackgroundResource(R.drawable.g75s);
                break;
            case "100":
                iv.setBackgroundResource(R.drawable.g100s);
                break;
            case "150":
                iv.setBackgroundResource(R.drawable.g150s);
                break;
            case "200":
                iv.setBackgroundResource(R.drawable.g200s);
                break;
            case "250":
                iv.setBackgroundResource(R.drawable.g250s);
                break;
            case "300":
                iv.setBackgroundResource(R.drawable.g300s);
                break;
            case "350":
                iv.setBackgroundResource(R.drawable.g350s);
                break;
            case "400":
                iv.setBackgroundResource(R.drawable.g400s);
                break;
            case "450":
                iv.setBackgroundResource(R.drawable.g450s);
                break;
            case "500":
                iv.setBackgroundResource(R.drawable.g500s);
                break;
            // The keys from here on are topic names, not numeric milestones, and they map to the
            // g_ prefixed drawables.
            case "Geography":
                iv.setBackgroundResource(R.drawable.g_geographys);
                break;
            case "History":
                iv.setBackgroundResource(R.drawable.g_historys);
                break;
            case "Space":
                iv.setBackgroundResource(R.drawable.g_spaces);
                break;
            case "Science&Technic":
                iv.setBackgroundResource(R.drawable.g_scts);
                break;
            case "Music":
                iv.setBackgroundResource(R.drawable.g_muss);
                break;
        }

    }
}
