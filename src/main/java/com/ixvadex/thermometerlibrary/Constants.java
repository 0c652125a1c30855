/*
 * Holds the shared keys, identifiers and default colors of the thermometer library, plus static
 * helpers that pick edition-specific strings and store the app's color theme. Each
 * edition-dependent getter calls isProVersion, which reads a string resource, and returns one of
 * two hard-coded names, the pro one carrying an extra ".pro" segment. The color setters and
 * getters share one private SharedPreferences file named by SHARED_PREFS_NAME, and each
 * setter/getter pair agrees on a literal key. A color getter returns its fallback default until
 * the matching setter has stored a value.
 */
package com.ixvadex.thermometerlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ixvadex.thermometer.digital.library.R;

public class Constants {
	/**
	 * The three type values 1, 2 and 3 are distinct, so a single int can tell temperature,
	 * humidity and pressure apart.
	 */
	public static int TYPE_TEMPERATURE = 1;
	public static int TYPE_HUMIDITY = 2;
	public static int TYPE_PRESSURE = 3;

	public static final String LOG_TAG = "Thermometer Digital";

	protected static final int DIALOG_SORT_ORDER_LIST = 1;
	public static final int DIALOG_KEY_WAIT = 5;
	public static final String KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT";

	public static final String STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS = "STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS";

	public static final int MAIN_ACTIVITY_ID = -1;
	public static final String ID_WIDGET = "widgetId";
	/**
	 * Every color setter and getter below opens this file with MODE_PRIVATE. Renaming it makes the
	 * getters fall back to their defaults, because values saved earlier stay under the old name.
	 */
	public static final String SHARED_PREFS_NAME = "thermometer_digital_preferences";

	public static String ACTION_STRING_PRESSURE = "ACTION_NAME_PRESSURE";
	public static String ACTION_STRING_HUMIDITY = "ACTION_STRING_HUMIDITY";
	public static String ACTION_STRING_TEMPERATURE = "ACTION_STRING_TEMPERATURE";
	/**
	 * Preference keys for the log time, the min/avg/max of each measurement, and the unit and
	 * notification switches. A value is found only under the exact same key string it was written
	 * with.
	 */
	public static String SHARED_PREF_KEY_LOG_TIME_MILLIS = "SHARED_PREF_KEY_LOG_TIME_MILLIS";
	public static String SHARED_PREF_KEY_MIN_TEMPERATURE = "SHARED_PREF_KEY_MIN_TEMPERATURE";
	public static String SHARED_PREF_KEY_AVG_TEMPERATURE = "SHARED_PREF_KEY_AVG_TEMPERATURE";
	public static String SHARED_PREF_KEY_MAX_TEMPERATURE = "SHARED_PREF_KEY_MAX_TEMPERATURE";

	public static String SHARED_PREF_KEY_MIN_HUMIDITY = "SHARED_PREF_KEY_MIN_HUMIDITY";
	public static String SHARED_PREF_KEY_AVG_HUMIDITY = "SHARED_PREF_KEY_AVG_HUMIDITY";
	public static String SHARED_PREF_KEY_MAX_HUMIDITY = "SHARED_PREF_KEY_MAX_HUMIDITY";

	public static String SHARED_PREF_KEY_MIN_PRESSURE = "SHARED_PREF_KEY_MIN_PRESSURE";
	public static String SHARED_PREF_KEY_AVG_PRESSURE = "SHARED_PREF_KEY_AVG_PRESSURE";
	public static String SHARED_PREF_KEY_MAX_PRESSURE = "SHARED_PREF_KEY_MAX_PRESSURE";

	public static String SHARED_PREF_KEY_IS_CELCIUS = "SHARED_PREF_KEY_IS_CELCIUS";
	public static String SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED = "SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED";

	/**
	 * Keys for intent extras that carry a measurement type and the temperature or humidity values.
	 */
	public static String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
	public static String INTENT_KEY_TEMPERATURE_VALUE = "INTENT_KEY_TEMPERATURE_VALUE";
	public static String INTENT_KEY_HUMIDITY_VALUE = "INTENT_KEY_HUMIDITY_VALUE";

	public static String WIDGET_CLICK_ACTION_OPEN_APPLICATION = "WIDGET_CLICK_ACTION_OPEN_APPLICATION";

	public static final boolean isLogEnabled = true;

	/**
	 * Reads the is_pro_version string resource on every call, so each edition-dependent helper
	 * here checks the resource again rather than caching the answer.
	 */
	public static boolean isProVersion(Context context) {
		// The equals check is case-sensitive, so only the exact text "true" counts; "True" or "1"
		// gives false. A missing resource throws from getString.
		if (context.getString(R.string.is_pro_version).equals("true"))
			return true;
		else
			return false;
	}

	public static final String STRING_FROM_OBJECT_CLOCKSTYLE = "STRING_FROM_OBJECT_CLOCKSTYLE";
	public static final String STRING_FROM_OBJECT_WIDGETSTYLE = "STRING_FROM_OBJECT_WIDGETSTYLE";

	/**
	 * Each value puts the two size digits of its name side by side, so 1x4 is 14 and 3x4 is 34,
	 * and the five values stay distinct.
	 */
	public static final int Source_Widget_1x1 = 11;
	public static final int Source_Widget_1x4 = 14;
	public static final int Source_Widget_2x2 = 22;
	public static final int Source_Widget_2x4 = 24;
	public static final int Source_Widget_3x4 = 34;

	/**
	 * The free edition gets "com.ixvadex.thermometer.digital.contentprovider" and the pro
	 * edition the same name with ".pro" before ".contentprovider". getCONTENT_URI and
	 * getContentProviderFileUrl are built from this value, so changing it changes both.
	 */
	public static String getContentProviderAuthority(Context context) {
		String CONTENT_PROVIDER_AUTHORITY;
		if (isProVersion(context)) {
			CONTENT_PROVIDER_AUTHORITY = "com.ixvadex.thermometer.digital.pro.contentprovider";
		} else {
			CONTENT_PROVIDER_AUTHORITY = "com.ixvadex.thermometer.digital.contentprovider";
		}

		return CONTENT_PROVIDER_AUTHORITY;
	}

	/**
	 * Picks the widget control action string the same way the authority is picked: the pro edition
	 * adds ".pro" before ".widget".
	 */
	public static String getACTION_WIDGET_CONTROL(Context context) {
		String ACTION_WIDGET_CONTROL;
		if (isProVersion(context)) {
			ACTION_WIDGET_CONTROL = "com.ixvadex.thermometer.digital.pro.widget.WIDGET_CONTROL";
		} else {
			ACTION_WIDGET_CONTROL = "com.ixvadex.thermometer.digital.widget.WIDGET_CONTROL";
		}

		return ACTION_WIDGET_CONTROL;
	}

	public static Uri getCONTENT_URI(Context context) {
		Uri CONTENT_URI = Uri.parse("content://" + getContentProviderAuthority(context));
		return CONTENT_URI;
	}

	public static String getContentProviderFileUrl(Context context) {
		// Joins the fixed "/data/data/" prefix to the authority, for example
		// "/data/data/com.ixvadex.thermometer.digital.contentprovider" in the free edition.
		return "/data/data/" + getContentProviderAuthority(context);
	}

	/**
	 * The pro edition gets ".pro" inserted before ".NotificationService"; the rest of the name is
	 * identical in both editions.
	 */
	public static String getACTION_STRING_NOTIFICATION_SERVICE(Context context) {
		String ACTION_STRING_NOTIFICATION_SERVICE;
		if (isProVersion(context)) {
			ACTION_STRING_NOTIFICATION_SERVICE = "com.ixvadex.thermometer.digital.pro.NotificationService";
		} else {
			ACTION_STRING_NOTIFICATION_SERVICE = "com.ixvadex.thermometer.digital.NotificationService";
		}

		return ACTION_STRING_NOTIFICATION_SERVICE;
	}

	// Colors
	public static final int COLOR_PRO_1_BASE = 0xff323d51;
	/**
	 * COLOR_PRO_1_BASE and COLOR_FREE_1_BASE hold the same value, so only the glow default differs
	 * by edition. COLOR_MAIN is the main-color default for both editions.
	 */
	public static final int COLOR_PRO_1_GLOW = 0xff005aff;
	public static final int COLOR_MAIN = 0xffffffff;

	public static final int COLOR_FREE_1_BASE = 0xff323d51;
	public static final int COLOR_FREE_1_GLOW = 0xff00c7ff;

	/**
	 * COLOR_2 through COLOR_8 come in base/glow pairs like the edition defaults; no method in this
	 * class reads them.
	 */
	public static final int COLOR_2_BASE = 0xff47304c;
	public static final int COLOR_2_GLOW = 0xffd200ff;

	public static final int COLOR_3_BASE = 0xff354e33;
	public static final int COLOR_3_GLOW = 0xff12ff00;

	public static final int COLOR_4_BASE = 0xff4f3d35;
	public static final int COLOR_4_GLOW = 0xffff4800;

	public static final int COLOR_5_BASE = 0xff5a3d3d;
	public static final int COLOR_5_GLOW = 0xffff0000;

	public static final int COLOR_6_BASE = 0xff4f4833;
	public static final int COLOR_6_GLOW = 0xffffc400;

	public static final int COLOR_7_BASE = 0xff452a37;
	public static final int COLOR_7_GLOW = 0xffff007e;

	public static final int COLOR_8_BASE = 0xff464d2f;
	public static final int COLOR_8_GLOW = 0xffc6ff00;

	/**
	 * commit() writes synchronously before returning, so this call blocks its thread until the
	 * value is stored. Its boolean result is not checked.
	 */
	public static void setApplicationMainColor(Context context, int color) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = application_preferences.edit();
		editor.putInt("application_main_color", color);
		editor.commit();

		return;
	}

	public static int getApplicationMainColor(Context context) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		// The main color's default does not depend on the edition, unlike the glow and base
		// defaults below.
		int color = Constants.COLOR_MAIN;

		color = application_preferences.getInt("application_main_color", color);

		return color;
	}

	public static void setApplicationGlowColor(Context context, int color) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = application_preferences.edit();
		editor.putInt("application_glow_color", color);
		editor.commit();

		return;
	}

	public static int getApplicationGlowColor(Context context) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		// Both branches below overwrite this starting value, so the default is COLOR_PRO_1_GLOW in
		// the pro edition and COLOR_FREE_1_GLOW otherwise.
		int color = Constants.COLOR_FREE_1_GLOW;
		if (isProVersion(context)) {
			color = Constants.COLOR_PRO_1_GLOW;
		} else {
			color = Constants.COLOR_FREE_1_GLOW;
		}

		// A stored value wins whenever the key exists, so changing edition does not alter a glow
		// color that was already saved.
		color = application_preferences.getInt("application_glow_color", color);

		return color;
	}

	/**
	 * Stores the base color under "application_base_color"; getApplicationBaseColor must read the
	 * same literal key for the value to come back.
	 */
	public static void setApplicationBaseColor(Context context, int color) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = application_preferences.edit();
		editor.putInt("application_base_color", color);
		editor.commit();

		return;
	}

	public static int getApplicationBaseColor(Context context) {
		SharedPreferences application_preferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		int color = Constants.COLOR_FREE_1_BASE;
		// Because the pro and free base constants are equal, this branch returns the same default
		// in either edition. It only matters if one of the constants is changed.
		if (isProVersion(context)) {
			color = Constants.COLOR_PRO_1_BASE;
		} else {
			color = Constants.COLOR_FREE_1_BASE;
		}

		color = application_preferences.getInt("application_base_color", color);

		return color;
	}

	/**
	 * Style ids run from 1 to 32, grouped by screen, with no gaps or repeats. A new id needs a
	 * value that is not already taken so it does not collide with an existing item.
	 */
	public static int BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SETTINGS = 1;
	public static int BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_DETAIL_ACTIVITY = 2;
	public static int BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_ICON = 3;
	public static int BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE = 4;
	public static int BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SMALL_DEGREE_TYPE = 5;

	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_TEXT = 6;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_ICON = 7;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_TEXT = 8;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_ICON = 9;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_TEXT = 10;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_ICON = 11;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_TEXT = 12;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_ICON = 13;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_TEXT = 14;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_ICON = 15;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_TEXT = 16;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_ICON = 17;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_TEXT = 18;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_ICON = 19;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_TEXT = 20;
	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_ICON = 21;

	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT = 22;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_ICON = 23;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_SMALL_DEGREE_TYPE_TEXT = 24;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_MIN_MAX_TEXT = 25;

	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT = 26;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_ICON = 27;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_SMALL_PERCENTAGE = 28;
	public static int BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_MIN_MAX = 29;

	/**
	 * The last three ids, 30 to 32, cover the ads cross, the separator and the settings item
	 * background, which belong to no single screen group above.
	 */
	public static int BITMAP_ITEM_STYLE_ID_ADS_CROSS = 30;
	public static int BITMAP_ITEM_STYLE_ID_SEPERATOR = 31;

	public static int BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND = 32;
}
