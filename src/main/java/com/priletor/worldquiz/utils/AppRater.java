/*
 * Keeps a launch count and the first-launch time in the "apprater" preferences. From the seventh
 * launch, once three days have passed since the first, it shows a rating dialog on every launch.
 * Rate and "No, thanks" both set "dontshowagain", after which app_launched returns at once. Later
 * only dismisses the dialog, so it returns on the next launch.
 */
package com.priletor.worldquiz.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once the app has been used long enough, asks the player to rate it.
 */
public class AppRater {
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// The count is raised on every call before the check, so the seventh call is the first
		// that can prompt.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no time has been recorded yet; the first call stores the current time,
		// and it never changes afterwards.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		// commit writes synchronously, so both values are stored before any dialog appears.
		editor.commit();

		// 24L keeps the product in long arithmetic; for 3 days it is 259,200,000 ms.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle("Rate World Quiz")
				.setMessage("If you enjoy World Quiz, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is saved before the store is opened, so the prompt stops even
						// if no store page can be shown.
						prefs.edit().putBoolean("dontshowagain", true).commit();
						try {
							// The market: URI opens the store app; when no activity handles it,
							// the web page is opened instead.
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException anfe) {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
						}
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining also stops all later prompts.
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
	}
}
