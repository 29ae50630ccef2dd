/*
 * Shows the player's answer counts and earned medals: onCreate reads one list of counts from
 * DB.GetStatInfo, writes a "right / total" line for each entry of names into the stat text, then
 * adds pictures to the grid. It adds one picture per milestone in steps that the overall right
 * count has reached, and one per chapter with at least 100 right answers.
 */
package com.gmail.wesoftlab.beclever;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows right answers of all questions, overall and by chapter, and the picture of each
 * achievement reached.
 */
public class Achieve extends AppCompatActivity {
    private final String[] names = {"All", "Geography", "History", "Space", "Science&Technic", "Music"};
    /**
     * Chapter i here is names[i + 1], so its right count sits at info index 2 * i + 3; for
     * example, Geography (i = 0) is at 3.
     */
    private final int[] chapterPictures = {R.drawable.g_geographys, R.drawable.g_historys,
            R.drawable.g_spaces, R.drawable.g_scts, R.drawable.g_muss};
    /**
     * Parallel to stepPictures. With 30 right answers overall, only the 10 and 25 pictures are
     * added, in that order.
     */
    private final int[] steps = {10, 25, 50, 75, 100, 150, 200, 250, 300, 350, 400, 450, 500};
    private final int[] stepPictures = {R.drawable.g10s, R.drawable.g25s, R.drawable.g50s,
            R.drawable.g75s, R.drawable.g100s, R.drawable.g150s, R.drawable.g200s,
            R.drawable.g250s, R.drawable.g300s, R.drawable.g350s, R.drawable.g400s,
            R.drawable.g450s, R.drawable.g500s};
    private GridLayout pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achieve);
        Button bt = (Button) findViewById(R.id.ac_bt);
        TextView stat = (TextView) findViewById(R.id.stat);
        pictures = (GridLayout) findViewById(R.id.pictures);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Achieve.super.finish();
            }
        });
        DB db = new DB(this);
        db.open();
        // All questions and right answers at 0 and 1, then the same pair for each chapter.
        ArrayList<Integer> info = db.GetStatInfo();
        db.close();
        String text = "";
        for (int i = 0; i < names.length; i++) {
            // The right count comes first, then the total, for example "All: 10 / 25".
            text += names[i] + ": " + info.get(2 * i + 1) + " / " + info.get(2 * i) + "\n";
        }
        stat.setText(text.trim());
        for (int i = 0; i < steps.length; i++) {
            if (info.get(1) >= steps[i]) addPicture(stepPictures[i]);
        }
        for (int i = 0; i < chapterPictures.length; i++) {
            if (info.get(2 * i + 3) >= 100) addPicture(chapterPictures[i]);
        }
    }

    private void addPicture(int drawable) {
        ImageView iv = new ImageView(this);
        // 64 dp converted to pixels, for example 128 at density 2.0, used as both width and
        // height.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        iv.setBackgroundResource(drawable);
        pictures.addView(iv, size, size);
    }
}
