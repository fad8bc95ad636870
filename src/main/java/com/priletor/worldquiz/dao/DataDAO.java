/*
 * Maps rows of the data table to DataModel objects and back. The columns are country, capital,
 * language, currency, continent, flag_id, single_name and embassy. A shared instance comes from
 * getInstence, which passes the application's writable database to the constructor. fromCursor and
 * values use the same column names, so a row written from a model reads back into the same fields.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.WorldQuizApplication;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.utils.CursorUtils;

public class DataDAO extends BaseDAO<DataModel> implements DAO<DataModel> {

    /**
     * Built by the first getInstence call and returned by every later call.
     */
    public static DataDAO dataDAO;
    public static SQLiteDatabase db;

    /**
     * Each call casts the application context and stores a freshly fetched writable database in
     * db. The DAO is built only on the first call, so later handles change the static field but
     * not the existing instance. The cast throws ClassCastException if the application class is
     * not WorldQuizApplication.
     */
    public static DataDAO getInstence(Context context) {
        WorldQuizApplication application = (WorldQuizApplication) context.getApplicationContext();
        db = application.getWritableDatabase(context.getApplicationContext());
        if (dataDAO == null) {
            dataDAO = new DataDAO(context, db);
        }
        return dataDAO;
    }

    public DataDAO(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    /**
     * Reads only the cursor's current row by column name and does not move the cursor, so the
     * caller must position it first.
     */
    @Override
    public DataModel fromCursor(Cursor c) {
        DataModel dataModel = new DataModel();
        dataModel.setCountry(CursorUtils.extractStringOrNull(c, "country"));
        dataModel.setCapital(CursorUtils.extractStringOrNull(c, "capital"));
        dataModel.setLanguage(CursorUtils.extractStringOrNull(c, "language"));
        dataModel.setCurrency(CursorUtils.extractStringOrNull(c, "currency"));
        dataModel.setContinent(CursorUtils.extractStringOrNull(c, "continent"));
        dataModel.setFlagId(CursorUtils.extractIntegerOrNull(c, "flag_id"));
        dataModel.setSingleName(CursorUtils.extractBoolean(c, "single_name"));
        dataModel.setEmbassy(CursorUtils.extractStringOrNull(c, "embassy"));
        return dataModel;
    }

    /**
     * The key column _id is not put here, so writes built from these values never set the key.
     */
    @Override
    public ContentValues values(DataModel object) {
        ContentValues values = new ContentValues();
        values.put("country", object.getCountry());
        values.put("capital", object.getCapital());
        values.put("language", object.getLanguage());
        values.put("currency", object.getCurrency());
        values.put("continent", object.getContinent());
        values.put("flag_id", object.getFlagId());
        values.put("single_name", object.getSingleName());
        values.put("embassy", object.getEmbassy());
        return values;
    }

    @Override
    public String getTableName() {
        return "data";
    }

    @Override
    public String getPrimaryColumnName() {
        return "_id";
    }

}
