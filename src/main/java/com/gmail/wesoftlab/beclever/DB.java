/*
 * Keeps a quiz's questions, answer statistics and achievement flags in an on-device SQLite
 * database named BeClever. open() must run before any query method, because each of them uses mDB,
 * which is set there. On first open the helper's onCreate builds five tables, seeds one row each
 * in the statistics, totals and two achievement tables, and loads questions from tab-separated
 * asset files. TrueAnswer marks a question done, raises counters and sets a pair of flags when a
 * counter lands exactly on a threshold. AchieveShow clears one "d" flag and ResetUnseen clears
 * every "u" flag. The reader methods return rows as positional arrays or lists in table column
 * order.
 */
package com.gmail.wesoftlab.beclever;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DB {

    /**
     * Tag for the log message written by onCreate once the tables are filled.
     */
    private final String TAG = "DATABASELOG";

    //Database
    private final String DB_NAME = "BeClever";
    /**
     * Passed to the helper; since onUpgrade is empty, raising this number leaves an existing
     * database's tables and rows unchanged.
     */
    private final int DB_VERSION = 1;
    //Tables
    private final String DB_TABLE = "BeCleverQuestions";
    /**
     * Score/day table; its seeded row gets ID 1, the row setInfoStat updates.
     */
    private final String DB_TABLE_STAT = "BeClever_Statistics";
    //BeCleverQuestions
    private final String COLUMN_ID = "ID";
    private final String COLUMN_QUESTION = "Question";
    private final String COLUMN_ANSWER1 = "Answer1";
    private final String COLUMN_ANSWER2 = "Answer2";
    private final String COLUMN_ANSWER3 = "Answer3";
    private final String COLUMN_ANSWER4 = "Answer4";
    /**
     * Filled from the sixth tab field of each asset line as text; the column's integer affinity
     * makes SQLite store numeric text as an integer.
     */
    private final String COLUMN_TRUE = "TrueAnswer";
    /**
     * 0 when inserted, set to 1 by TrueAnswer; getInfo and getInfoTrue split the questions on this
     * value.
     */
    private final String COLUMN_DONE = "Done";
    /**
     * Holds the label passed to SetInfo2Db, such as "Science&Technic", which TrueAnswer and
     * AchieveShow compare against.
     */
    private final String COLUMN_CHAPTER = "Chapter";
    /**
     * Shared scratch value written by SetInfo2Db before its insert loop and copied into every row
     * that call inserts.
     */
    private String chapter = "";
    //BeCleverStatistics
    private final String COLUMN_STAT_ID = "ID";
    private final String COLUMN_STAT_SCORE = "SCORE";
    /**
     * Stored as text; seeded with a single space.
     */
    private final String COLUMN_STAT_DAY = "DAY";
    //BeCleverQuestions
    private final String DB_CREATE = "create table if not exists " + DB_TABLE + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_QUESTION + " text, " +
            COLUMN_ANSWER1 + " text, " +
            COLUMN_ANSWER2 + " text, " +
            COLUMN_ANSWER3 + " text, " +
            COLUMN_ANSWER4 + " text, " +
            COLUMN_TRUE + " integer, " +
            COLUMN_DONE + " integer, " +
            COLUMN_CHAPTER + " text, " +
            "Stat1 integer, Stat2 integer, Stat3 integer, Stat4 integer" +
            ");";
    //BeCleverStatistics
    private final String DB_CREATE_STAT = "create table if not exists " + DB_TABLE_STAT + "(" +
            COLUMN_STAT_ID + " integer primary key autoincrement, " +
            COLUMN_STAT_SCORE + " integer, " +
            COLUMN_STAT_DAY + " varchar" +
            ");";
    //Table STATALL
    private final String STATALL = "create table if not exists STATALL " +
                    "(ID integer primary key autoincrement, "+
                    "Allq integer, "+
                    "All_True integer, "+
                    "Geography integer, "+
                    "Geography_True integer, "+
                    "History integer, "+
                    "History_True integer, "+
                    "Space integer, "+
                    "Space_True integer, "+
                    "Sct integer, "+
                    "Sct_True integer, "+
                    "Music integer, "+
                    "Music_True integer"+
                    ");";
    //Table all achieves
    private final String ACHIEVES = "create table if not exists  ACHIEVES " +
            "(ID integer primary key autoincrement, "+
            "A00 integer, "+
            "A10d integer, "+
            "A10u integer, "+
            "A25d integer, "+
            "A25u integer, "+
            "A50d integer, "+
            "A50u integer, "+
            "A75d integer, "+
            "A75u integer, "+
            "A100d integer, "+
            "A100u integer, "+
            "A150d integer, "+
            "A150u integer, "+
            "A200d integer, "+
            "A200u integer, "+
            "A250d integer, "+
            "A250u integer, "+
            "A300d integer, "+
            "A300u integer, "+
            "A350d integer, "+
            "A350u integer, "+
            "A400d integer, "+
            "A400u integer, "+
            "A450d integer, "+
            "A450u integer, "+
            "A500d integer, "+
            "A500u integer"+
            ");";
    //Table all achieves by 100
    private final String ACHIEVES_100 = "create table if not exists  ACHIEVES_100 " +
            "(ID integer primary key autoincrement, "+
            "AG integer, "+
            "AGd integer, "+
            "AGu integer, "+
            "AH integer, "+
            "AHd integer, "+
            "AHu integer, "+
            "ASp integer, "+
            "ASpd integer, "+
            "ASpu integer, "+
            "ASc integer, "+
            "AScd integer, "+
            "AScu integer, "+
            "AMus integer, "+
            "AMusd integer, "+
            "AMusu integer"+
            ");";

    /**
     * Created fresh by each open() call and closed by close().
     */
    private DBHelper mDBHelper;
    /**
     * Writable database from the helper; null until open() runs, so every query method depends on
     * open() having been called.
     */
    private SQLiteDatabase mDB;
    /**
     * Used only when the helper is built in open().
     */
    private final Context mCtx;

    /**
     * Returns unanswered questions (Done = 0). On an empty result moveToFirst fails and
     * isAfterLast is already true, so the loop is skipped and the list is empty.
     */
    public ArrayList<Object[]> getInfo() {
        ArrayList<Object[]> al=new ArrayList<>();
        // The "0" is bound as text; because Done has integer affinity, SQLite converts it before
        // comparing, so rows with integer 0 match.
        Cursor cursor = mDB.rawQuery("SELECT * FROM BeCleverQuestions WHERE " + COLUMN_DONE + " = ?", new String[]{"0"});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Array layout follows the create statement: 0 ID, 1 Question, 2–5 Answer1–4, 6
            // TrueAnswer, 7 Done, 8 Chapter; the Stat1–Stat4 columns at 9–12 are not copied.
            al.add(new Object[]{cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8)});
            cursor.moveToNext();
        }
        cursor.close();
        return al;
    }
    // получить все данніе вопросы
    public ArrayList<Object[]> getInfoAll() {
        // Same nine-element layout as getInfo, with no Done filter.
        ArrayList<Object[]> al=new ArrayList<>();
        Cursor cursor = mDB.rawQuery("SELECT * FROM BeCleverQuestions", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            al.add(new Object[]{cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8)});
            cursor.moveToNext();
        }
        cursor.close();
        return al;
    }

    /**
     * Returns [SCORE as Integer, DAY as String] from the last row. It needs at least one row,
     * since getInt on a cursor that could not move would fail; onCreate inserts that row, so a
     * fresh database gives [0, " "].
     */
    public ArrayList<Object> getInfoStat() {
        ArrayList<Object> al=new ArrayList<>();
        Cursor c = mDB.query(DB_TABLE_STAT, null, null, null, null, null, null);
        c.moveToLast();
        al.add(c.getInt(1));
        al.add(c.getString(2));
        c.close();
        return al;
    }

    /**
     * Expects an Integer at index 0 and a String at index 1, or the casts throw
     * ClassCastException. It writes row ID 1, the seeded row, which is also the row getInfoStat
     * reads as long as it is the only row.
     */
    public void setInfoStat(ArrayList<Object> al){
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STAT_SCORE, (Integer)al.get(0));
        cv.put(COLUMN_STAT_DAY, (String)al.get(1));
        mDB.update(DB_TABLE_STAT, cv, "ID=1", null);

    }

    //все решенніе вопросы
    public ArrayList<Object[]> getInfoTrue() {
        // Answered questions (Done = 1), same layout as getInfo.
        ArrayList<Object[]> al=new ArrayList<>();
        Cursor cursor = mDB.rawQuery("SELECT * FROM BeCleverQuestions WHERE " + COLUMN_DONE + " = ?", new String[]{"1"});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            al.add(new Object[]{cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8)});
            cursor.moveToNext();
        }
        cursor.close();
        return al;
    }

    //all_true True values SQL
    public void TrueAnswer (int id, String ch){
        // The id is concatenated into the statement, so only numeric ids form valid SQL. There is
        // no check whether the question was already done, so each call advances the counters
        // below.
        mDB.execSQL("update BeCleverQuestions set Done = 1 where ID =" + id);
        // A00 counts every correct answer. The update has no WHERE clause and acts on every row,
        // which is the single seeded row.
        mDB.execSQL("update ACHIEVES set A00 = A00 + 1");
        mDB.execSQL("update STATALL set All_True = All_True + 1");
        // ch must equal one of the five chapter labels exactly; any other value updates only the
        // overall counters above.
        if (ch.equals("Geography")){
            mDB.execSQL("update  ACHIEVES_100 set AG = AG + 1");
            mDB.execSQL("update STATALL set Geography_True = Geography_True + 1");
        }
        if (ch.equals("History")) {
            mDB.execSQL("update ACHIEVES_100  set AH = AH + 1");
            mDB.execSQL("update STATALL set History_True = History_True + 1");
        }
        if (ch.equals("Space")) {
            // SQLite column names ignore case, so Asp reads the ASp column.
            mDB.execSQL("update ACHIEVES_100  set ASp = Asp + 1");
            mDB.execSQL("update STATALL set Space_True = Space_True + 1");
        }
        if (ch.equals("Science&Technic")) {
            mDB.execSQL("update ACHIEVES_100 set ASc = ASc + 1");
            mDB.execSQL("update STATALL set Sct_True = Sct_True + 1");
        }
        if (ch.equals("Music")) {
            mDB.execSQL("update ACHIEVES_100 set AMus = AMus + 1");
            mDB.execSQL("update STATALL set Music_True = Music_True + 1");
        }

        // Read back after the increments so the checks below see the new totals.
        Cursor cursor = mDB.rawQuery("SELECT * FROM ACHIEVES", null);
        cursor.moveToFirst();
        // Column 1 of ACHIEVES is A00.
        int a0p = cursor.getInt(1);
        cursor.close();
        cursor = mDB.rawQuery("SELECT * FROM ACHIEVES_100", null);
        cursor.moveToFirst();
        // ACHIEVES_100 stores ID and then a count/d/u triple per chapter, so the counts sit at
        // columns 1, 4, 7, 10 and 13 (AG, AH, ASp, ASc, AMus).
        int aGp = cursor.getInt(1);
        int aHp = cursor.getInt(4);
        int aSpp = cursor.getInt(7);
        int aScp = cursor.getInt(10);
        int aMusp = cursor.getInt(13);
        cursor.close();

        // Checks use equality, so each flag pair is raised only on the call that lands on the
        // threshold. Example: A00 was 9, this call makes it 10, so A10d and A10u become 1; the
        // next call gives 11 and nothing changes.
        if (a0p == 10) {//A10
            mDB.execSQL("update ACHIEVES set A10d = 1");
            mDB.execSQL("update ACHIEVES set A10u = 1");
        }
        if (a0p == 25){
            mDB.execSQL("update ACHIEVES set A25d = 1");
            mDB.execSQL("update ACHIEVES set A25u = 1");
        }
        if (a0p == 50){
            mDB.execSQL("update ACHIEVES set A50d = 1");
            mDB.execSQL("update ACHIEVES set A50u = 1");
        }
        if (a0p == 75){
            mDB.execSQL("update ACHIEVES set A75d = 1");
            mDB.execSQL("update ACHIEVES set A75u = 1");
        }
        if (a0p == 100){
            mDB.execSQL("update ACHIEVES set A100d = 1");
            mDB.execSQL("update ACHIEVES set A100u = 1");
        }
        if (a0p == 150){
            mDB.execSQL("update ACHIEVES set A150d = 1");
            mDB.execSQL("update ACHIEVES set A150u = 1");
        }
        if (a0p == 200){
            mDB.execSQL("update ACHIEVES set A200d = 1");
            mDB.execSQL("update ACHIEVES set A200u = 1");
        }
        if (a0p == 250){
            mDB.execSQL("update ACHIEVES set A250d = 1");
            mDB.execSQL("update ACHIEVES set A250u = 1");
        }
        if (a0p == 300){
            mDB.execSQL("update ACHIEVES set A300d = 1");
            mDB.execSQL("update ACHIEVES set A300u = 1");
        }
        if (a0p == 350){
            mDB.execSQL("update ACHIEVES set A350d = 1");
            mDB.execSQL("update ACHIEVES set A350u = 1");
        }
        if (a0p == 400){
            mDB.execSQL("update ACHIEVES set A400d = 1");
            mDB.execSQL("update ACHIEVES set A400u = 1");
        }
        if (a0p == 450){
            mDB.execSQL("update ACHIEVES set A450d = 1");
            mDB.execSQL("update ACHIEVES set A450u = 1");
        }
        if (a0p == 500){
            mDB.execSQL("update ACHIEVES set A500d = 1");
            mDB.execSQL("update ACHIEVES set A500u = 1");
        }

        // Each chapter has one threshold of 100 correct answers; e.g. AG going from 99 to 100 sets
        // AGd and AGu.
        if (aGp == 100){
            mDB.execSQL("update ACHIEVES_100 set AGd = 1");
            mDB.execSQL("update ACHIEVES_100 set AGu = 1");
        }
        if (aHp == 100){
            mDB.execSQL("update ACHIEVES_100 set AHd = 1");
            mDB.execSQL("update ACHIEVES_100 set AHu = 1");
        }
        if (aSpp == 100){
            mDB.execSQL("update ACHIEVES_100 set ASpd = 1");
            mDB.execSQL("update ACHIEVES_100 set ASpu = 1");
        }
        if (aScp == 100){
            mDB.execSQL("update ACHIEVES_100 set AScd = 1");
            mDB.execSQL("update ACHIEVES_100 set AScu = 1");
        }
        if (aMusp == 100){
            mDB.execSQL("update ACHIEVES_100 set AMusd = 1");
            mDB.execSQL("update ACHIEVES_100 set AMusu = 1");
        }
    }
    /**
     * client 1–4 sets the matching Stat column to 1 for the question. The value is set, not
     * incremented, and any other client value changes nothing.
     */
    public void WrongAnswer (int id, int client){
        switch (client){
            case 1:
                mDB.execSQL("update BeCleverQuestions set Stat1 = 1 where ID =" + id);
                break;
            case 2:
                mDB.execSQL("update BeCleverQuestions set Stat2 = 1 where ID =" + id);
                break;
            case 3:
                mDB.execSQL("update BeCleverQuestions set Stat3 = 1 where ID =" + id);
                break;
            case 4:
                mDB.execSQL("update BeCleverQuestions set Stat4 = 1 where ID =" + id);
                break;
        }
    }

    /**
     * Only keeps the context; no database work happens until open().
     */
    public DB(Context ctx) {
        mCtx = ctx;
    }

    // открыть подключение
    public void open() {
        // getWritableDatabase runs the helper's onCreate the first time, when the database file
        // does not exist yet.
        mDBHelper = new DBHelper(mCtx, DB_NAME, null, DB_VERSION);
        mDB = mDBHelper.getWritableDatabase();
    }

    // закрыть подключение
    public void close() {
        // Closing the helper closes mDB as well, so the query methods need open() again before
        // further use. Calling it before open() does nothing.
        if (mDBHelper!=null) mDBHelper.close();
    }

    //get all stats
    public ArrayList<Integer> GetStatInfo() {
        // Returns twelve ints from the last STATALL row in column order: Allq, All_True, then
        // total and true count for Geography, History, Space, Sct and Music.
        ArrayList<Integer> al = new ArrayList<>();
        Cursor cursor = mDB.rawQuery("SELECT * FROM STATALL" , null);
        cursor.moveToLast();
        al.add(cursor.getInt(1));
        al.add(cursor.getInt(2));
        al.add(cursor.getInt(3));
        al.add(cursor.getInt(4));
        al.add(cursor.getInt(5));
        al.add(cursor.getInt(6));
        al.add(cursor.getInt(7));
        al.add(cursor.getInt(8));
        al.add(cursor.getInt(9));
        al.add(cursor.getInt(10));
        al.add(cursor.getInt(11));
        al.add(cursor.getInt(12));
        cursor.close();
        return al;
    }

    // reads all lines of an asset file
    public ArrayList<String> ReadAssetLines(String s) {
        // Reads the named asset through MainActivity.am line by line. On IOException it prints the
        // trace and returns the lines read so far, which may be none. The helper calls it while
        // onCreate runs.
        ArrayList<String> getIn = new ArrayList<>();
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(MainActivity.am.open(s)));
            String line;
            while ((line = br.readLine()) != null) {
                getIn.add(line);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getIn;
    }

    //получаю от клиента зачение родительских ачивок
    public ArrayList<Integer> getAchieveInfo(){
        // Returns 27 values, columns 1–27: index 0 is A00, then a d/u pair for each threshold 10,
        // 25, 50, 75, 100, 150 … 500, so A10d is index 1 and A10u is index 2.
        ArrayList<Integer> al=new ArrayList<>();
        Cursor cursor = mDB.rawQuery("SELECT * FROM ACHIEVES" , null);
        cursor.moveToLast();
        for (int i=1;i<28;i++) al.add(cursor.getInt(i));
        cursor.close();
        return al;
    }
    //получаю от клиента зачение накопительных ачивок
    public ArrayList<Integer> getAchieve_100Info(){
        // Returns 15 values: count, d flag and u flag for each of Geography, History, Space,
        // Science&Technic and Music, in that order.
        ArrayList<Integer> al=new ArrayList<>();
        Cursor cursor = mDB.rawQuery("SELECT * FROM ACHIEVES_100", null);
        cursor.moveToLast();
        for (int i=1;i<16;i++) al.add(cursor.getInt(i));
        cursor.close();
        return al;
    }

    //Reset all Unseen
    public void ResetUnseen() {
        // Clears every "u" flag in both achievement tables; the "d" flags and counters are left as
        // they are.
        mDB.execSQL("update ACHIEVES set A10u = 0");
        mDB.execSQL("update ACHIEVES set A25u = 0");
        mDB.execSQL("update ACHIEVES set A50u = 0");
        mDB.execSQL("update ACHIEVES set A75u = 0");
        mDB.execSQL("update ACHIEVES set A100u = 0");
        mDB.execSQL("update ACHIEVES set A150u = 0");
        mDB.execSQL("update ACHIEVES set A200u = 0");
        mDB.execSQL("update ACHIEVES set A250u = 0");
        mDB.execSQL("update ACHIEVES set A300u = 0");
        mDB.execSQL("update ACHIEVES set A350u = 0");
        mDB.execSQL("update ACHIEVES set A400u = 0");
        mDB.execSQL("update ACHIEVES set A450u = 0");
        mDB.execSQL("update ACHIEVES set A500u = 0");
        mDB.execSQL("update ACHIEVES_100 set AGu = 0");
        mDB.execSQL("update ACHIEVES_100 set AHu = 0");
        mDB.execSQL("update ACHIEVES_100 set ASpu = 0");
        mDB.execSQL("update ACHIEVES_100 set AScu = 0");
        mDB.execSQL("update ACHIEVES_100 set AMusu = 0");
    }

    //подтвержаю просмотр ачивошки от клиента
    public void AchieveShow (String s){
        // Accepts a threshold as text ("10" … "500") or a chapter label and clears only that "d"
        // flag; the "u" flag is untouched, and unknown strings fall to default and do nothing.
        switch (s){
            case "10":
                mDB.execSQL("update ACHIEVES set A10d = 0");
                break;
            case "25":
                mDB.execSQL("update ACHIEVES set A25d = 0");
                break;
            case "50":
                mDB.execSQL("update ACHIEVES set A50d = 0");
                break;
            case "75":
                mDB.execSQL("update ACHIEVES set A75d = 0");
                break;
            case "100":
                mDB.execSQL("update ACHIEVES set A100d = 0");
                break;
            case "150":
                mDB.execSQL("update ACHIEVES set A150d = 0");
                break;
            case "200":
                mDB.execSQL("update ACHIEVES set A200d = 0");
                break;
            case "250":
                mDB.execSQL("update ACHIEVES set A250d = 0");
                break;
            case "300":
                mDB.execSQL("update ACHIEVES set A300d = 0");
                break;
            case "350":
                mDB.execSQL("update ACHIEVES set A350d = 0");
                break;
            case "400":
                mDB.execSQL("update ACHIEVES set A400d = 0");
                break;
            case "450":
                mDB.execSQL("update ACHIEVES set A450d = 0");
                break;
            case "500":
                mDB.execSQL("update ACHIEVES set A500d = 0");
                break;
            case "Geography":
                mDB.execSQL("update ACHIEVES_100 set AGd = 0");
                break;
            case "History":
                mDB.execSQL("update ACHIEVES_100 set AHd = 0");
                break;
            case "Space":
                mDB.execSQL("update ACHIEVES_100 set ASpd = 0");
                break;
            case "Science&Technic":
                mDB.execSQL("update ACHIEVES_100 set AScd = 0");
                break;
            case "Music":
                mDB.execSQL("update ACHIEVES_100 set AMusd = 0");
                break;
            default:
                break;
        }

    }

    // обращ к БД
    private class DBHelper extends SQLiteOpenHelper {

        /**
         * The helper is an inner, non-static class, so it uses the outer constants, the chapter
         * field and ReadAssetLines directly.
         */
        public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        private void SetInfo2Db(ArrayList<String> al, String ch, SQLiteDatabase db){
            chapter = ch;
            for (int i = 1; i < al.size(); i++){
                // Each line needs at least six tab-separated fields or the index reads throw.
                // String.split drops trailing empty fields, so a line whose last fields are blank
                // also comes up short.
                String [] lin = al.get(i).split("\t");
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_QUESTION, lin[0]);
                cv.put(COLUMN_ANSWER1, lin[1]);
                cv.put(COLUMN_ANSWER2, lin[2]);
                cv.put(COLUMN_ANSWER3, lin[3]);
                cv.put(COLUMN_ANSWER4, lin[4]);
                cv.put(COLUMN_TRUE, lin[5]);
                cv.put(COLUMN_DONE, 0);
                cv.put(COLUMN_CHAPTER, chapter);
                db.insert(DB_TABLE, null, cv);
            }
        }

        /**
         * Runs once, on the first open of a new database file. Tables are created first, then the
         * seed rows, then the questions, and last the STATALL totals, which depend on the question
         * counts.
         */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DB_CREATE);
            db.execSQL(DB_CREATE_STAT);
            db.execSQL(STATALL);
            db.execSQL(ACHIEVES);
            db.execSQL(ACHIEVES_100);
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_STAT_SCORE, 0);
            cv.put(COLUMN_STAT_DAY, " ");
            // First insert into an autoincrement table, so this row gets ID 1.
            db.insert(DB_TABLE_STAT, null, cv);


            ContentValues cv1 = new ContentValues();
            cv1.put("A00", 0);
            cv1.put("A10d", 0);
            cv1.put("A10u", 0);
            cv1.put("A25d", 0);
            cv1.put("A25u", 0);
            cv1.put("A50d", 0);
            cv1.put("A50u", 0);
            cv1.put("A75d", 0);
            cv1.put("A75u", 0);
            cv1.put("A100d", 0);
            cv1.put("A100u", 0);
            cv1.put("A150d", 0);
            cv1.put("A150u", 0);
            cv1.put("A200d", 0);
            cv1.put("A200u", 0);
            cv1.put("A250d", 0);
            cv1.put("A250u", 0);
            cv1.put("A300d", 0);
            cv1.put("A300u", 0);
            cv1.put("A350d", 0);
            cv1.put("A350u", 0);
            cv1.put("A400d", 0);
            cv1.put("A400u", 0);
            cv1.put("A450d", 0);
            cv1.put("A450u", 0);
            cv1.put("A500d", 0);
            cv1.put("A500u", 0);
            // The single ACHIEVES row that TrueAnswer, AchieveShow and ResetUnseen update without
            // a WHERE clause.
            db.insert("ACHIEVES", null, cv1);

            ContentValues cv2 = new ContentValues();
            cv2.put("AG", 0);
            cv2.put("AGd", 0);
            cv2.put("AGu", 0);
            cv2.put("AH", 0);
            cv2.put("AHd", 0);
            cv2.put("AHu", 0);
            cv2.put("ASp", 0);
            cv2.put("ASpd", 0);
            cv2.put("ASpu", 0);
            cv2.put("ASc", 0);
            cv2.put("AScd", 0);
            cv2.put("AScu", 0);
            cv2.put("AMus", 0);
            cv2.put("AMusd", 0);
            cv2.put("AMusu", 0);
            // The single ACHIEVES_100 row, all counts and flags starting at 0.
            db.insert("ACHIEVES_100", null, cv2);
                int geography_all = 0;
                int history_all = 0;
                int space_all = 0;
                int sct_all = 0;
                int mus_all = 0;
                ArrayList<String> al;
                try {
                    // Lists the asset root. A name containing a chapter word only gates the load;
                    // the file read is always the fixed name in that branch.
                    String[] lis = MainActivity.am.list("");
                    for (int i = 0; i < lis.length; i++) {
                        if (lis[i].contains("Geography")) {
                            al = ReadAssetLines("BeClever - Geography.tsv");
                            SetInfo2Db(al, "Geography", db);
                            // The count excludes the header line, matching the rows SetInfo2Db
                            // inserted.
                            geography_all = al.size() - 1;
                        }
                        if (lis[i].contains("History")) {
                            al = ReadAssetLines("BeClever - History.tsv");
                            SetInfo2Db(al, "History", db);

                            history_all = al.size() - 1;
                        }
                        if (lis[i].contains("Space")) {
                            al = ReadAssetLines("BeClever - Space.tsv");
                            SetInfo2Db(al, "Space", db);
                            space_all = al.size() - 1;
                        }
                        if (lis[i].contains("Science and technologies")) {
                            al = ReadAssetLines("BeClever - Science and technologies.tsv");
                            // The stored label differs from the asset name, and "Science&Technic"
                            // is the form TrueAnswer and AchieveShow compare against.
                            SetInfo2Db(al, "Science&Technic", db);
                            sct_all = al.size() - 1;

                        }
                        if (lis[i].contains("Music")) {
                            al = ReadAssetLines("BeClever - Music.tsv");
                            SetInfo2Db(al, "Music", db);
                            mus_all = al.size() - 1;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Example: chapters of 100, 80, 60, 50 and 40 questions give Allq = 330.
                int all = geography_all + history_all + space_all + sct_all + mus_all;
                Log.e(TAG, "БАЗА СОЗДАНА И ЗАПОЛНЕНА");
                ContentValues cv3 = new ContentValues();
                cv3.put("Allq", all);
                cv3.put("All_True", 0);
                cv3.put("Geography", geography_all);
                cv3.put("Geography_True", 0);
                cv3.put("History", history_all);
                cv3.put("History_True", 0);
                cv3.put("Space", space_all);
                cv3.put("Space_True", 0);
                cv3.put("Sct", sct_all);
                cv3.put("Sct_True", 0);
                cv3.put("Music", mus_all);
                cv3.put("Music_True", 0);
                // The single STATALL row holds each chapter's total and zeroed true counts;
                // TrueAnswer increments the true counts and GetStatInfo reads them.
                db.insert("STATALL", null, cv3);
        }

        /**
         * Left empty, so a version change leaves existing tables and rows as they are.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
