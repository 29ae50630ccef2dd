/*
 * Runs a four-option quiz screen. MakeStart draws a random question row from DB, shuffles its four
 * answer columns onto the buttons and sets the background by chapter. A tap scores the choice and
 * saves the score, and one second later a Timer task calls Refresh, which resets the buttons and
 * calls MakeStart again. A loaded rewarded video enables the hint button, and its reward hides two
 * wrong answers through RemoveFalse. Each new question also runs CheckAchieve, which can start a
 * repeating blink on the achievement button and open the GetAchieve screen. DB is opened in
 * onCreate before the first MakeStart and closed in onDestroy.
 */
package com.gmail.wesoftlab.beclever;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Opened in onCreate before any query; every draw, score save and achievement check goes
     * through it until onDestroy closes it.
     */
    public DB db;
    private static final String TAG = "MA_DATABASELOG";
    private static final String TAG3 = "===OUT INFORMATION===";
    public static AssetManager am;
    /**
     * Text of the button just tapped, compared as an exact string with trueAnswer; Refresh clears
     * it to an empty string.
     */
    private String client ="";
    private String trueAnswer ="";
    /**
     * Row id of the current question, read from column 0, passed to db.TrueAnswer on a correct
     * tap, and copied into memory after each draw.
     */
    private int id = 0;

    /**
     * mTimer runs the one-shot Refresh after an answer; mTimer2 drives the repeating blink started
     * by MakeBlink(1).
     */
    private Timer mTimer;
    private MyTimerTask mMyTimerTask;
    private Timer mTimer2;

    private ImageButton bta;
    private Animation animAlpha;
    private Animation animText;
    private Animation animText2;

    /**
     * Chapter of the current question, set only when column 8 matches one of the five known names;
     * otherwise it keeps the previous value.
     */
    private String chapt;
    private LinearLayout bg;

    private TextView tvb;

    private TextView question;
    /**
     * outTr is the button index, 0 to 3, that shows the correct answer; MakeStart sets it and
     * RemoveFalse keeps that button visible.
     */
    private int out1=0;private int out2=0;private int out3=0;private int outTr=0;

    private Button answer1;
    private Button answer2;
    private Button answer3;
    private Button answer4;
    private Button hint;
    private int answerFalse=0;
    /**
     * answerFalse wraps to 0 on reaching answerFalseMax, and answerAll wraps on reaching
     * answerAllMax, so with these values they cycle 0..4 and 0..9.
     */
    private int answerFalseMax=5;
    private int answerAllMax=10;
    private int answerAll =0;
    private TextView sc;
    private TextView score;
    private int scoreC = 0;
    /**
     * hintCheck is true only while a rewarded video is loaded and not yet used; it gates both the
     * hint click and reloading in MakeStart.
     */
    private boolean showAch = false;
    private boolean hintCheck;
    /**
     * Static, so other classes can read the last achievement key that CheckAchieve set before it
     * opened GetAchieve.
     */
    public static  String AchieveDescription;
    /**
     * Id of the previously shown question, used by MakeStart to avoid showing the same row twice
     * in a row.
     */
    private int memory;

    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.al);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "Реклама загружена");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "Ошибка - " + String.valueOf(errorCode));
            }
            @Override
            public void onAdOpened() {
                Log.e(TAG, "Реклама открыта");
            }
            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "onAdLeftApplication");
            }
            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });



// The rewarded ad reports back through this activity's RewardedVideoAdListener methods below; the
// first load request is made by MakeStart.
mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);




        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        question = (TextView) findViewById(R.id.question);
        bta = (ImageButton) findViewById(R.id.btA);
        answer1 = (Button) findViewById(R.id.bt1);
        answer2 = (Button) findViewById(R.id.bt2);
        answer3 = (Button) findViewById(R.id.bt3);
        answer4 = (Button) findViewById(R.id.bt4);
        hint = (Button) findViewById(R.id.bt_hint);
        sc = (TextView) findViewById(R.id.score);
        score = (TextView) findViewById(R.id.sc);
        bg = (LinearLayout) findViewById(R.id.l11);
        am = this.getAssets();
hintCheck =false;

        hint.setBackgroundResource(R.drawable.bt_hint_dis);
        answer1.setBackgroundResource(R.drawable.button_default);
        answer2.setBackgroundResource(R.drawable.button_default);
        answer3.setBackgroundResource(R.drawable.button_default);
        answer4.setBackgroundResource(R.drawable.button_default);



        // The database must be open before MakeStart, which queries questions and achievements
        // straight away.
        db = new DB(this);
        db.open();
        MakeStart();
        ArrayList<Object> info = db.getInfoStat();
        // The stored score is restored only after the first question is drawn; setScore then
        // writes it back with a fresh date and shows it.
        scoreC =(int) info.get(0);

        setScore();

        // Opening the achievements screen also stops the blink: the running animation is cleared
        // and the blink timer is cancelled and dropped.
        bta.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
Intent intent = new Intent(MainActivity.this,Achieve.class);
                startActivity(intent);
                bta.setAnimation(null);

                if(mTimer2!=null){
                    mTimer2.cancel();
                    mTimer2 = null;

                }


            }
        });
        // The four answer listeners are identical apart from the button they colour; each scores
        // the tap and then schedules the next question.
        answer1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Disabling the buttons, the tapped one too, limits each question to one answer
                // until Refresh runs.
                client = (String) answer1.getText();
                answer1.setClickable(false);
                answer2.setClickable(false);
                answer3.setClickable(false);
                answer4.setClickable(false);

                // Counts answers modulo answerAllMax; a tenth answer sets it back to 0.
                answerAll++;
                if(answerAll==answerAllMax){
                    answerAll=0;

                }

                // Correct taps add one point and record the question id and chapter through
                // db.TrueAnswer; wrong taps subtract one with no lower bound, so the score can go
                // below zero.
                if (client.equals(trueAnswer)){
                    answer1.setBackgroundResource(R.drawable.button_true);
                    scoreC ++;
                    setScore();
                    db.TrueAnswer(id,chapt);
                }else{answer1.setBackgroundResource(R.drawable.button_wrong);
                    answerFalse++;
                    if(answerFalse==answerFalseMax){
answerFalse=0;                    }
                    scoreC --;
                    setScore();
                }
                // Because every button is already unclickable, at most one such timer is scheduled
                // per question, and Refresh restores clickability.
                mTimer = new Timer();
//Выбран одноразовый запуск по истечении времени
                mMyTimerTask = new MyTimerTask();
                mTimer.schedule(mMyTimerTask, 1000);


            }

        });
        answer2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                client = (String) answer2.getText();
                answer1.setClickable(false);
                answer2.setClickable(false);
                answer3.setClickable(false);
                answer4.setClickable(false);
                answerAll++;
                if(answerAll==answerAllMax){
                    answerAll=0;

                }

                if (client.equals(trueAnswer)){
                    answer2.setBackgroundResource(R.drawable.button_true);
                    scoreC ++;
                    setScore();
                    db.TrueAnswer(id,chapt);
                }else{answer2.setBackgroundResource(R.drawable.button_wrong);

                    answerFalse++;
                    if(answerFalse==answerFalseMax){
                        answerFalse=0;                    }
                    scoreC --;
                    setScore();

                }
                mTimer = new Timer();
//Выбран одноразовый запуск по истечении времени
                mMyTimerTask = new MyTimerTask();
                mTimer.schedule(mMyTimerTask, 1000);

            }

        });
        answer3.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                client = (String) answer3.getText();
                answer1.setClickable(false);
                answer2.setClickable(false);
                answer3.setClickable(false);
                answer4.setClickable(false);
                answerAll++;
                if(answerAll==answerAllMax){
                    answerAll=0;

                }

                if (client.equals(trueAnswer)){
                    answer3.setBackgroundResource(R.drawable.button_true);
                    scoreC ++;
                    setScore();
                    db.TrueAnswer(id,chapt);
                }else{answer3.setBackgroundResource(R.drawable.button_wrong);

                    answerFalse++;
                    if(answerFalse==answerFalseMax){
                        answerFalse=0;                    }
                    scoreC --;
                    setScore();

                }
                mTimer = new Timer();
//Выбран одноразовый запуск по истечении времени
                mMyTimerTask = new MyTimerTask();
                mTimer.schedule(mMyTimerTask, 1000);

            }

        });
        answer4.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                client = (String) answer4.getText();
                answer1.setClickable(false);
                answer2.setClickable(false);
                answer3.setClickable(false);
                answer4.setClickable(false);
                answerAll++;
                if(answerAll==answerAllMax){
                    answerAll=0;

                }
                if (client.equals(trueAnswer)){

                    answer4.setBackgroundResource(R.drawable.button_true);
                    scoreC ++;
                    setScore();
                    db.TrueAnswer(id,chapt);
                }else{answer4.setBackgroundResource(R.drawable.button_wrong);

                    answerFalse++;
                    if(answerFalse==answerFalseMax){
                        answerFalse=0;                    }
                    scoreC --;
                    setScore();

                }
                mTimer = new Timer();
//Выбран одноразовый запуск по истечении времени
                mMyTimerTask = new MyTimerTask();
                mTimer.schedule(mMyTimerTask, 1000);



            }

        });


    }

    /**
     * Empty; nothing in this class calls it.
     */
    private void requestNewInterstitial() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing 0 cancels the blink timer so its task stops posting animations to a destroyed
        // activity.
        MakeBlink(0);
        if(mTimer!=null){
            mTimer.cancel();}
        db.close();
    }

    /**
     * Undoes the state an answer or a hint left behind: default backgrounds, clickable buttons,
     * and alpha 1 for any button RemoveFalse hid. The hint keeps its enabled look only while a
     * rewarded video is still loaded. It then draws the next question.
     */
    private void Refresh(){
        if(!hintCheck) {
            hint.setBackgroundResource(R.drawable.bt_hint_dis);
        }
        answer1.setBackgroundResource(R.drawable.button_default);
        answer1.setClickable(true);
        answer1.setAlpha(1);
        answer2.setBackgroundResource(R.drawable.button_default);
        answer2.setClickable(true);
        answer2.setAlpha(1);
        answer3.setBackgroundResource(R.drawable.button_default);
        answer3.setClickable(true);
        answer3.setAlpha(1);
        answer4.setBackgroundResource(R.drawable.button_default);
        answer4.setClickable(true);
        answer4.setAlpha(1);
        client="";

        MakeStart();
    }

    /**
     * Draws and shows one question. It clears the chapter label, checks achievements, requests a
     * rewarded video if none is loaded, picks a row, shuffles its answers onto the buttons, sets
     * outTr, trueAnswer, chapt and the background, and animates the label.
     */
    private void MakeStart(){
        tvb = (TextView) findViewById(R.id.tvb);

        tvb.setText("");
        outTr=0;

        CheckAchieve();
        Log.e(TAG, "Запрос видеорекламы");

        // Skipping the request while hintCheck is true keeps an already loaded video and its
        // enabled hint button.
        if(!hintCheck) {
            mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }


        // Both lists hold rows as Object arrays: column 0 the id, 1 the question text, 2 to 5 the
        // answer texts, 6 the number of the correct answer, and 8 the chapter name.
        ArrayList<Object[]> al = db.getInfo();
        ArrayList<Object[]> alt = db.getInfoTrue();
        double rn = Math.random();
        Button[] ans = {answer1,answer2,answer3,answer4};
        // Only about one draw in five (rn above 0.8), and only when that list has more than 100
        // rows, takes the question from getInfoTrue; otherwise getInfo is used.
        if (rn>0.8 &&alt.size()!=0 &&alt.size()>100){
            // Because rn is above 0.8 here, the first pick falls in the last fifth of the list;
            // for example 150 rows and rn 0.9 give index 135. Re-rolls in the loop use the full
            // range.
            int index= (int) (alt.size()*rn);
            id =(int) alt.get(index)[0];
            // Re-rolls while the pick equals the previous question; the size check stops an
            // endless loop when the list has only one row.
            while (memory==id&&alt.size()!=1){
                rn = Math.random();
                index= (int) (alt.size()*rn);
                id =(int) alt.get(index)[0];
            }
            question.setText((String) alt.get(index)[1]);
            tvb.setText((String) alt.get(index)[8]);
            ArrayList<Integer> dig = getRow();
           // Column 6 holds the correct option's number, and adding 1 turns it into a column, so a
           // stored 1 selects column 2.
           trueAnswer = (String) alt.get(index)[(int) alt.get(index)[6]+1];
            // dig is a random order of columns 2 to 5; for example [4,2,5,3] puts column 4 on
            // answer1 and column 2 on answer2. Whichever button receives the text equal to
            // trueAnswer becomes outTr.
            for (int k=0; k<ans.length;k++){

                ans[k].setText((String) alt.get(index)[dig.get(k)]);
                if (alt.get(index)[dig.get(k)].equals(trueAnswer)){outTr=k;}
            }
            // Each known chapter name sets chapt and a matching background; an unknown name leaves
            // both unchanged from the previous question.
            if (alt.get(index)[8].equals("Geography")){
                chapt = "Geography";
                bg.setBackgroundResource(R.drawable.map);}
            if (alt.get(index)[8].equals("Space")){
                chapt = "Space";
                bg.setBackgroundResource(R.drawable.space);
            }
            if (alt.get(index)[8].equals("History")){
                chapt = "History";
                bg.setBackgroundResource(R.drawable.history);}
            if (alt.get(index)[8].equals("Science&Technic")){
                chapt = "Science&Technic";
                bg.setBackgroundResource(R.drawable.sct);
            }
            if (alt.get(index)[8].equals("Music")){
                chapt = "Music";
                bg.setBackgroundResource(R.drawable.music);
            }
            memory=id;
        }
        else if (al.size()!=0) {
            // Same draw as above over the getInfo list, with rn anywhere in 0 to 1, so any row can
            // be picked.
            int index= (int) (al.size()*rn);
            id =(int) al.get(index)[0];
            while (memory==id&&al.size()!=1){
            rn = Math.random();
            index= (int) (al.size()*rn);
            id =(int) al.get(index)[0];}
            question.setText((String) al.get(index)[1]);
            tvb.setText((String) al.get(index)[8]);
            if (al.get(index)[8].equals("Geography")){
                chapt = "Geography";
                bg.setBackgroundResource(R.drawable.map);}
            if (al.get(index)[8].equals("Space")){
                chapt = "Space";
                bg.setBackgroundResource(R.drawable.space);
            }
            if (al.get(index)[8].equals("History")){
                chapt = "History";
                bg.setBackgroundResource(R.drawable.history);}
            if (al.get(index)[8].equals("Science&Technic")){
                chapt = "Science&Technic";
                bg.setBackgroundResource(R.drawable.sct);
            }
            if (al.get(index)[8].equals("Music")){
                chapt = "Music";
                bg.setBackgroundResource(R.drawable.music);
            }
            trueAnswer = (String) al.get(index)[(int) al.get(index)[6]+1];
            ArrayList<Integer> dig = getRow();
            for (int k=0; k<ans.length;k++){
                ans[k].setText((String) al.get(index)[dig.get(k)]);
                if (al.get(index)[dig.get(k)].equals(trueAnswer)){outTr=k;}
            }
            memory=id;
        }

        // With no rows in getInfo every answer button is disabled; Refresh only resets
        // clickability, so they stay disabled.
        if (al.size()==0){
            answer1.setEnabled(false);
            answer2.setEnabled(false);
            answer3.setEnabled(false);
            answer4.setEnabled(false);
        }
        // The text animation is reloaded each time and replayed on the chapter label for every new
        // question; its listener callbacks do nothing.
        animText = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.text_anim);
        animText.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

tvb.setAnimation(animText);
    }

    /**
     * Saves before updating the text, so every score change is persisted at once.
     */
    private void setScore() {

        Set2Stat();
        score.setText(String.valueOf(scoreC));
    }

    /**
     * Hides two of the three wrong answers. The list 0..3 loses outTr, and two distinct positions
     * from 0..2 pick which remaining buttons become invisible and unclickable. For example outTr 2
     * leaves [0,1,3], and positions 0 and 2 hide answer1 and answer4.
     */
    private void RemoveFalse(){
        ArrayList <Integer> ind = new ArrayList();
        ind.add(0);ind.add(1);ind.add(2);ind.add(3);
        Button[] ans = {answer1,answer2,answer3,answer4};
        for (int i=0; i<ind.size();i++){
            if (ind.get(i)==outTr){ind.remove(i); break;}
        }
        // Math.round of a value in 0..2 gives 0 or 2 with chance 1/4 and 1 with chance 1/2; the
        // loop re-rolls index2 until it differs from index1.
        int index1= (int) Math.round(Math.random()*2);int index2= (int) Math.round(Math.random()*2);
        while (index1==index2){index2 = (int) Math.round(Math.random()*2);}
        ans[ind.get(index1)].setAlpha(0);
        ans[ind.get(index1)].setClickable(false);
        ans[ind.get(index2)].setAlpha(0);
        ans[ind.get(index2)].setClickable(false);
        Log.e(TAG3, String.valueOf(outTr));
        Log.e(TAG3, String.valueOf(ind.get(index1)));
        Log.e(TAG3, String.valueOf(ind.get(index2)));

    }

    /**
     * Builds a two-item list, the score and the current date as text, for db.setInfoStat.
     */
    private void Set2Stat() {

        ArrayList <Object> al = new ArrayList<>();
        al.add(scoreC);
        Date d = new Date();
        String s=String.valueOf(d);
        al.add(s);

        db.setInfoStat(al);
    }


    /**
     * Returns the numbers 2 to 5 in random order. Each draw d lies in 2..5 and is added only if
     * the list lacks it. The leading 0 gives the inner loop something to compare against on the
     * first pass, since an empty list would leave newind false; it is removed once the list holds
     * five items.
     */
    public ArrayList<Integer> getRow() {
        ArrayList<Integer> dig = new ArrayList();
        dig.add(0);

        boolean ind = true, newind = false;int d;

        while (ind){
            newind= false;
        double c = Math.random();
            d=2 + (int) (4*c) ;

            for (int k=0; k<dig.size();k++){
                // On a match, k is pushed to the end to leave the loop with newind false;
                // otherwise newind ends true after every element has been compared.
                if(d==dig.get(k)){k=dig.size();newind=false;}
                else{newind=true;}

            }
            if (newind){dig.add(d);newind=false;}




            if(dig.size()==5){ind=false;}



        }
        dig.remove(0);

        return dig;
    }
    /**
     * 1 (re)starts the blink timer, cancelling any previous one so only one runs; 0 stops it.
     * Other values do nothing.
     */
    public void MakeBlink(int i){
        switch (i) {
            case 1:
                if(mTimer2!=null){
                    mTimer2.cancel();
                    mTimer2 = null;}
                mTimer2 = new Timer();

                MyTimerTask2 myTimerTask2 = new MyTimerTask2();

                // First blink after one second, then one every second until cancelled.
                mTimer2.schedule(myTimerTask2, 1000, 1000);
                break;
            case 0:
                if(mTimer2!=null){
                    mTimer2.cancel();
                    mTimer2 = null;}}}

                /**
                 * Runs on the Timer's own thread, so the animation is posted to the UI thread
                 * before touching the view.
                 */
                class MyTimerTask2 extends TimerTask {
        @Override
        public void run() {

            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {

                    bta.startAnimation(animAlpha);}});        }}











    /**
     * Fires once, one second after an answer, and moves Refresh onto the UI thread because Timer
     * tasks run on a background thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Refresh();

                }
            });
        }
    }

    /**
     * A new click listener replaces the old one on each load. A click shows the video only while
     * hintCheck is true, but either way it turns the hint off, so one loaded video gives at most
     * one use.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        hint.setBackgroundResource(R.drawable.bt_hint_en);

        hintCheck=true;
        hint.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v){
if(hintCheck) {
mRewardedVideoAd.show();
                }
                hint.setBackgroundResource(R.drawable.bt_hint_dis);

                hintCheck = false;

            }
        });

        Log.e(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e(TAG, "onRewardedVideoAdClosed");
    }

    /**
     * The reward hides two wrong answers on the current question only; the next Refresh makes them
     * visible again.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        RemoveFalse();
        hint.setBackgroundResource(R.drawable.bt_hint_dis);

        hintCheck=false;
        Log.e(TAG, "onRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e(TAG, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e(TAG, "onRewardedVideoAdFailedToLoad - " + String.valueOf(i));
    }
    /**
     * Reads two achievement lists from DB. Any flag at the even checkAch indexes 2 to 26, or at
     * checkAch100 indexes 2, 5, 8, 11 and 14, starts the blink. Each pair, such as checkAch 1 and
     * 2 or checkAch100 1 and 2, that is all ones marks that achievement shown in DB, sets
     * AchieveDescription and opens GetAchieve.
     */
    private void CheckAchieve(){


        ArrayList<Integer> checkAch = db.getAchieveInfo();
        ArrayList<Integer> checkAch100 = db.getAchieve_100Info();

        if (checkAch.get(2)==1||checkAch.get(4)==1||checkAch.get(6)==1||
                checkAch.get(8)==1||checkAch.get(10)==1||checkAch.get(12)==1||
                checkAch.get(14)==1||checkAch.get(16)==1||checkAch.get(18)==1||
                checkAch.get(20)==1||checkAch.get(22)==1||checkAch.get(24)==1||
                checkAch.get(26)==1||checkAch100.get(2)==1||checkAch100.get(5)==1||
                        checkAch100.get(8)==1||checkAch100.get(11)==1||checkAch100.get(14)==1
                ){
            MakeBlink(1);
        }


        // Score achievements pair checkAch index 2n-1 with 2n for thresholds 10 up to 500; several
        // pairs can match in one call, and each one opens the screen again.
        if(checkAch.get(1)==1&&checkAch.get(2)==1){
            db.AchieveShow("10");
  AchieveDescription="10";
            GetAchieve();

        }
        if(checkAch.get(3)==1&&checkAch.get(4)==1){
            db.AchieveShow("25");
  AchieveDescription="25";
             GetAchieve();

        }
        if(checkAch.get(5)==1&&checkAch.get(6)==1){
            db.AchieveShow("50");
  AchieveDescription="50";
            GetAchieve();

        }
        if(checkAch.get(7)==1&&checkAch.get(8)==1){
            db.AchieveShow("75");
  AchieveDescription="75";
            GetAchieve();

        }
        if(checkAch.get(9)==1&&checkAch.get(10)==1){
            db.AchieveShow("100");
  AchieveDescription="100";
            GetAchieve();

        }
        if(checkAch.get(11)==1&&checkAch.get(12)==1){
            db.AchieveShow("150");
  AchieveDescription="150";
             GetAchieve();

        }
        if(checkAch.get(13)==1&&checkAch.get(14)==1){
            db.AchieveShow("200");
  AchieveDescription="200";
            GetAchieve();

        }
        if(checkAch.get(15)==1&&checkAch.get(16)==1){
            db.AchieveShow("250");
  AchieveDescription="250";
            GetAchieve();

        }
        if(checkAch.get(17)==1&&checkAch.get(18)==1){
            db.AchieveShow("300");
  AchieveDescription="300";
           GetAchieve();

        }
        if(checkAch.get(19)==1&&checkAch.get(20)==1){
            db.AchieveShow("350");
  AchieveDescription="350";
             GetAchieve();

        }
        if(checkAch.get(21)==1&&checkAch.get(22)==1){
            db.AchieveShow("400");
  AchieveDescription="400";
            GetAchieve();

        }
        if(checkAch.get(23)==1&&checkAch.get(24)==1){
            db.AchieveShow("450");
  AchieveDescription="450";
            GetAchieve();

        }
        if(checkAch.get(25)==1&&checkAch.get(26)==1){
            db.AchieveShow("500");
  AchieveDescription="500";
            GetAchieve();

        }
        // Chapter achievements use checkAch100 in steps of three: indexes 1 and 2 for Geography, 4
        // and 5 for History, and so on up to 13 and 14 for Music.
        if(checkAch100.get(1)==1&&checkAch100.get(2)==1){
            db.AchieveShow("Geography");
  AchieveDescription="Geography";
            GetAchieve();

        }
        if(checkAch100.get(4)==1&&checkAch100.get(5)==1){
            db.AchieveShow("History");
  AchieveDescription="History";
            GetAchieve();

        }
        if(checkAch100.get(7)==1&&checkAch100.get(8)==1){
            db.AchieveShow("Space");
  AchieveDescription="Space";
            GetAchieve();

        }
        if(checkAch100.get(10)==1&&checkAch100.get(11)==1){
            db.AchieveShow("Science&Technic");
  AchieveDescription="Science&Technic";
            GetAchieve();

        }
        if(checkAch100.get(13)==1&&checkAch100.get(14)==1){
            db.AchieveShow("Music");
  AchieveDescription="Music";
            GetAchieve();

        }
    }


    /**
     * Opens the achievement screen and then calls db.ResetUnseen.
     */
    public  void GetAchieve(){
        Intent intent2 = new Intent(this,GetAchieve.class);
        startActivity(intent2);
        db.ResetUnseen();
    }
}
