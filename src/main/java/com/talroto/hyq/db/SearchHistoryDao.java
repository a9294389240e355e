/*
 * Stores, lists and removes search history entries in the search_history table of the database
 * behind SearchHistoryDBHelper. Each method builds its own helper, opens a writable database, runs
 * one statement and closes the database before returning, so no connection is held between calls.
 */
package com.talroto.hyq.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talroto.hyq.model.db.SearchHistoryEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {
    /**
     * Kept only to build a fresh helper on every call.
     */
    private Context context;

    public SearchHistoryDao(Context context) {
        this.context = context;
    }

    public void insertSearchHistory(SearchHistoryEntry systemMessage) {
        SearchHistoryDBHelper searchHistoryDBHelper = new SearchHistoryDBHelper(context);
        SQLiteDatabase db = searchHistoryDBHelper.getWritableDatabase();
        // Adds a row every time, even when the same content is already stored; isExist can be
        // checked first to avoid duplicates.
        db.execSQL(
            "insert into search_history(time,content) values(?,?)",
            new Object[] { systemMessage.getUpdatetime(), systemMessage.getContent() });
        db.close();
    }

    public List<SearchHistoryEntry> getAllSearchHistory() {
        List<SearchHistoryEntry> mdata = new ArrayList<>();
        SearchHistoryDBHelper searchHistoryDBHelper = new SearchHistoryDBHelper(context);
        SQLiteDatabase db = searchHistoryDBHelper.getWritableDatabase();
        // Returns at most the 10 newest rows by time: with 15 stored entries, the 5 oldest are
        // left out. An empty table yields an empty list.
        Cursor cursor = db.rawQuery(
            "select *from search_history order by time desc limit 10",
            null);
        while (cursor.moveToNext()) {
            SearchHistoryEntry systemMessage = new SearchHistoryEntry();
            systemMessage.setUpdatetime(cursor.getLong(cursor.getColumnIndex("time")));
            systemMessage.setContent(cursor.getString(cursor.getColumnIndex("content")));
            mdata.add(systemMessage);
        }
        cursor.close();
        db.close();
        return mdata;
    }

    public void deleteSearchHistory() {
        SearchHistoryDBHelper searchHistoryDBHelper = new SearchHistoryDBHelper(context);
        SQLiteDatabase db = searchHistoryDBHelper.getWritableDatabase();
        db.execSQL(
                "delete from search_history");
        db.close();
    }
    public void deleteItem(String content) {
        SearchHistoryDBHelper searchHistoryDBHelper = new SearchHistoryDBHelper(context);
        SQLiteDatabase db = searchHistoryDBHelper.getWritableDatabase();
        // Removes every row whose content equals the argument exactly, so duplicates go together.
        db.execSQL(
            "delete from search_history where content=?",
            new String[] { content });
        db.close();
    }

    public boolean isExist(String content) {
        SearchHistoryDBHelper searchHistoryDBHelper = new SearchHistoryDBHelper(context);
        SQLiteDatabase db = searchHistoryDBHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(
            "select *from search_history where content= ? ",
            new String[] { content });
        // One matching row is enough; the cursor and database are closed on both branches before
        // returning.
        if(cursor.moveToNext()){
            cursor.close();
            db.close();
            return true;
        }else{
            cursor.close();
            db.close();
            return false;
        }


    }
}
