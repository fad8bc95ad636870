/*
 * Converts rows of the game_1 table to Game1Model objects and back. The columns are level,
 * condition, cra, status and right_ans. One shared instance comes from getInstence. The _id key
 * column is neither read nor written by the mapping methods, so only the keyed operations deal
 * with it.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.WorldQuizApplication;
import com.priletor.worldquiz.models.Game1Model;
import com.priletor.worldquiz.utils.CursorUtils;

public class Game1DAO extends BaseDAO<Game1Model> implements DAO<Game1Model> {

    public static Game1DAO game1DAO;
    public static SQLiteDatabase db;

    /**
     * Refreshes the static db on every call but builds the singleton only once, with the database
     * handle from that first call. Later handles never reach the instance.
     */
    public static Game1DAO getInstence(Context ctx) {
        WorldQuizApplication application = (WorldQuizApplication) ctx.getApplicationContext();
        db = application.getWritableDatabase(ctx.getApplicationContext());
        if (game1DAO == null) {
            game1DAO = new Game1DAO(ctx, db);
        }
        return game1DAO;
    }

    public Game1DAO(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    /**
     * Reads the current row only; the caller must move the cursor there first. status goes through
     * extractBoolean, the other columns through extractIntegerOrNull.
     */
    @Override
    public Game1Model fromCursor(Cursor c) {
        Game1Model game1Model = new Game1Model();
        game1Model.setLevel(CursorUtils.extractIntegerOrNull(c, "level"));
        game1Model.setCondition(CursorUtils.extractIntegerOrNull(c, "condition"));
        game1Model.setCra(CursorUtils.extractIntegerOrNull(c, "cra"));
        game1Model.setStatus(CursorUtils.extractBoolean(c, "status"));
        game1Model.setRightAns(CursorUtils.extractIntegerOrNull(c, "right_ans"));
        return game1Model;
    }

    /**
     * Keys must match the names fromCursor reads, or written values will not come back on the next
     * read.
     */
    @Override
    public ContentValues values(Game1Model game1Model) {
        ContentValues values = new ContentValues();
        values.put("level", game1Model.getLevel());
        values.put("condition", game1Model.getCondition());
        values.put("cra", game1Model.getCra());
        values.put("status", game1Model.getStatus());
        values.put("right_ans", game1Model.getRightAns());
        return values;
    }

    @Override
    public String getTableName() {
        return "game_1";
    }

    @Override
    public String getPrimaryColumnName() {
        return "_id";
    }
}
