/*
 * Opens the SQLite database "worldquiz_db.db" at schema version 1 through SQLiteOpenHelper. The
 * first time the database is opened, onCreate builds five tables: profile, data, game_1, game_2
 * and objectives. onUpgrade has no body, so raising the version leaves the existing schema
 * unchanged.
 */
package com.priletor.worldquiz.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

	private static String databaseName = "worldquiz_db";
	private static final String DB_SUFFIX = ".db";
	/**
	 * Public and not final. A new value takes effect only for helpers constructed after the
	 * change.
	 */
	public static int version = 1;

	public DataBaseHelper(Context context) {
		super(context, databaseName + DB_SUFFIX, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS turns each statement into a no-op when the table already exists.
		db.execSQL("CREATE TABLE IF NOT EXISTS profile" + "(id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT,"
				+ "photo TEXT,coins INTEGER,coins_added INTEGER,coins_deducted INTEGER," + "right_ans INTEGER,wrong_ans INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS data" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT,"
				+ "capital TEXT,language TEXT,currency TEXT,continent TEXT,flag_id INTEGER,single_name BOOLEAN,embassy TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS game_1" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER,"
				+ "condition INTEGER,cra INTEGER,status BOOLEAN,right_ans INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS game_2" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER,"
				+ "flag_id INTEGER,country_status BOOLEAN,capital_status BOOLEAN,language_status BOOLEAN,currency_status BOOLEAN)");
		db.execSQL("CREATE TABLE IF NOT EXISTS objectives" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " obj_id INTEGER,name TEXT,condition INTEGER,status BOOLEAN DEFAULT 0)");
	}

	/**
	 * An empty body: a higher version number runs this method but alters no tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
