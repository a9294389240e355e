package com.talroto.hyq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of policy searches: table search_history, one row a search, with its time
 * (milliseconds) and its keyword (content). SearchHistoryDao reads and writes it.
 */
public class SearchHistoryDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;

    public SearchHistoryDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists search_history("
                + "id integer primary key autoincrement,"
                + "time integer,"
                + "content text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists search_history");
        onCreate(db);
    }
}
