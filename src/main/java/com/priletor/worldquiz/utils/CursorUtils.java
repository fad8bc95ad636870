package com.priletor.worldquiz.utils;

import android.database.Cursor;

/**
 * Reads one column of the cursor's current row by name; a missing column or a NULL value gives
 * null (false for booleans).
 */
public class CursorUtils {

	public static String extractStringOrNull(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		return (index < 0 || c.isNull(index)) ? null : c.getString(index);
	}

	public static Integer extractIntegerOrNull(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		return (index < 0 || c.isNull(index)) ? null : c.getInt(index);
	}

	/**
	 * SQLite stores BOOLEAN columns as 0 or 1.
	 */
	public static boolean extractBoolean(Cursor c, String column) {
		Integer value = extractIntegerOrNull(c, column);
		return value != null && value != 0;
	}
}
