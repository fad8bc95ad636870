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
	 * The first call builds the DataBaseHelper from the application itself, so the context
	 * argument is not used; later calls share its database.
	 */
	public SQLiteDatabase getWritableDatabase(Context context) {
		if (db == null)
			createOpenHelper(context);
		return db;
	}

}
