/*
 * Converts rows of the game_2 table to Game2Model objects and back. Each row has level, flag_id
 * and four status columns for country, capital, language and currency. getInstence supplies one
 * shared instance built on the application's writable database. Reading and writing share column
 * names, and neither touches the _id key column.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.WorldQuizApplication;
import com.priletor.worldquiz.models.Game2Model;
import com.priletor.worldquiz.utils.CursorUtils;

public class Game2DAO extends BaseDAO<Game2Model> implements DAO<Game2Model> {

    public static Game2DAO game2DAO;
    public static SQLiteDatabase db;

    /**
     * The cast requires the application class to be WorldQuizApplication. db is overwritten on
     * every call, while the instance keeps the handle it was built with on the first call.
     */
    public static Game2DAO getInstence(Context ctx) {
        WorldQuizApplication application = (WorldQuizApplication) ctx.getApplicationContext();
        db = application.getWritableDatabase(ctx.getApplicationContext());
        if (game2DAO == null) {
            game2DAO = new Game2DAO(ctx, db);
        }
        return game2DAO;
    }

    public Game2DAO(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    /**
     * Maps the cursor's current row without moving it. The four status columns are read with
     * extractBoolean, level and flag_id with extractIntegerOrNull.
     */
    @Override
    public Game2Model fromCursor(Cursor c) {
        Game2Model game2Model = new Game2Model();
        game2Model.setLevel(CursorUtils.extractIntegerOrNull(c, "level"));
        game2Model.setFlagId(CursorUtils.extractIntegerOrNull(c, "flag_id"));
        game2Model.setCountryStatus(CursorUtils.extractBoolean(c, "country_status"));
        game2Model.setCapitalStatus(CursorUtils.extractBoolean(c, "capital_status"));
        game2Model.setLanguageStatus(CursorUtils.extractBoolean(c, "language_status"));
        game2Model.setCurrencyStatus(CursorUtils.extractBoolean(c, "currency_status"));
        return game2Model;
    }

    /**
     * Writes the same six columns fromCursor reads and leaves _id out, so an update from these
     * values cannot change a row's key.
     */
    @Override
    public ContentValues values(Game2Model game2Model) {
        ContentValues values = new ContentValues();
        values.put("level", game2Model.getLevel());
        values.put("flag_id", game2Model.getFlagId());
        values.put("country_status", game2Model.getCountryStatus());
        values.put("capital_status", game2Model.getCapitalStatus());
        values.put("language_status", game2Model.getLanguageStatus());
        values.put("currency_status", game2Model.getCurrencyStatus());
        return values;
    }

    @Override
    public String getTableName() {
        return "game_2";
    }

    @Override
    public String getPrimaryColumnName() {
        return "_id";
    }
}
