/*
 * Keeps named integers in an intvalues table of a SQLite database reached through
 * ShareDataDBOpenHelper. Each public call gets a database from the helper, runs its queries and
 * then closes the helper, so no connection is held between calls. SetData checks whether the name
 * exists and then updates or inserts, and GetData returns the caller's default when no row
 * matches.
 */
package com.ZM.sharedata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class ShareDataDBHelper implements IShareData {

    ShareDataDBOpenHelper openHelper = null;
    String mDBFileName;
    String mFullPath = "";

    public ShareDataDBHelper(Context context) {
        // Must run first: it fills mFullPath, which the open helper is built with.
        makeDataDirs(context);
        openHelper = new ShareDataDBOpenHelper(context, mFullPath,  1);
    }

    public void makeDataDirs(Context context) {
        File file = context.getFilesDir();
        mFullPath = file.getAbsolutePath();
    }

    public String[] getProjection() {
        return new String[]{"intValue"};
    }

    /**
     * String.valueOf turns a null key into the text null, and a key a'b yields name = 'a''b'.
     */
    public String getSelection(String key) {
        // key is quoted and escaped as an SQL string literal
        return String.format("%s = %s", "name", DatabaseUtils.sqlEscapeString(String.valueOf(key)));
    }

    @Override
    public void SetData(String key, int value) {
        SQLiteDatabase db = getWriteableDB();

        // Updating when the name exists and inserting otherwise keeps one row per name for writes
        // made through this method.
        if (IsExist(key, db)) {
            updateValue(key, value, db);
        } else {
            insertValue(key, value, db);
        }
        // The helper is closed after each write, and the next call reopens the database.
        openHelper.close();
    }

    void updateValue(String key, int value, SQLiteDatabase db) {
        ContentValues vals = new ContentValues();
        vals.put("intValue", value);
        db.update("intvalues", vals, getSelection(key), null);
    }

    void insertValue(String key, int value, SQLiteDatabase db) {
        ContentValues vals = new ContentValues();
        vals.put("name", key);
        vals.put("intValue", value);
        db.insert("intvalues", null, vals);
    }

    @Override
    public int GetData(String key, int defaultValue) {
        int val = defaultValue;
        SQLiteDatabase db = getReadableDB();
        try {
            if (!IsExist(key, db)) {
                return val;
            }
            Cursor cursor = db.query("intvalues", getProjection(), getSelection(key), null, null, null, null);
            if (cursor.getCount() > 0) {
                // Only the first row returned is read; the break stops there, so duplicate names
                // yield that row's value.
                while (cursor.moveToNext()) {
                    val = cursor.getInt(0);
                    break;
                }
            }
            cursor.close();
        } finally {
            openHelper.close();
        }
        return val;
    }

    SQLiteDatabase getReadableDB() {
        return openHelper.getReadableDatabase();
    }

    SQLiteDatabase getWriteableDB() {
        return openHelper.getWritableDatabase();
    }

    public boolean IsExist(String key, SQLiteDatabase db) {
        boolean isExist = false;
        // A null database reports the key as absent without running a query.
        if (db == null) return isExist;
        Cursor cursor = db.query("intvalues", getProjection(), getSelection(key), null, null, null, null);
        if (cursor != null) {
            isExist = (cursor.getCount() != 0);
            cursor.close();
        }
        return isExist;
    }

    @Override
    public boolean IsDataExist(String key) {
        SQLiteDatabase db = getReadableDB();
        boolean isExist = false;
        // The helper is closed on this path too, so the early return leaves nothing open.
        if (db == null) {
            openHelper.close();
            return isExist;
        }
        try {
            isExist = IsExist(key, db);
        } finally {
            openHelper.close();
        }
        return isExist;
    }


}
