/*
 * Stores saved birth profiles in a local SQLite table whose columns all hold text: name, birth
 * date, time, am/pm, city, coordinates, direction flags, time zone and one extra string. Rows are
 * added, listed, found, deleted and updated by the exact triple of birth date, time and city. That
 * triple works as the key, but nothing enforces it, so several rows can share it. fetch and
 * getUserKundali read the columns by position, so their select lists must keep the column order
 * that the setters expect.
 */
package com.gallenor.vapps.kundali.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallenor.vapps.kundali.Classes.UserData;

import java.util.ArrayList;

public class Data extends SQLiteOpenHelper {

    private final Context myContext;

    //Personal Data
    public static final String USERDATATABLE = "UserDataTable";
    public static final String UNAME = "uname";
    public static final String UDOB = "udob";
    public static final String UTIME = "utime";
    public static final String UAMPM = "uampm";
    public static final String UCITY = "ucity";
    public static final String ULAT = "ulat";
    public static final String ULONG = "ulong";
    public static final String UNORTH = "unorth";
    public static final String UEAST = "ueast";
    public static final String UTIMEZONE = "utimezone";
    public static final String USTR = "ustr";

    /**
     * This file is separate from the city database opened by Databasehelper.
     */
    private static final String DATABASE_NAME = "UData.db";
    public static final int DATABASE_VERSION = 1;

    public Data(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or unique constraint, so inserting the same profile twice stores
        // two rows.
        db.execSQL("create table UserDataTable (uname text,udob text,utime text,uampm text,ucity text,ulat text,ulong text,unorth text, ueast text,utimezone text,ustr text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump discards every saved profile, because the table is dropped and
        // recreated empty.
        db.execSQL("DROP TABLE IF EXISTS UserDataTable");
        onCreate(db);
    }


    /**
     * Writes every field of userData as a new row. The row id returned by insert is not checked,
     * so the result is true on every path that does not throw.
     */
    public boolean addUserData(UserData userData){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(UNAME, userData.getUname());
        cv.put(UDOB, userData.getUdob());
        cv.put(UTIME, userData.getUtime());
        cv.put(UAMPM, userData.getUampm());
        cv.put(UCITY, userData.getUcity());
        cv.put(ULAT, userData.getUlat());
        cv.put(ULONG, userData.getUlong());
        cv.put(UNORTH, userData.getUnorth());
        cv.put(UEAST, userData.getUeast());
        cv.put(UTIMEZONE, userData.getUtinezone());
        cv.put(USTR, userData.getUstr());

        db.insert(USERDATATABLE, null, cv);

        return true;
    }


    /**
     * Returns every row that matches dob, time and city exactly; style takes no part in the query.
     * With no match, the list is empty rather than null.
     */
    public ArrayList<UserData> fetch(String dob, String time, String city, String style) {
        ArrayList<UserData> data = new ArrayList<>();

        String query = "select uname,udob,utime,uampm,ucity,ulat,ulong,unorth,ueast,utimezone,ustr from UserDataTable where udob = ? and utime = ? and ucity = ?  ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{dob, time, city});

        // Index 0 to 10 follow the select list order, so index 9 is utimezone and index 10 is
        // ustr.
        while (cursor.moveToNext()) {
            UserData Urdata = new UserData();
            Urdata.setUname(cursor.getString(0));
            Urdata.setUdob(cursor.getString(1));
            Urdata.setUtime(cursor.getString(2));
            Urdata.setUampm(cursor.getString(3));
            Urdata.setUcity(cursor.getString(4));
            Urdata.setUlat(cursor.getString(5));
            Urdata.setUlong(cursor.getString(6));
            Urdata.setUnorth(cursor.getString(7));
            Urdata.setUeast(cursor.getString(8));
            Urdata.setUtinezone(cursor.getString(9));
            Urdata.setUstr(cursor.getString(10));


            data.add(Urdata);
        }
        cursor.close();
        return data;
    }

    public ArrayList<UserData> getUserKundali(){

        ArrayList<UserData> kundali = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // There is no ORDER BY, so row order is whatever SQLite returns.
        String query = "select uname,udob,utime,uampm,ucity,ulat,ulong,unorth,ueast,utimezone,ustr from UserDataTable   ";
        Cursor cursor = db.rawQuery(query, null);

        while (cursor.moveToNext()){
            UserData rdata = new UserData();
            rdata.setUname(cursor.getString(0));
            rdata.setUdob(cursor.getString(1));
            rdata.setUtime(cursor.getString(2));
            // The setters run in a different order than the columns, but each index still matches
            // its column in the select list.
            rdata.setUcity(cursor.getString(4));
            rdata.setUlat(cursor.getString(5));
            rdata.setUlong(cursor.getString(6));
            rdata.setUtinezone(cursor.getString(9));
            rdata.setUstr(cursor.getString(10));
            rdata.setUampm(cursor.getString(3));
            rdata.setUnorth(cursor.getString(7));
            rdata.setUeast(cursor.getString(8));

            kundali.add(rdata);
        }
        cursor.close();

        return kundali;
    }


    /**
     * Deletes every row that matches the triple and returns true if at least one row went.
     */
    public Boolean deletekundali(String dob, String time, String city){
        SQLiteDatabase db = this.getWritableDatabase();
        int res = db.delete(USERDATATABLE, "udob=? AND utime=? AND ucity=?", new String[]{dob,time,city});
        return res>0;
    }

    /**
     * dob, time and city select the rows to change. userData may carry a new udob, utime or ucity, and
     * later lookups must then use the new values.
     */
    public void updatekundali(String dob,String time,String city, UserData userData){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(UNAME, userData.getUname());
        cv.put(UDOB, userData.getUdob());
        cv.put(UTIME, userData.getUtime());
        cv.put(UCITY, userData.getUcity());
        cv.put(ULAT, userData.getUlat());
        cv.put(ULONG, userData.getUlong());
        cv.put(UAMPM, userData.getUampm());
        cv.put(UNORTH, userData.getUnorth());
        cv.put(UEAST, userData.getUeast());
        cv.put(UTIMEZONE, userData.getUtinezone());
        cv.put(USTR, userData.getUstr());

       // The affected row count is ignored, so a triple that matches nothing changes nothing and
       // gives no signal.
       db.update(USERDATATABLE,cv, "udob= ? AND utime=?  AND ucity=?",new String[]{dob,time,city});


    }



}
