/*
 * Checks MainActivity's share-value calls against the SQLite store. A set value must read back,
 * also through a fresh ShareDataDBHelper, an unknown name must give the caller's default, and a
 * second insert must replace the first.
 */
package com.ZM.CandyCrush01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ZM.sharedata.ShareDataDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Int values kept in SQLite in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class ShareValueTest {

    @Test
    public void valueSetIsReadBackAndOutlivesTheHelper() {
        MainActivity activity = Started.activity();
        activity.SetShareValue("level", 7);
        assertTrue(activity.IsShareValueExist("level"));
        assertEquals(7, activity.GetShareValue("level", 0));
        // A new helper on the same context reads the same database file, so the value must not
        // live only in the activity.
        assertEquals(7, new ShareDataDBHelper(activity).GetData("level", 0));
    }

    @Test
    public void unknownNameGivesTheDefaultAndInsertReplaces() {
        MainActivity activity = Started.activity();
        assertFalse(activity.IsShareValueExist("coins"));
        assertEquals(-1, activity.GetShareValue("coins", -1));

        activity.InsertShareValue("coins", 5);
        activity.InsertShareValue("coins", 9);
        assertEquals(9, activity.GetShareValue("coins", -1));
    }
}
