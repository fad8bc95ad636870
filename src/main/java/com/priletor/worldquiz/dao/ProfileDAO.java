/*
 * Converts the profile table's rows to ProfileModel objects and back. The columns are username,
 * photo, coins, coins_added, coins_deducted, right_ans and wrong_ans. getInstence supplies one
 * shared instance. Unlike the other tables, the key column here is named id rather than _id, and
 * it stays out of the column mapping.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.WorldQuizApplication;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.CursorUtils;

public class ProfileDAO extends BaseDAO<ProfileModel> implements DAO<ProfileModel>{

    public static ProfileDAO profileDAO;
    public static SQLiteDatabase db;

    /**
     * Fetches the writable database into the static db on every call. The DAO is constructed only
     * on the first call, with that call's handle.
     */
    public static ProfileDAO getInstence(Context ctx) {
        WorldQuizApplication application = (WorldQuizApplication) ctx.getApplicationContext();
        db = application.getWritableDatabase(ctx.getApplicationContext());
        if (profileDAO == null) {
            profileDAO = new ProfileDAO(ctx, db);
        }
        return profileDAO;
    }

    public ProfileDAO(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    /**
     * Reads the cursor's current row by column name. The model field set by setUserName comes from
     * the column named username, and photo is read as a string.
     */
    @Override
    public ProfileModel fromCursor(Cursor c) {
        ProfileModel profileModel = new ProfileModel();
        profileModel.setUserName(CursorUtils.extractStringOrNull(c, "username"));
        profileModel.setPhoto(CursorUtils.extractStringOrNull(c, "photo"));
        profileModel.setCoins(CursorUtils.extractIntegerOrNull(c, "coins"));
        profileModel.setCoinsAdded(CursorUtils.extractIntegerOrNull(c, "coins_added"));
        profileModel.setCoinsDeducted(CursorUtils.extractIntegerOrNull(c, "coins_deducted"));
        profileModel.setRightAns(CursorUtils.extractIntegerOrNull(c, "right_ans"));
        profileModel.setWrongAns(CursorUtils.extractIntegerOrNull(c, "wrong_ans"));
        return profileModel;
    }

    /**
     * Column keys here mirror those in fromCursor, so a stored profile reads back into the same
     * fields. The id key column is omitted, so it is never written from a model.
     */
    @Override
    public ContentValues values(ProfileModel profileModel) {
        ContentValues values = new ContentValues();
        values.put("username", profileModel.getUserName());
        values.put("photo", profileModel.getPhoto());
        values.put("coins", profileModel.getCoins());
        values.put("coins_added", profileModel.getCoinsAdded());
        values.put("coins_deducted", profileModel.getCoinsDeducted());
        values.put("right_ans", profileModel.getRightAns());
        values.put("wrong_ans", profileModel.getWrongAns());
        return values;
    }

    @Override
    public String getTableName() {
        return "profile";
    }

    /**
     * Must name the real key column. This table uses id rather than the _id used by the other
     * DAOs, so copying another DAO's value would point keyed operations at the wrong column.
     */
    @Override
    public String getPrimaryColumnName() {
        return "id";
    }

}
