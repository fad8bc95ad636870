package com.priletor.worldquiz;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.utils.DataBaseHelper;

public class WorldQuizApplication extends Application {
	private SQLiteDatabase db;
	private DataBaseHelper openHelper;

	private void createOpenHelper(Context context) {
		openHelper = new DataBaseHelper(this);
		db = openHelper.getWritableDatabase();
	}

	/**
	 * Each call builds a new DataBaseHelper from the application itself, so the context argument
	 * is not used.
	 */
	public SQLiteDatabase getWritableDatabase(Context context) {
		createOpenHelper(context);
		return db;
	}

}
