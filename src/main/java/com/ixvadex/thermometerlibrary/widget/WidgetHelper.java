/*
 * Static helpers shared by the widget providers and the time services. makeControlPendingIntent
 * builds a broadcast PendingIntent that tells one widget to run one command. refreshAllWidgets
 * asks AppWidgetManager for every placed widget of the four thermometer providers and refreshes
 * each one. unregisterTimeTick stops the minute ticks without failing if they have already
 * stopped. Each refreshAllWidgets call first runs clearLogsJustOnce, which clears the
 * min/max/average logs on its first run and afterwards only reads a preference flag.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.SettingsActivity;

public class WidgetHelper
{
	/**
	 * Scheme of the data URI set on control intents.
	 */
	public static final String URI_SCHEME = "alarmclockwakeuplibrary";

	public static PendingIntent makeControlPendingIntent(Context context, String command, int appWidgetId)
	{
		Log.d(Constants.LOG_TAG, "makeControlPendingIntent: appWidgetId " + appWidgetId + " command " + command);

		Intent active = new Intent();
		// The action comes from Constants for this context, so the widget receivers must filter on
		// that same action.
		active.setAction(Constants.getACTION_WIDGET_CONTROL(context));
		active.putExtra("appWidgetId", appWidgetId);

		// This is needed to make this intent different than another from a
		// different clock widget.
		// Otherwise, the intents are treated as identical.
		active.setData(Uri.parse("" + appWidgetId));

		// Intent equality compares data, so putting both the command and the widget id in the URI
		// keeps PendingIntents for different widgets or commands from matching; e.g. command
		// "refresh" for widget 7 gives a URI holding both "refresh" and "7".
		Uri data = Uri.withAppendedPath(Uri.parse(URI_SCHEME + "://widget/id/#" + command), String.valueOf(appWidgetId));
		active.setData(data);
		// Request code 0 is shared by all widgets, so only the data URI keeps them apart.
		// FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
		return (PendingIntent.getBroadcast(context, 0, active, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static void clearLogsJustOnce(Context context)
	{
		SharedPreferences settings = context
				.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		// Defaults to false, so the first call on a fresh install clears the logs.
		boolean run_only_once = settings.getBoolean("run_only_once_for_error_on_logs", false);
		if (!run_only_once)
		{
			SettingsActivity.clearMinMaxAverageLogs(context);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("run_only_once_for_error_on_logs", true);
			// The flag is written only after clearing, so if clearing throws, the next call tries
			// again.
			editor.commit();
		}
	}

	/**
	 * Stops a time service's minute ticks. The receiver drops itself at a tick with the screen off,
	 * so it may not be registered any more.
	 */
	static void unregisterTimeTick(Context context, BroadcastReceiver receiver)
	{
		try
		{
			context.unregisterReceiver(receiver);
		}
		catch (IllegalArgumentException e)
		{
			// Android throws IllegalArgumentException for a receiver that is not registered; this
			// is treated as ticks already stopped.
			Log.d(Constants.LOG_TAG, "WidgetHelper unregisterTimeTick: not registered");
		}
	}

	public static void refreshAllWidgets(Context context)
	{
		Log.d(Constants.LOG_TAG, "WidgetHelper refreshAllWidgets");

		// Runs before every refresh; after the first time it only reads the flag.
		clearLogsJustOnce(context);

		AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);

		ComponentName name2x4Widgets = new ComponentName(context, WidgetThermometerTwoFour.class);
		ComponentName name1x4Widgets = new ComponentName(context, WidgetThermometerOneFour.class);
		ComponentName name2x2Widgets = new ComponentName(context, WidgetThermometerTwoTwo.class);
		ComponentName name1x1Widgets = new ComponentName(context, WidgetThermometerOneOne.class);

		int[] widget2x4Ids = mAppWidgetManager.getAppWidgetIds(name2x4Widgets);
		int[] widget1x4Ids = mAppWidgetManager.getAppWidgetIds(name1x4Widgets);
		int[] widget2x2Ids = mAppWidgetManager.getAppWidgetIds(name2x2Widgets);
		int[] widget1x1Ids = mAppWidgetManager.getAppWidgetIds(name1x1Widgets);

		// getAppWidgetIds gives an empty array when no widget of that size is placed; the check
		// only skips the log line.
		if (widget2x2Ids.length > 0)
		{
			Log.d(Constants.LOG_TAG, "widget2x2 say\u0131s\u0131=" + widget2x2Ids.length);

			for (int widgetId : widget2x2Ids)
			{
				WidgetThermometerTwoTwo.refreshAppWidgets(context, widgetId);
			}
		}
		if (widget1x4Ids.length > 0)
		{
			Log.d(Constants.LOG_TAG, "widget1x4 say\u0131s\u0131=" + widget1x4Ids.length);

			for (int widgetId : widget1x4Ids)
			{
				WidgetThermometerOneFour.refreshAppWidgets(context, widgetId);
			}
		}

		if (widget2x4Ids.length > 0)
		{
			Log.d(Constants.LOG_TAG, "widget2x4 say\u0131s\u0131=" + widget2x4Ids.length);

			for (int widgetId : widget2x4Ids)
			{
				WidgetThermometerTwoFour.refreshAppWidgets(context, widgetId);
			}
		}

		if (widget1x1Ids.length > 0)
		{
			Log.d(Constants.LOG_TAG, "widget1x1 say\u0131s\u0131=" + widget1x1Ids.length);

			for (int widgetId : widget1x1Ids)
			{
				WidgetThermometerOneOne.refreshAppWidgets(context, widgetId);
			}
		}
	}

}
