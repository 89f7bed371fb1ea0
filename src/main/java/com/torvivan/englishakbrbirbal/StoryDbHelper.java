/*
 * Opens the story database packaged as the asset akbrbirbl.sqlite through SQLiteAssetHelper at
 * version 1, and reads the allstories table. loadDetail returns one story's detail text, and
 * listNames returns every name.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class StoryDbHelper extends SQLiteAssetHelper {
    SharedPreferences prefs;
    int index;

    public StoryDbHelper(Context context) {
        super(context, "akbrbirbl.sqlite", null, 1);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        index = prefs.getInt("index", 0);
    }

    /**
     * position is zero-based while ids start at 1, so position 0 queries id 1. The loop keeps the
     * last matching row, and null is returned when none matches.
     */
    public String loadDetail(int position) {
        String sql = "SELECT " + "detail" + " FROM "
                + "allstories" + " where id=" + (position+1);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        String detail = null;
        if (cursor.moveToFirst()) {
            do {
                detail = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return detail;
    }

    public List<String> listNames() {
        List<String> listStoryName = new ArrayList<>();
        // There is no ORDER BY, so names follow the table's row order; an empty table gives an
        // empty list.
        String sql = "SELECT " + "name" + " FROM "
                + "allstories";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                listStoryName.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listStoryName;
    }
}
