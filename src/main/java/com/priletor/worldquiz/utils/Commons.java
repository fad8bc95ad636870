/*
 * Shared constants and small static helpers used across the app. The string constants fall into
 * three groups: screen tags, quiz category names and named keys. The helpers keep the username in
 * the private preferences file "data", load the two Roboto typefaces from the assets folder, and
 * turn a Bitmap into a Base64 PNG string and back. The static `mBitmap` field gives every caller
 * in the process one shared bitmap slot.
 */
package com.priletor.worldquiz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;

public class Commons {
	/**
	 * Each tag holds a distinct string. Code that finds an item by its tag relies on the value, so
	 * editing one value changes what that lookup matches.
	 */
	public static final String TAG_HOME_FRAGMENT = "homeFragment";
	public static final String TAG_PROFILE_FRAGMENT = "profileFragment";
	public static final String TAG_REGISTER_FRAGMENT = "registerFragment";
	public static final String TAG_WORLD_FRAGMENT = "worldFragment";
	public static final String TAG_LIST_DATA_FRAGMENT = "listDataFragment";
	public static final String TAG_LIST_DETAILS_FRAGMENT = "listDetailsFragment";
	public static final String TAG_STATISTICS_FRAGMENT = "statisticsFragment";
	public static final String TAG_OBJECTIVES_FRAGMENT = "objectivesFragment";
	public static final String TAG_SETTINGS_FRAGMENT = "settingsFragment";
	public static final String TAG_GET_COINS_FRAGMENT = "getCoinsFragment";
	public static final String TAG_CREDITS_FRAGMENT = "creditsFragment";
	public static final String TAG_GAME1_LEVELS_FRAGMENT = "game1LevelsFragment";
	public static final String TAG_GAME1_FRAGMENT = "game1Fragment";
	public static final String TAG_GAME2_TYPE_SELECT_FRAGMENT = "game2TypeSelectFragment";
	public static final String TAG_GAME2_LEVELS_FRAGMENT = "game2LevelsFragment";
	public static final String TAG_GAME2_FRAGMENT = "game2Fragment";
	public static final String TAG_CHALLANGES_FRAGMENT = "challangesFragment";
	public static final String TAG_CHALLANGES_GAME_FRAGMENT = "challangesGameFragment";

	/**
	 * Category names whose values match the constant names exactly.
	 */
	public static final String COUNTRY = "COUNTRY";
	public static final String CAPITAL = "CAPITAL";
	public static final String LANGUAGE = "LANGUAGE";
	public static final String CURRENCY = "CURRENCY";
	public static final String FLAG = "FLAG";
	
	/**
	 * Any store or map keyed by these constants sees the string value, not the constant name.
	 * Renaming a value means data saved under the old value is no longer found.
	 */
	public static final String KEY_LEVEL_ID = "level_id";
	public static final String KEY_GAME2_TYPE_ID = "game2TypeId";
	public static final String KEY_GAME2_CHECKED = "game2Checked";
	public static final String KEY_FLAG_ID = "flagId";
	public static final String KEY_WEEK1_CHALLENGES_SCORE = "week1_challenges_score";
	public static final String KEY_WEEK2_CHALLENGES_SCORE = "week2_challenges_score";
	public static final String KEY_WEEK3_CHALLENGES_SCORE = "week3_challenges_score";
	public static final String KEY_WEEK4_CHALLENGES_SCORE = "week4_challenges_score";
	public static final String KEY_MON_CHALLENGES_SCORE = "mon_challenges_score";
	public static final String KEY_TUES_CHALLENGES_SCORE = "tues_challenges_score";
	public static final String KEY_WED_CHALLENGES_SCORE = "wed_challenges_score";
	public static final String KEY_THUS_CHALLENGES_SCORE = "thus_challenges_score";
	public static final String KEY_FRI_CHALLENGES_SCORE = "fri_challenges_score";
	public static final String KEY_SAT_CHALLENGES_SCORE = "sat_challenges_score";
	public static final String KEY_SUN_CHALLENGES_SCORE = "sun_challenges_score";
	public static final String KEY_WEEK_ID = "week_id";
	public static final String KEY_DAY_ID = "day_id";
	public static final String KEY_COINS_FOR_RATE = "coinsForRate";
	public static final String KEY_SOUND_ON = "sound_on";
	public static final String KEY_VIBRATE_ON = "vibrate_on";
	
	/**
	 * One process-wide slot shared by every caller. It starts as null and stays null until some
	 * code assigns it.
	 */
	public static Bitmap mBitmap = null;
	
	/**
	 * Reads the "username" entry from the private preferences file "data". It returns an empty
	 * string when no username has been saved yet.
	 */
	public static String getUsername(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		String username = preferences.getString("username", "");
		return username;
	}
	
	/**
	 * commit() writes to disk synchronously and blocks the calling thread until the write
	 * finishes. Its boolean success result is ignored here.
	 */
	public static void setUsername(Context context, String username) {
		SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("username", username);
		editor.commit();
	}
	
	/**
	 * Each call builds a new Typeface from the asset file; nothing is cached between calls.
	 */
	public static Typeface getRobotoRegular(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
	}
	
	public static Typeface getRobotoBold(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
	}
	
	/**
	 * Compresses to PNG, which is lossless, so the quality value of 100 has no effect.
	 * Base64.DEFAULT inserts a line break every 76 output characters.
	 */
	public static String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = android.util.Base64.encodeToString(b,android.util.Base64.DEFAULT);
         
        return imageEncoded;
    }
	

	/**
	 * Flag 0 equals Base64.DEFAULT, and the decoder skips line breaks, so output from
	 * encodeTobase64 round-trips. Malformed Base64 throws IllegalArgumentException, and bytes that
	 * are not an image make BitmapFactory return null.
	 */
	public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = android.util.Base64.decode(input, 0);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }
	
}
