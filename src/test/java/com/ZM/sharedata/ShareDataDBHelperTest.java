/*
 * Counts the cursors ShareDataDBHelper opens and checks that each one is closed. The test opens
 * the helper's database file itself with a cursor factory that records every cursor. It then
 * overrides the helper's two database getters to return that database, so every query made by set,
 * get and exist goes through the factory.
 */
package com.ZM.sharedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each share-data call closes the cursors it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShareDataDBHelperTest {

    @Test
    public void setGetAndExistCloseEveryCursor() {
        Context context = RuntimeEnvironment.getApplication();
        ShareDataDBHelper plain = new ShareDataDBHelper(context);
        // The plain helper's SetData creates the file and the intvalues table first, so
        // openDatabase below finds them.
        plain.SetData("level", 7);
        List<Cursor> cursors = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(plain.openHelper.getDatabaseName(),
                (database, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        ShareDataDBHelper helper = new ShareDataDBHelper(context) {
            @Override
            SQLiteDatabase getReadableDB() {
                return db;
            }

            @Override
            SQLiteDatabase getWriteableDB() {
                return db;
            }
        };

        helper.SetData("level", 8);
        assertEquals(8, helper.GetData("level", 0));
        assertTrue(helper.IsDataExist("level"));
        // Four cursors are expected over the three calls; any change in how many queries they run
        // changes this count.
        assertEquals(4, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        db.close();
    }
}
