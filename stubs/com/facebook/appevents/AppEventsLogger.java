package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 * It only logs the app's activation and deactivation.
 */
public class AppEventsLogger
{
	public static void activateApp(Context context)
	{
		Log.i("AppEventsLogger", "activateApp");
	}

	public static void deactivateApp(Context context)
	{
		Log.i("AppEventsLogger", "deactivateApp");
	}
}
