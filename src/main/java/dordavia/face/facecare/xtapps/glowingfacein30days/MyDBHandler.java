/*
 * Keeps a SQLite table of completed remedies and reads it back for display. adddataset writes one
 * row per completion; the date column is filled by the database default, and the time column holds
 * text the caller formats. listData reads all rows newest first. It maps each stored plan title,
 * in any of several languages, to a drawable, and turns the stored date into a display string.
 * hasItinearyData and datcount check whether rows exist for a day and count all rows. Most of
 * these methods open the writable database and close it before returning, so each call stands
 * alone.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ParseException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Schema creation and upgrade happen lazily, on the first getWritableDatabase call made by one of
 * the methods below.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * Raising this version runs onUpgrade, which drops the table and recreates it, so all saved
     * completions are lost.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "dandruffDB.db";

    public static final String DATA_TABLE_NAME="dataTable";
    public static final String DATA_COLUMN_ID="data_id";
    public static final String DATA_COLUMN_PLANNAME="plan_name";
    public static final String DATA_COLUMN_DAYNAME="day_name";
    public static final String DATA_COLUMN_REMEDYTITLE="remedy_title";
    public static final String DATA_COLUMN_REMEDYTIME="remedy_time";
    public static final String DATA_COLUMN_DATE="data_current_date";
    public static final String DATA_COLUMN_CURRENTTIME="data_current_time";
    /**
     * Declared in the schema but never written by adddataset or read by listData; the image is
     * derived from the plan title instead.
     */
    public static final String DATA_COLUMN_IMAGE="data_image";


    /**
     * The name and version arguments are not used; every instance opens DATABASE_NAME at
     * DATABASE_VERSION.
     */
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // data_current_date defaults to SQLite's CURRENT_DATE, a "yyyy-MM-dd" string in UTC.
        // listData parses it with that same pattern.
        String CREATE_DATA_TABLE = "CREATE TABLE " + DATA_TABLE_NAME + "(" +
                DATA_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
                DATA_COLUMN_PLANNAME + " TEXT, " +
                DATA_COLUMN_DAYNAME+ " TEXT, " +
                DATA_COLUMN_REMEDYTITLE + " TEXT, " +
                DATA_COLUMN_REMEDYTIME + " TEXT, " +
                DATA_COLUMN_DATE + " DATETIME DEFAULT CURRENT_DATE, "+
                DATA_COLUMN_CURRENTTIME + " TEXT, " +
                DATA_COLUMN_IMAGE + " INTEGER " +
                ");";
        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DATA_TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns the new row id from insert, or -1 if insert reports a failure. It stays 0 if the
     * database is null or an SQLException is caught.
     */
    public long adddataset(Dataset s){
        ContentValues values= new ContentValues();
        long id=0;
        SQLiteDatabase db=this.getWritableDatabase();

        values.put(DATA_COLUMN_PLANNAME,s.getPlanName());
        values.put(DATA_COLUMN_DAYNAME,s.getDayName());
        values.put(DATA_COLUMN_REMEDYTITLE,s.getRemedyTitle());
        values.put(DATA_COLUMN_REMEDYTIME,s.getRemedyTime());
        // Only these five columns are set, so data_id comes from AUTOINCREMENT and
        // data_current_date from its default.
        values.put(DATA_COLUMN_CURRENTTIME,s.getCurrentTime());

        if(db != null){
            try {
                id = db.insert(DATA_TABLE_NAME,null,values);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        db.close();
        return id;
    }
    public void deleteAllDataTable() {
        //Delete all from table
        SQLiteDatabase db = this.getWritableDatabase();
        // The condition "1" is true for every row, so the whole table is emptied. The table itself
        // and its AUTOINCREMENT counter remain.
        db.execSQL("DELETE" + " FROM " + DATA_TABLE_NAME + " WHERE " + "1");
    }
    /**
     * Returns true when at least one row has a day_name exactly equal to dayName. The value is
     * bound as a query argument rather than concatenated into the SQL.
     */
    public boolean hasItinearyData(String dayName) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + DATA_TABLE_NAME + " WHERE "+ DATA_COLUMN_DAYNAME+"=?;",
                new String[]{String.valueOf(dayName)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            db.close();
            return false;
        }
        cursor.close();
        db.close();
        return true;
    }

    public int datcount()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The ORDER BY does not change the count. The method returns the total number of rows, and
        // 0 for an empty table.
        Cursor cursor = db.rawQuery("SELECT * FROM " + DATA_TABLE_NAME + " ORDER BY " +
                DATA_COLUMN_ID + " DESC", null);

        int count_check = cursor.getCount();
        cursor.close();
        db.close();
        return count_check;
    }


    /**
     * Returns one fulldataset per row, newest id first. An empty table gives an empty list because
     * isAfterLast is true right after moveToFirst.
     */
    public ArrayList<fulldataset> listData() {
        SQLiteDatabase db= this.getWritableDatabase();
        String query= "SELECT * from " + DATA_TABLE_NAME + " ORDER BY " +
                DATA_COLUMN_ID + " DESC";

        ArrayList<fulldataset> listdataset = new ArrayList<>();
        Cursor cursor= db.rawQuery(query,null);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            int plan_image;
            // The placeholder values set here are replaced by the setters below for every field,
            // so only the constructor's shape matters.
            fulldataset current_dataset = new fulldataset("No Data","","",
                    "0","0","0",R.drawable.faceneckcleansing);
            String plan_Day = cursor.getString(cursor.getColumnIndex(DATA_COLUMN_DAYNAME));
            String plan_activity =cursor.getString(cursor.getColumnIndex(DATA_COLUMN_PLANNAME));
            String plan_ingedent = cursor.getString(cursor.getColumnIndex(DATA_COLUMN_REMEDYTITLE));
            // Start time is the completion time the activity formatted; end time is the
            // remedy_time extra saved with it.
            String plan_starttime = cursor.getString(cursor.getColumnIndex(DATA_COLUMN_CURRENTTIME));
            String plan_endtime = cursor.getString(cursor.getColumnIndex(DATA_COLUMN_REMEDYTIME));
            String plan_date = cursor.getString(cursor.getColumnIndex(DATA_COLUMN_DATE));

            // Titles are compared as exact strings. A plan saved under a title missing from these
            // lists, or differing in spacing or punctuation, gets the default image in the last
            // else.
            if (plan_activity.equals("Water Detox (Diet)") || plan_activity.equals("Desintoxicación del agua (dieta)") ||
            plan_activity.equals("Détox à l'eau (régime)") || plan_activity.equals("ウォーターデトックス（ダイエット）") || plan_activity.equals("Água Detox (dieta)")) {
                plan_image = R.drawable.water_detox;
            } else if (plan_activity.equals("Infused Water Detox (Diet)") || plan_activity.equals("Desintoxicación de agua infundida (dieta)") ||
                    plan_activity.equals("Détox à l'eau infusée (régime)") || plan_activity.equals("注入水デトックス（ダイエット）") || plan_activity.equals("Desintoxicação com infusão de água (dieta)")) {
                plan_image = R.drawable.waterdetox_title;
            } else if (plan_activity.equals("Juice Detox (Diet)") || plan_activity.equals("Detox de jugos (dieta)") ||
                    plan_activity.equals("Jus de désintoxication (régime)") || plan_activity.equals("ジュースデトックス（ダイエット）") || plan_activity.equals("Desintoxicação de suco (dieta)")) {
                plan_image = R.drawable.juicedetox_title;
            } else if (plan_activity.equals("Face and Neck Cleansing") || plan_activity.equals("Limpieza de rostro y cuello") ||
                    plan_activity.equals("Nettoyage du visage et du cou") || plan_activity.equals("顔と首のクレンジング") || plan_activity.equals("Limpeza de rosto e pescoço")) {
                plan_image = R.drawable.faceneckcleansing;
            } else if (plan_activity.equals("Oil Massage (Eyes)") || plan_activity.equals("Masaje con aceite (ojos)") ||
                    plan_activity.equals("Massage à l'huile (yeux)") || plan_activity.equals("オイルマッサージ（目）") || plan_activity.equals("Massagem com óleo (olhos)")) {
                plan_image = R.drawable.oilmassage_eyes;
            } else if (plan_activity.equals("Oil Massage (Forehead)") || plan_activity.equals("Masaje con aceite (frente)") ||
                    plan_activity.equals("Massage à l'huile (front)") || plan_activity.equals("オイルマッサージ（額）") || plan_activity.equals("Massagem com óleo (testa)")) {
                plan_image = R.drawable.oilmassage_forehead;
            } else if (plan_activity.equals("Oil Massage (Cheeks)") || plan_activity.equals("Masaje con aceite (mejillas)") ||
                    plan_activity.equals("Massage à l'huile (joues)") || plan_activity.equals("オイルマッサージ（チーク）") || plan_activity.equals("Massagem com óleo (bochechas)")) {
                plan_image = R.drawable.oilmassage_cheeks;
            } else if (plan_activity.equals("Oil Massage (Chin - Jawline)") || plan_activity.equals("Masaje con aceite (mentón - mandíbula)") ||
                    plan_activity.equals("Massage à l'huile (menton - mâchoire)") || plan_activity.equals("オイルマッサージ（チン-ジョーライン）") || plan_activity.equals("Massagem com óleo (queixo - maxilar)")) {
                plan_image = R.drawable.oilmassage_chin;
            } else if (plan_activity.equals("Face and Eyes Mask") || plan_activity.equals("Mascarilla para rostro y ojos") ||
                    plan_activity.equals("Masque visage et yeux") || plan_activity.equals("顔と目マスク") || plan_activity.equals("Máscara Facial e Olhos")) {
                plan_image = R.drawable.faceeyesmask;
            } else if (plan_activity.equals("Facial") || plan_activity.equals("Visage") ||
                    plan_activity.equals("フェイシャル")) {
                plan_image = R.drawable.facial_title;
            } else if (plan_activity.equals("Yoga for Glowing Face") || plan_activity.equals("Yoga para rostro radiante") ||
                    plan_activity.equals("Yoga pour un visage éclatant") || plan_activity.equals("輝く顔のためのヨガ") || plan_activity.equals("Ioga para rosto brilhante")) {
                plan_image = R.drawable.yoga_title;
            } else if (plan_activity.equals("Face and Neck Nourishing") || plan_activity.equals("Nutrición de rostro y cuello") ||
                    plan_activity.equals("Visage et cou nourrissant") || plan_activity.equals("顔と首の栄養") || plan_activity.equals("Nutrição para rosto e pescoço")) {
                plan_image = R.drawable.facenecknnourishing;
            } else if (plan_activity.equals("Anti-Oxidants") || plan_activity.equals("Antioxidantes") ||
                    plan_activity.equals("Anti-oxydants") || plan_activity.equals("抗酸化剤") || plan_activity.equals("Antioxidante")) {
                plan_image = R.drawable.antioxidants_title;
            } else {
                plan_image = R.drawable.faceneckcleansing;
            }

            // Example: a stored "yyyy-MM-dd" value is reformatted to day, abbreviated month name
            // and year, such as "05 Mar" followed by the year. The month name follows the default
            // locale.
            @SuppressLint("SimpleDateFormat") DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
            @SuppressLint("SimpleDateFormat") DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            Date date = null;

            try {
                // On a parse failure the exception is printed and date stays null before it is
                // passed to format below.
                date = sourceFormat.parse(plan_date);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            String formatedplan_date = targetFormat.format(date);

            current_dataset.setPlan_day(plan_Day);
            current_dataset.setPlan_activity(plan_activity);
            current_dataset.setPlan_ingedient(plan_ingedent);
            current_dataset.setPlan_starttime(plan_starttime);
            current_dataset.setPlan_endtime(plan_endtime);
            current_dataset.setPlan_date(formatedplan_date);
            current_dataset.setActivity_image(plan_image);

            listdataset.add(current_dataset);
            // moveToNext advances the cursor; without it the loop would never reach isAfterLast.
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return listdataset;
    }

}
