/*
 * Drives MainActivity, DB, Achieve and GetAchieve under Robolectric against the real question
 * assets and one database file, BeClever, which every DB and every launched activity within a test
 * share. Helpers find the shown question's database row by its text, pick its right or wrong
 * button through row[6], and wait out the activity's delayed steps with a real sleep followed by
 * idling the main looper. Rows are read as ID at 0, question at 1, answers at 2 to 5, the right
 * answer's number at 6 and chapter at 8. The static MainActivity.AchieveDescription is shared
 * state that tests both set and read.
 */
package com.gmail.wesoftlab.beclever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] ANSWERS = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4};
    private static final List<String> CHAPTERS =
            Arrays.asList("Geography", "History", "Space", "Science&Technic", "Music");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetLastAchieve() {
        // Static, so a value left by an earlier test would otherwise reach asserts that read it.
        MainActivity.AchieveDescription = null;
    }

    /** The start command of the README: the launcher from the manifest, its screen printed. */
    @Test
    public void start() throws Exception {
        // Resolves the manifest's launcher activity instead of naming MainActivity, so the cast
        // checks that the launcher is MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity a = (MainActivity) Robolectric.buildActivity(Class.forName(
                launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Object[] row = shown(a);
        HashSet<Object> onButtons = new HashSet<>();
        for (int id : ANSWERS) onButtons.add(text(a, id));
        System.out.println("[" + text(a, R.id.tvb) + "] " + text(a, R.id.question) + " " + onButtons
                + " " + text(a, R.id.score) + " " + text(a, R.id.sc));
        assertEquals(row[8], text(a, R.id.tvb));
        // Comparing as sets ignores the shuffled button order.
        assertEquals(new HashSet<>(Arrays.asList(row).subList(2, 6)), onButtons);
        int[] backgrounds = {R.drawable.map, R.drawable.history, R.drawable.space, R.drawable.sct, R.drawable.music};
        // Backgrounds are listed in CHAPTERS order, so the shown row's chapter picks the expected
        // one.
        assertEquals(backgrounds[CHAPTERS.indexOf(row[8])], background(a.findViewById(R.id.l11)));
        assertEquals("0", text(a, R.id.sc));
    }

    @Test
    public void rightAnswerScoresAndCountsThenNextQuestion() throws Exception {
        MainActivity a = launch();
        Object[] row = shown(a);
        Button right = button(a, true);
        right.performClick();
        for (int id : ANSWERS) assertFalse(a.findViewById(id).isClickable());
        assertEquals(R.drawable.button_true, background(right));
        assertEquals("1", text(a, R.id.sc));
        assertEquals(1, a.db.getInfoStat().get(0));
        // A solved question leaves the pool returned by getInfo, taking it from 25 to 24; the
        // wrong-answer test keeps 25.
        assertEquals(24, a.db.getInfo().size());
        int chapter = CHAPTERS.indexOf(row[8]);
        assertEquals(1, (int) a.db.GetStatInfo().get(1));
        // Chapter pairs start at index 2, after the overall total and right count, so 2 * chapter
        // + 3 is this chapter's right count.
        assertEquals(1, (int) a.db.GetStatInfo().get(2 * chapter + 3));
        assertEquals(1, (int) a.db.getAchieveInfo().get(0));
        // getAchieve_100Info keeps three values per chapter, with the chapter's count first.
        assertEquals(1, (int) a.db.getAchieve_100Info().get(3 * chapter));
        waitTimer();
        assertNotEquals(row[1], text(a, R.id.question));
        for (int id : ANSWERS) {
            assertEquals(R.drawable.button_default, background(a.findViewById(id)));
            assertTrue(a.findViewById(id).isClickable());
        }
    }

    @Test
    public void wrongAnswerLosesAPointThenNextQuestion() throws Exception {
        MainActivity a = launch();
        Object[] row = shown(a);
        Button wrong = button(a, false);
        wrong.performClick();
        assertEquals(R.drawable.button_wrong, background(wrong));
        assertEquals("-1", text(a, R.id.sc));
        assertEquals(-1, a.db.getInfoStat().get(0));
        assertEquals(25, a.db.getInfo().size());
        waitTimer();
        assertNotEquals(row[1], text(a, R.id.question));
        assertEquals(R.drawable.button_default, background(wrong));
    }

    @Test
    public void restartShowsStoredScore() {
        button(launch(), true).performClick();
        // The second instance can only show 1 by reading it back from the database file.
        assertEquals("1", text(launch(), R.id.sc));
    }

    @Test
    public void hintHidesTwoWrongAnswers() {
        MainActivity a = launch();
        Button hint = a.findViewById(R.id.bt_hint);
        assertEquals(R.drawable.bt_hint_en, background(hint));
        Button right = button(a, true);
        hint.performClick();
        assertEquals(R.drawable.bt_hint_dis, background(hint));
        int hidden = 0;
        for (int id : ANSWERS) {
            View b = a.findViewById(id);
            // Hidden answers are recognised by alpha 0, not by visibility.
            if (b.getAlpha() == 0) {
                hidden++;
                assertNotSame(right, b);
                assertFalse(b.isClickable());
            }
        }
        assertEquals(2, hidden);
    }

    @Test
    public void bannerIsLoaded() {
        launch();
        // Looks for the fixed message under this tag. The AdView reports onAdLoaded from a posted
        // runnable, so this relies on setup having run posted work.
        assertTrue(ShadowLog.getLogsForTag("MA_DATABASELOG").stream()
                .anyMatch(log -> log.msg.equals("Реклама загружена")));
    }

    @Test
    public void tenthRightAnswerOpensItsAchievementAndBlinks() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // Nine right answers go straight into the database, so the click below is the tenth and
        // reaches the 10 milestone.
        for (int i = 0; i < 9; i++) a.db.TrueAnswer(0, "Music");
        button(a, true).performClick();
        waitTimer();
        assertEquals(GetAchieve.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10", MainActivity.AchieveDescription);
        // The second wait gives the achievements button time to start blinking.
        waitTimer();
        View btA = a.findViewById(R.id.btA);
        assertFalse(shadowOf(btA).getAnimations().isEmpty());
        for (int milestone : new int[]{450, 500}) {
            SQLiteDatabase file = file();
            // Sets column A00, read as the overall right count, to one below the milestone, so the
            // next right click reaches exactly 450 and then 500.
            file.execSQL("update ACHIEVES set A00 = ?", new Object[]{milestone - 1});
            file.close();
            button(a, true).performClick();
            waitTimer();
            assertEquals(String.valueOf(milestone), MainActivity.AchieveDescription);
            // Milestone k of steps, counted from 0, has flags at 2k + 1 and 2k + 2 (10 at 1 and 2,
            // per the flag test). 450 is k = 11, giving 23, and 500 gives 25.
            assertEquals(0, (int) a.db.getAchieveInfo().get(milestone == 450 ? 23 : 25));
            assertEquals(milestone == 450 ? R.drawable.g450s : R.drawable.g500s,
                    background(Robolectric.buildActivity(GetAchieve.class).setup().get().findViewById(R.id.iv)));
        }
        controller.destroy();
        shadowOf(btA).clearAnimations();
        // After destroy, the timer must not start the blink again.
        waitTimer();
        assertTrue(shadowOf(btA).getAnimations().isEmpty());
    }

    @Test
    public void hundredthRightAnswerInAChapterOpensItsAchievement() {
        DB db = db();
        for (String chapter : CHAPTERS) {
            // Chapters reach 100 in turn, and each following launch must name that chapter.
            for (int i = 0; i < 100; i++) db.TrueAnswer(0, chapter);
            launch();
            assertEquals(chapter, MainActivity.AchieveDescription);
        }
    }

    @Test
    public void getAchieveShowsPictureAndCloses() {
        MainActivity.AchieveDescription = "Science&Technic";
        GetAchieve g = Robolectric.buildActivity(GetAchieve.class).setup().get();
        assertEquals(R.drawable.g_scts, background(g.findViewById(R.id.iv)));
        g.findViewById(R.id.ga_bt).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void achievementsButtonOpensAchieveAndStopsBlinking() throws Exception {
        DB db = db();
        for (Object[] row : db.getInfoAll()) {
            // Solving the five Geography and five History questions gives 10 right answers,
            // exactly the first step, with no chapter near 100.
            if (row[8].equals("Geography") || row[8].equals("History")) db.TrueAnswer((int) row[0], (String) row[8]);
        }
        MainActivity a = launch();
        waitTimer();
        View btA = a.findViewById(R.id.btA);
        assertFalse(shadowOf(btA).getAnimations().isEmpty());
        btA.performClick();
        // Clears only the recorded animations; the wait then checks that no new blink starts after
        // the click.
        shadowOf(btA).clearAnimations();
        waitTimer();
        assertTrue(shadowOf(btA).getAnimations().isEmpty());
        Intent started, last = null;
        while ((started = shadowOf(a).getNextStartedActivity()) != null) last = started;
        Achieve achieve = Robolectric.buildActivity(Achieve.class, last).setup().get();
        assertEquals("All: 10 / 25\nGeography: 5 / 5\nHistory: 5 / 5\nSpace: 0 / 5\nScience&Technic: 0 / 5\nMusic: 0 / 5",
                text(achieve, R.id.stat));
        ViewGroup pictures = achieve.findViewById(R.id.pictures);
        assertEquals(1, pictures.getChildCount());
        assertEquals(R.drawable.g10s, background(pictures.getChildAt(0)));
        achieve.findViewById(R.id.ac_bt).performClick();
        assertTrue(achieve.isFinishing());
    }

    @Test
    public void noQuestionLeftStopsTheAnswers() throws Exception {
        DB db = db();
        // Solves rows 1 to 24, so clicking the right answer uses up the last open question.
        for (Object[] row : db.getInfoAll().subList(1, 25)) db.TrueAnswer((int) row[0], (String) row[8]);
        MainActivity a = launch();
        button(a, true).performClick();
        waitTimer();
        // Both the running activity and a fresh launch must disable every answer button.
        for (MainActivity shown : Arrays.asList(a, launch())) {
            for (int id : ANSWERS) assertFalse(shown.findViewById(id).isEnabled());
        }
    }

    @Test
    public void aboutOneQuestionInFiveIsASolvedOneOnceMoreThanHundredAreSolved() {
        // Opening and closing a DB first builds the database file from the assets, so rows can be
        // inserted straight into its table.
        db().close();
        SQLiteDatabase file = file();
        for (int i = 0; i < 101; i++) {
            ContentValues cv = new ContentValues();
            cv.put("Question", "Solved " + i);
            for (int k = 1; k <= 4; k++) cv.put("Answer" + k, "A" + k);
            cv.put("TrueAnswer", 1);
            // Done = 1 marks the row as solved; 101 such rows take the solved count past 100.
            cv.put("Done", 1);
            cv.put("Chapter", "Music");
            file.insert("BeCleverQuestions", null, cv);
        }
        file.close();
        int solved = 0;
        for (int i = 0; i < 60; i++) {
            if (text(launch(), R.id.question).startsWith("Solved")) solved++;
        }
        // At about one in five, 60 launches give roughly 12; the bounds leave room for chance.
        assertTrue(String.valueOf(solved), solved > 0 && solved < 30);
    }

    @Test
    public void dbCallsAndTheCountsLoadedFromTheAssets() {
        DB db = db();
        ArrayList<Object[]> all = db.getInfoAll();
        assertEquals(25, all.size());
        // 25 questions and 0 right overall, then 5 questions and 0 right for each chapter in
        // CHAPTERS order.
        assertEquals(Arrays.asList(25, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0), db.GetStatInfo());
        for (Object[] row : all) {
            if (row[8].equals("Science&Technic")) {
                db.TrueAnswer((int) row[0], "Science&Technic");
                break;
            }
        }
        // Science&Technic is chapter 3, so its right count is at 2 * 3 + 3 = 9.
        assertEquals(Arrays.asList(25, 1, 5, 0, 5, 0, 5, 0, 5, 1, 5, 0), db.GetStatInfo());
        db.WrongAnswer((int) all.get(3)[0], 2);
        SQLiteDatabase file = file();
        Cursor c = file.rawQuery("SELECT Stat1, Stat2 FROM BeCleverQuestions WHERE ID = ?",
                new String[]{String.valueOf(all.get(3)[0])});
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        assertEquals(1, c.getInt(1));
        c.close();
        file.close();
        db.close();
    }

    @Test
    public void answersAreShuffledOverEveryColumnOnce() {
        MainActivity a = launch();
        for (int i = 0; i < 100; i++) {
            // Sorted, the button order must always be columns 2 to 5, so no answer is repeated or
            // lost.
            ArrayList<Integer> columns = a.getRow();
            Collections.sort(columns);
            assertEquals(Arrays.asList(2, 3, 4, 5), columns);
        }
    }

    @Test
    public void milestoneFlagsAreSetAtTheirCountAndClearedBySeeing() {
        DB db = db();
        for (int i = 1; i <= 100; i++) {
            db.TrueAnswer(0, "Space");
            ArrayList<Integer> a = db.getAchieveInfo();
            if (i == 9) assertEquals(Arrays.asList(9, 0, 0), a.subList(0, 3));
            if (i == 11) {
                assertEquals(Arrays.asList(11, 1, 1), a.subList(0, 3));
                db.AchieveShow("10");
                db.ResetUnseen();
                assertEquals(Arrays.asList(0, 0), db.getAchieveInfo().subList(1, 3));
            }
            // At 25, the cleared flags of 10 stay 0 while the pair at 3 and 4 is set.
            if (i == 25) assertEquals(Arrays.asList(0, 0, 1, 1), a.subList(1, 5));
            // Space is chapter 2, so its entries are at 6, 7 and 8.
            if (i == 99) assertEquals(Arrays.asList(99, 0, 0), db.getAchieve_100Info().subList(6, 9));
        }
        assertEquals(Arrays.asList(100, 1, 1), db.getAchieve_100Info().subList(6, 9));
        // AchieveShow clears the first flag and ResetUnseen the second; both must run before the
        // pair is back to 0, 0.
        db.AchieveShow("Space");
        assertEquals(Arrays.asList(0, 1), db.getAchieve_100Info().subList(7, 9));
        db.ResetUnseen();
        assertEquals(Arrays.asList(0, 0), db.getAchieve_100Info().subList(7, 9));
    }

    private MainActivity launch() {
        // Runs create, start and resume, so each call gives a new instance on the same database
        // file.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private DB db() {
        MainActivity.am = app.getAssets();
        DB db = new DB(app);
        db.open();
        return db;
    }

    private SQLiteDatabase file() {
        // Reads or writes columns directly that the DB calls used here do not expose.
        return SQLiteDatabase.openDatabase(app.getDatabasePath("BeClever").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The database row of the question on the screen. */
    private Object[] shown(MainActivity a) {
        for (Object[] row : a.db.getInfoAll()) {
            // Matches by question text, so question texts must be unique in the table.
            if (row[1].equals(text(a, R.id.question))) return row;
        }
        throw new AssertionError(text(a, R.id.question));
    }

    private Button button(MainActivity a, boolean right) {
        Object[] row = shown(a);
        for (int id : ANSWERS) {
            Button b = a.findViewById(id);
            // row[6] is the right answer's number from 1 to 4 and answers start at index 2, so
            // row[6] + 1 is its text; for example, 3 gives row[4].
            if (b.getText().toString().equals(row[(int) row[6] + 1]) == right) return b;
        }
        throw new AssertionError();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int background(View v) {
        // The resource id the background drawable was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static void waitTimer() throws InterruptedException {
        Thread.sleep(1300);
        // Idling after the real sleep runs the delayed work posted by a click, which the following
        // asserts expect to have happened.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
