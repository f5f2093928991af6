package com.ZM.sharedata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens the share-data database file in the given folder, with table "intvalues" holding one
 * intValue per name.
 */
public class ShareDataDBOpenHelper extends SQLiteOpenHelper {

    public ShareDataDBOpenHelper(Context context, String folder, int version) {
        super(context, new File(folder, "sharedata.db").getAbsolutePath(), null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE intvalues (name TEXT PRIMARY KEY, intValue INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }
}
