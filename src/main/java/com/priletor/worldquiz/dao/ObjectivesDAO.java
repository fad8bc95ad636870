/*
 * Converts rows of the objectives table to ObjectivesModel objects and back. The columns are
 * obj_id, name, condition and status. The shared instance comes from getInstence. obj_id is an
 * ordinary column stored through values, separate from the _id key column that the keyed
 * operations use.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.WorldQuizApplication;
import com.priletor.worldquiz.models.ObjectivesModel;
import com.priletor.worldquiz.utils.CursorUtils;

public class ObjectivesDAO extends BaseDAO<ObjectivesModel> implements DAO<ObjectivesModel> {

    public static ObjectivesDAO objectivesDAO;
    public static SQLiteDatabase db;

    /**
     * Replaces the static db on every call, but only the first call constructs the instance, so it
     * keeps that first handle.
     */
    public static ObjectivesDAO getInstence(Context ctx) {
        WorldQuizApplication application = (WorldQuizApplication) ctx.getApplicationContext();
        db = application.getWritableDatabase(ctx.getApplicationContext());
        if (objectivesDAO == null) {
            objectivesDAO = new ObjectivesDAO(ctx, db);
        }
        return objectivesDAO;
    }

    public ObjectivesDAO(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    /**
     * Reads the current row only; the caller must position the cursor. status is read as a
     * boolean.
     */
    @Override
    public ObjectivesModel fromCursor(Cursor c) {
        ObjectivesModel objectivesModel = new ObjectivesModel();
        objectivesModel.setObjId(CursorUtils.extractIntegerOrNull(c, "obj_id"));
        objectivesModel.setName(CursorUtils.extractStringOrNull(c, "name"));
        objectivesModel.setCondition(CursorUtils.extractIntegerOrNull(c, "condition"));
        objectivesModel.setStatus(CursorUtils.extractBoolean(c, "status"));
        return objectivesModel;
    }

    /**
     * obj_id is written like any other field, so two objectives can share one obj_id unless the
     * schema forbids it.
     */
    @Override
    public ContentValues values(ObjectivesModel objectivesModel) {
        ContentValues values = new ContentValues();
        values.put("obj_id", objectivesModel.getObjId());
        values.put("name", objectivesModel.getName());
        values.put("condition", objectivesModel.getCondition());
        values.put("status", objectivesModel.getStatus());
        return values;
    }

    @Override
    public String getTableName() {
        return "objectives";
    }

    @Override
    public String getPrimaryColumnName() {
        return "_id";
    }
}
