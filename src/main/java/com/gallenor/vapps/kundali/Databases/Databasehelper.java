/*
 * Ships a prebuilt SQLite city database as an app asset and copies it into the app's database path
 * when no file exists there. It then looks up city names by prefix, city ids by exact name, and
 * coordinates by id. onCreate builds no schema, so createDatabase must run before any query, or
 * the helper opens an empty file with no astrocity table. Coordinate lookups publish their results
 * through the static latitude and longitude fields, which every instance and caller shares.
 */
package com.gallenor.vapps.kundali.Databases;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Databasehelper extends SQLiteOpenHelper {

    /**
     * These stay null until a coordinate lookup reads a row, then hold the last row read by any
     * instance.
     */
    public static Float latitude;
    public static Float longitude;

    private static final String tag = "databasehelper";
    public static final String DATABASE_PATH ="/data/data/com.gallenor.vapps.kundali/databases/";
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    private static final String TABLE_CITY = "astrocity";
    private static final String KEY_NAME = "cityname";
    /**
     * The path is resolved through the context, so the existence check, the copy and the delete
     * all target the same file that SQLiteOpenHelper opens.
     */
    String DBPATH;

    public static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "kundli222121.db";

    public Databasehelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        DBPATH = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
    }


    /**
     * Left empty because the schema and data come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * If the file already exists, nothing happens, even when that file came from an interrupted
     * copy.
     */
    public void createDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if(dbExist)
        {
        }
        else
        {
            // Opening and then closing the helper creates the databases directory and a file at
            // DBPATH, so the FileOutputStream can open the path before the asset overwrites it.
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();

            }
            catch (IOException e) {
                // The IOException is rethrown as an unchecked Error, so callers that catch only
                // IOException will not catch it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Only the file's presence is checked, so an empty or partial file counts as an existing
     * database.
     */
    private boolean checkDataBase() {
        boolean exists = false;
        try{
            File f1 = new File(DBPATH);
            exists = f1.exists();
        }catch(SQLiteException e){
        }
        return exists;
    }

    /**
     * Copies the asset of the same name byte for byte over DBPATH, replacing any existing content.
     */
    private void copyDataBase() throws IOException{
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        OutputStream myOutput = new FileOutputStream(DBPATH);
        try {
            byte[] buffer = new byte[2024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            myOutput.close();
            myInput.close();
        }
    }


    /**
     * Only the file is removed, so the next createDatabase finds no file and copies the asset
     * again.
     */
    public void db_delete()
    {
        File file = new File(DBPATH);
        if(file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException {
        //Open the database
        // Opened directly by path in read-write mode. closeDataBase closes it together with the
        // helper's own connection.
        myDataBase = SQLiteDatabase.openDatabase(DBPATH, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Queries the fixed name "Aab" and walks the rows without reading them, so the returned cursor
     * sits past the last row. The caller must move it back before reading and must close it.
     */
    public Cursor getcursorData()
    {
        String selectQuery = "select * " +
                "from astrocity " +
                "where cityname= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"Aab"});

        cursor.getCount();

        if (cursor.moveToFirst()) {
            do {

            } while (cursor.moveToNext());
        }
        return cursor;
    }

    /**
     * A prefix of "Ab" becomes the pattern "Ab%" and matches names that start with Ab. A % or _
     * inside the prefix also acts as a wildcard.
     */
    public List<String> getCity(String prefix) {
        List<String> list = new ArrayList<>();
        String query = "SELECT cityname  FROM astrocity where cityname like ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor1 = db.rawQuery(query, new String[]{prefix + "%"});

        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                String cityName = cursor1.getString(cursor1.getColumnIndex(KEY_NAME));
                list.add(cityName);
            }
        }
        cursor1.close();
        return list;
    }


    /**
     * Returns every cityid for an exact name match. A cityid that is not numeric makes parseInt
     * throw NumberFormatException.
     */
    public List<Integer> getId(String cityName) {
        List<Integer> list1 = new ArrayList<>();
        String query = "select cityid from astrocity where cityname=? ";
        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor cursor = db1.rawQuery(query, new String[]{cityName});


        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String cityId = cursor.getString(cursor.getColumnIndex("cityid"));
                list1.add(Integer.parseInt(cityId));
            }
        }
        cursor.close();
        return list1;
    }

    /**
     * Returns the cityid of the last matching row, or 0 when no row matches.
     */
    public int getId1(String cityName) {
        String query = "select cityid from astrocity where cityname=? ";
        SQLiteDatabase db1 = this.getReadableDatabase();
        int cid = 0;
        Cursor cursor = db1.rawQuery(query, new String[]{cityName});


        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String cityId = cursor.getString(cursor.getColumnIndex("cityid"));
                cid = Integer.parseInt(cityId);
            }
        }
        cursor.close();
        return cid;
    }

    /**
     * Results reach callers only through latitude and longitude, and the returned list is always empty.
     */
    public List<Float> getlatitude(int id) {

        List<Float> list3 = new ArrayList<>();

        String query = "select latitute,longitute from astrocity where cityid='" + id + "' ";
        SQLiteDatabase db3 = this.getReadableDatabase();

        Cursor cursor = db3.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                String latitute = cursor.getString(cursor.getColumnIndex("latitute"));
                // Each row overwrites both statics, so the last row wins, and with no rows the
                // previous values stay. A null or non-numeric value makes Float.valueOf throw.
                latitude = Float.valueOf(latitute);

                String logitute = cursor.getString(cursor.getColumnIndex("longitute"));
                longitude = Float.valueOf(logitute);
            }
        }
        cursor.close();
        return list3;
    }

    /**
     * Returns one latitude per matching row. Longitude is available only through the longitude field, taken from
     * the last row.
     */
    public List<Float> getlatitudeNew(int id) {

        List<Float> list3 = new ArrayList<>();

        String query = "select latitute,longitute from astrocity where cityid='" + id + "' ";
        SQLiteDatabase db3 = this.getReadableDatabase();

        Cursor cursor = db3.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                String latitute = cursor.getString(cursor.getColumnIndex("latitute"));
                latitude = Float.valueOf(latitute);

                String logitute = cursor.getString(cursor.getColumnIndex("longitute"));
                longitude = Float.valueOf(logitute);
                // Two rows with latitudes 12.5 and 13.0 give the list [12.5, 13.0] and leave
                // latitude at 13.0.
                list3.add(latitude);
            }
        }
        cursor.close();
        return list3;
    }



    /**
     * Closes the connection from openDatabase, if one was opened, before the helper's own
     * connection. Being synchronized keeps concurrent close calls from overlapping.
     */
    public synchronized void closeDataBase() throws SQLException {

        if(myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Raising DATABASE_VERSION makes the asset copy replace the existing file. A failed copy
        // fails the upgrade, so the version is not raised over a stale or partial file.
        if(newVersion > oldVersion)
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }

    }
}
