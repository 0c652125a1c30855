/*
 * Drives a settings screen whose rows are drawn entirely as generated bitmaps rather than as text
 * views. On each resume it fills an orientation-specific table of BitmapItemStyle entries keyed by
 * Constants ids, loads the current theme colors, renders each row's label, icon and background
 * through Helper, and attaches click and touch listeners. Choices are stored in the shared
 * preferences file named by Constants.SHARED_PREFS_NAME. Changing the color stores a new theme and
 * redraws everything through refreshAllViews. The unit toggle marks widgets for a refresh in
 * onPause. The notification toggle starts the service, or stops it through a bound instance.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint.Align;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.widget.WidgetHelper;

import java.util.Hashtable;

/**
 * Every view is looked up with findViewById when it is needed rather than kept in a field. The
 * layout set in onCreate must therefore hold every row, text, icon and background id used below,
 * including the eighth background and the buy pro row, even in the pro version.
 */
public class SettingsActivity extends Activity {

	// /////////////////////////////////////////////////////////
	// Declarations
	// /////////////////////////////////////////////////////////
	SharedPreferences sharedPreferences;
	/**
	 * Obtained once per onResume and reused by both toggle click handlers. Each handler calls
	 * commit itself, so the new value is written synchronously before the notification service or
	 * the widgets are asked to refresh.
	 */
	SharedPreferences.Editor sharedPreferencesEditor;

	/**
	 * Set to 20 here; none of the drawing calls in this class read it, since they take glow values
	 * from the style table instead.
	 */
	int glowRadius = 20;

	/**
	 * Filled only by serviceConnection once a bind has delivered a connection, and set back to
	 * null on disconnect. The notification click handler checks it for null before asking the
	 * service to stop, so it may still be null when the user first taps the row.
	 */
	NotificationService notificationService;

	/**
	 * In-memory copy of the stored notification flag; manageNotification loads it, and its click
	 * handler flips it and writes it back before redrawing the icon.
	 */
	boolean isNotificationEnabled;
	/**
	 * In-memory copy of the stored unit flag, true selecting the Celsius icon character. It is
	 * loaded in manageIsCelcius and read back from the preferences after every toggle.
	 */
	boolean isCelcius;

	/**
	 * Style table used by every Helper drawing call in this class, keyed by the Constants
	 * BITMAP_ITEM_STYLE_ID_SETTINGS_* ids. It is filled in onResume before any bitmap is made, and
	 * each id a drawing call passes must already have been put here by the fill method for the
	 * current orientation.
	 */
	Hashtable<Integer, BitmapItemStyle> hashtableItemStyle = new Hashtable<Integer, BitmapItemStyle>();

	/**
	 * Set only by the unit toggle and checked in onPause. Nothing in this class clears it, so once
	 * the unit has been changed, every later pause of the same activity instance refreshes the
	 * widgets again.
	 */
	private boolean isWidgetRefreshNeeded = false;

	/**
	 * Current theme colors, loaded from Constants in onResume and in refreshAllViews and passed to
	 * every Helper call. Click handlers read these fields at click time, so they pick up a color
	 * change without being reinstalled.
	 */
	int mainColor;
	int glowColor;
	int baseColor;

	/**
	 * Row background images for the normal and pressed states, shared by all eight background
	 * ImageViews. Both are rebuilt whenever the colors change; a touch swaps one row to the
	 * pressed image and setSettingsItemBackground puts every row back to the normal one.
	 */
	Bitmap bitmapSettingsItemBackgroundUnpressed;
	Bitmap bitmapSettingsItemBackgroundPressed;

	/**
	 * Palette cycled by the change color row. Each entry is main, glow and base color. The main
	 * color is the same in every entry. The index comes from next_color_id. The wrap in
	 * manageChangeColor is hard-coded at 7, the last index of this eight-entry array, so adding or
	 * removing entries requires changing that literal.
	 */
	public static ColorContainer[] arrayColorContainer = {
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_PRO_1_GLOW, Constants.COLOR_PRO_1_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_2_GLOW, Constants.COLOR_2_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_3_GLOW, Constants.COLOR_3_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_4_GLOW, Constants.COLOR_4_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_6_GLOW, Constants.COLOR_6_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_7_GLOW, Constants.COLOR_7_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_5_GLOW, Constants.COLOR_5_BASE),
		new ColorContainer(Constants.COLOR_MAIN, Constants.COLOR_8_GLOW, Constants.COLOR_8_BASE)
	};

	/**
	 * Reads the palette index the next color-change click will apply. With nothing stored yet it
	 * returns 1, so the very first click applies entry 1 and entry 0 is only reached after the
	 * wrap.
	 */
	public int getNextColorId()
	{
		// Opens the preferences locally instead of using the field, so this also works before
		// onResume has assigned the field.
		SharedPreferences sharedPreferences = getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		int nextColorId = sharedPreferences.getInt("next_color_id", 1);
		return nextColorId;
	}

	/**
	 * Stores the index that the next color-change click will read.
	 */
	public void setNextColorId(int id)
	{
		SharedPreferences sharedPreferences = getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
		sharedPreferencesEditor.putInt("next_color_id", id);
		// commit writes synchronously, so a getNextColorId call straight after this one already
		// sees the new index.
		sharedPreferencesEditor.commit();
	}

	// /////////////////////////////////////////////////////////
	// Initializations
	// /////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only the layout is set here. All drawing and listener setup happens in onResume, which
		// runs after onCreate and again each time the activity comes back to the foreground, so
		// the rows always reflect the stored preferences, colors and the current orientation.
		setContentView(R.layout.settings_activity);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// SharedPreferences
		sharedPreferences = getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		// The order of the steps below matters: the style table must be filled before any Helper
		// call looks up a style, and the three colors must be loaded before the row backgrounds
		// and the rows are drawn with them.
		sharedPreferencesEditor = sharedPreferences.edit();

		// Picks portrait or landscape sizes from the current configuration and writes every style
		// id this screen uses.
		fillItemStyleHashtable(getApplicationContext());

		// The colors come from Constants, which keeps them persistently; the change color row
		// writes new ones there and refreshAllViews reads them back the same way.
		mainColor = Constants.getApplicationMainColor(getApplicationContext());

		glowColor = Constants.getApplicationGlowColor(getApplicationContext());

		baseColor = Constants.getApplicationBaseColor(getApplicationContext());

		// Both row backgrounds use the item background style and the "@" character. The unpressed
		// and pressed versions differ only in the numeric argument, 15 here and 30 in the next
		// call, and in the final flag, false here and true in the next call.
		bitmapSettingsItemBackgroundUnpressed = Helper.getBitmapRowFrame(getApplicationContext(), "@", mainColor, glowColor,
				15, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, false);

		bitmapSettingsItemBackgroundPressed = Helper.getBitmapRowFrame(getApplicationContext(), "@", mainColor, glowColor,
				30, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, true);

		// Each manage step draws its row's label and icon and installs its listeners.
		// manageNotification also requests a bind to the notification service, and manageBuyPro
		// hides its row in the pro version.
		manageIsCelcius();

		manageClearLogs();

		manageChangeColor();

		manageTutorial();

		manageNotification();
		manageILikeApp();
		manageOtherApps();
		manageBuyPro();

		// Runs last so every row starts in the unpressed state, even one left pressed by a touch
		// before the activity was paused.
		setSettingsItemBackground();

	}

	// /////////////////////////////////////////////////////////
	// Settings Item Background
	// /////////////////////////////////////////////////////////
	private void setSettingsItemBackground() {

		ImageView imageViewSettingsItemBackground1 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground1);
		ImageView imageViewSettingsItemBackground2 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground2);
		ImageView imageViewSettingsItemBackground3 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground3);
		ImageView imageViewSettingsItemBackground4 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground4);
		ImageView imageViewSettingsItemBackground5 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground5);
		ImageView imageViewSettingsItemBackground6 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground6);
		ImageView imageViewSettingsItemBackground7 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground7);
		ImageView imageViewSettingsItemBackground8 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground8);

		// Resets every row to the unpressed image at once; touch listeners call this on ACTION_UP
		// instead of resetting only their own row, so a row left pressed by an interrupted gesture
		// is also cleared.
		imageViewSettingsItemBackground1.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground2.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground3.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground4.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground5.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground6.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		imageViewSettingsItemBackground7.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);

		// The eighth background belongs to the buy pro row, which manageBuyPro removes from the
		// layout in the pro version, so it is only painted when that row is visible.
		if (false == Constants.isProVersion(getApplicationContext())) {
			imageViewSettingsItemBackground8.setImageBitmap(bitmapSettingsItemBackgroundUnpressed);
		}
	}

	// /////////////////////////////////////////////////////////
	// Buy Pro
	// /////////////////////////////////////////////////////////
	private void manageBuyPro() {

		// The label and icon are drawn even in the pro version, although the row is hidden right
		// after; the buy pro style ids therefore have to exist in both orientation tables.
		setBuyProLayout();

		LinearLayout linearLayoutBuyPro = (LinearLayout) findViewById(R.id.linearLayoutBuyPro);

		// In the pro version the row is set to GONE and gets no listeners at all; otherwise it is
		// made visible and a click opens the market details page of the pro package.
		if (Constants.isProVersion(getApplicationContext())) {
			linearLayoutBuyPro.setVisibility(View.GONE);
		}
		else {
			linearLayoutBuyPro.setVisibility(View.VISIBLE);
			linearLayoutBuyPro.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixvadex.thermometer.digital.pro")));
				}
			});
			// Paints this row's pressed background on ACTION_DOWN and restores all rows on
			// ACTION_UP; other actions such as MOVE leave the images as they are.
			linearLayoutBuyPro.setOnTouchListener(new LinearLayout.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ImageView imageViewSettingsItemBackground8 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground8);

					if (event.getAction() == MotionEvent.ACTION_UP) {
						setSettingsItemBackground();
					}
					else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						imageViewSettingsItemBackground8.setImageBitmap(bitmapSettingsItemBackgroundPressed);
					}

					// Returning false leaves the event to the view's own touch handling, which is
					// what still detects the tap and calls the click listener above; returning
					// true on ACTION_DOWN would stop the click from firing.
					return false;
				}
			});
		}

	}

	// /////////////////////////////////////////////////////////
	// Other Apps
	// /////////////////////////////////////////////////////////
	private void manageOtherApps() {

		// Draws the label and icon first, so the row is complete before any listener can react to
		// a touch.
		setOtherAppLayout();

		LinearLayout linearLayoutOtherApp = (LinearLayout) findViewById(R.id.linearLayoutOtherApp);

		// A click opens a market search for the publisher's apps through an ACTION_VIEW intent
		// with a market: URI.
		linearLayoutOtherApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);  
			    intent.setData(Uri.parse("market://search?q=pub:IxvaDex"));  
			    startActivity(intent); 
			}
		});

		// Same pressed and released handling as the other rows, using background 7.
		linearLayoutOtherApp.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground7 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground7);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground7.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				// false keeps the click listener working, as for every row on this screen.
				return false;
			}
		});

	}

	// /////////////////////////////////////////////////////////
	// I Like App
	// /////////////////////////////////////////////////////////
	private void manageILikeApp() {

		// Draws the label and icon through setILikeAppLayout before the listeners are attached.
		setILikeAppLayout();

		LinearLayout linearLayoutILikeApp = (LinearLayout) findViewById(R.id.linearLayoutILikeApp);

		linearLayoutILikeApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the running application's package name, so the page opened matches the
				// installed app instead of a fixed id.
				final String APP_PACKAGE_NAME = getApplicationInfo().packageName;

				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
			}
		});

		// Same pressed and released handling as the other rows, using background 6.
		linearLayoutILikeApp.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground6 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground6);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground6.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	// /////////////////////////////////////////////////////////
	// Notification
	// /////////////////////////////////////////////////////////
	private void manageNotification() {

		// Unlike most rows, the notification row is drawn inline here rather than through a
		// set*Layout method, because its icon depends on the stored flag.
		LinearLayout linearLayoutNotification = (LinearLayout) findViewById(R.id.linearLayoutNotification);
		ImageView imageViewNotificationText = (ImageView) findViewById(R.id.imageViewNotificationText);
		ImageView imageViewNotificationIcon = (ImageView) findViewById(R.id.imageViewNotificationIcon);

		// The flag defaults to true when nothing is stored, so a fresh install shows the row as
		// enabled; both branches of the pro check read the same key with the same default.
		if (Constants.isProVersion(getApplicationContext())) {
			isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
		}
		else {
			isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
		}

		// Notification
		String textNotification = getString(R.string.notification);

		// The label comes from string resources and is drawn with the notification text style from
		// the table.
		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textNotification, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_TEXT);
		imageViewNotificationText.setImageBitmap(bitmapText);

		String iconNotification;

		// The icon character is picked from the flag, "7" when enabled and "6" when disabled, and
		// drawn with the notification icon style.
		if (isNotificationEnabled) {
			iconNotification = "7";
		}
		else {
			iconNotification = "6";
		}

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconNotification, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_ICON);
		imageViewNotificationIcon.setImageBitmap(bitmapIcon);

		// Asks for a connection to the service so the click handler can stop a running instance.
		// refreshAllViews calls manageNotification again, so this bind request repeats after every
		// color change.
		bindToNotificationServiceService();

		linearLayoutNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The flag is flipped and committed before the service is started or stopped, so
				// the stored value already matches the new state when the service is touched.
				isNotificationEnabled = !isNotificationEnabled;
				sharedPreferencesEditor.putBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, isNotificationEnabled);
				sharedPreferencesEditor.commit();

				String iconNotification;

				if (isNotificationEnabled) {
					iconNotification = "7";
				}
				else {
					iconNotification = "6";
				}

				// Redraws only the icon; the label does not change with the flag.
				Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconNotification, mainColor, glowColor, baseColor, hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_ICON);
				imageViewNotificationIcon.setImageBitmap(bitmapIcon);

				if (isNotificationEnabled) {
					// The service intent is built from an action string supplied by Constants and
					// limited to this package with setPackage. Android rejects implicit service
					// intents on current versions, and naming the package also keeps another app's
					// service from matching the action.
					SettingsActivity.this.startService(new Intent(Constants.getACTION_STRING_NOTIFICATION_SERVICE(SettingsActivity.this.getApplicationContext())).setPackage(getPackageName()));

					// Asks NotificationService to update its notification from this activity right
					// after the start request.
					NotificationService.refreshNotificationBar(SettingsActivity.this);
				}
				else {

					// Stopping relies on the bound instance. When no connection has been delivered
					// yet, the request is only logged, while the preference already says disabled.
					if (notificationService == null) {
						Log.e(Constants.LOG_TAG, "notificationService is null");
					}
					else {
						// Any exception thrown while stopping is printed and swallowed, so the
						// toggle cannot crash the screen.
						try {
							notificationService.killService();
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}

		});

		// Same pressed and released handling as the other rows, using background 5.
		linearLayoutNotification.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground5 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground5);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground5.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	// /////////////////////////////////////////////////////////
	// Fahrenheit Or Celcius
	// /////////////////////////////////////////////////////////
	private void manageIsCelcius() {

		// Defaults to Celsius when nothing has been stored yet.
		isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);

		LinearLayout linearLayoutFahrenheitOrCelcius = (LinearLayout) findViewById(R.id.linearLayoutFahrenheitOrCelcius);

		final ImageView imageViewFahrenHeitOrCelciusText = (ImageView) findViewById(R.id.imageViewFahrenHeitOrCelciusText);
		final ImageView imageViewFahrenHeitOrCelciusIcon = (ImageView) findViewById(R.id.imageViewFahrenHeitOrCelciusIcon);

		// FahrenHeit Or Celcius
		String textFahrenheitOrCelcius = getString(R.string.fahrenheit_or_celcius);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textFahrenheitOrCelcius, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_TEXT);
		imageViewFahrenHeitOrCelciusText.setImageBitmap(bitmapText);

		String iconFahrenheitOrCelcius;

		// The icon character is chosen from the flag, ">" for Celsius and "?" otherwise, and drawn
		// with the unit icon style.
		if (isCelcius) {
			iconFahrenheitOrCelcius = ">";
		}
		else {
			iconFahrenheitOrCelcius = "?";
		}

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconFahrenheitOrCelcius, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_ICON);
		imageViewFahrenHeitOrCelciusIcon.setImageBitmap(bitmapIcon);

		linearLayoutFahrenheitOrCelcius.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Marks the widgets for a redraw in onPause; this handler itself only stores the
				// unit and updates the screen and the notification.
				isWidgetRefreshNeeded = true;

				isCelcius = !isCelcius;
				sharedPreferencesEditor.putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, isCelcius);
				sharedPreferencesEditor.commit();
				// Reading the value back after commit makes the icon follow what the preferences
				// actually hold, not only the in-memory flip.
				isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);

				String iconFahrenheitOrCelcius;

				if (isCelcius) {
					iconFahrenheitOrCelcius = ">";
				}
				else {
					iconFahrenheitOrCelcius = "?";
				}

				Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconFahrenheitOrCelcius, mainColor, glowColor, baseColor, hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_ICON);
				imageViewFahrenHeitOrCelciusIcon.setImageBitmap(bitmapIcon);

				// This local copy shadows the field and is read fresh from the preferences with
				// default true; the notification is refreshed for the new unit only when it is
				// enabled.
				boolean isNotificationEnabled = true;

				if (Constants.isProVersion(getApplicationContext())) {
					isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
				}
				else {
					isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
				}

				if (isNotificationEnabled) {
					NotificationService.refreshNotificationBar(SettingsActivity.this);
				}

			}
		});

		// Same pressed and released handling as the other rows, using background 1.
		linearLayoutFahrenheitOrCelcius.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground1 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground1);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground1.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	// /////////////////////////////////////////////////////////
	// Tutorial
	// /////////////////////////////////////////////////////////
	private void manageTutorial() {

		// Draws the tutorial label and icon before the listeners are attached.
		setTutorialLayout();

		LinearLayout linearLayoutTutorial = (LinearLayout) findViewById(R.id.linearLayoutTutorial);

		linearLayoutTutorial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(), TutorialActivity.class);
				// FLAG_ACTIVITY_NEW_TASK makes the system place TutorialActivity in the task that
				// matches its affinity, creating one if needed, rather than simply stacking it on
				// this activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		// Same pressed and released handling as the other rows, using background 4.
		linearLayoutTutorial.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground4 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground4);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground4.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	// /////////////////////////////////////////////////////////
	// ChangeColor
	// /////////////////////////////////////////////////////////
	private void manageChangeColor() {

		// Draws the change color label and icon with the colors current at this point;
		// refreshAllViews redraws them after each click.
		setChangeColorLayout();

		LinearLayout linearLayoutChangeColor = (LinearLayout) findViewById(R.id.linearLayoutChangeColor);

		linearLayoutChangeColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The index is read from the preferences once per color with no write in between,
				// so all three colors come from the same palette entry. With the default index 1,
				// the first click applies entry 1.
				int mainColor = SettingsActivity.arrayColorContainer[SettingsActivity.this.getNextColorId()].mainColor;
				int glowColor = SettingsActivity.arrayColorContainer[SettingsActivity.this.getNextColorId()].glowColor;
				int baseColor = SettingsActivity.arrayColorContainer[SettingsActivity.this.getNextColorId()].baseColor;

				// Storing the colors through Constants makes them the application-wide theme,
				// which refreshAllViews reads back below.
				Constants.setApplicationMainColor(getApplicationContext(), mainColor);
				Constants.setApplicationGlowColor(getApplicationContext(), glowColor);
				Constants.setApplicationBaseColor(getApplicationContext(), baseColor);
				
				// Advances the index for the next click: 7 goes to 0 and any other value n goes to
				// n + 1. Starting from the default 1, successive clicks apply entries 1, 2 and so
				// on up to 7, then 0, 1 and onwards.
				if(SettingsActivity.this.getNextColorId() == 7)
				{
					SettingsActivity.this.setNextColorId(0);
				}
				else
				{
					SettingsActivity.this.setNextColorId(SettingsActivity.this.getNextColorId()+1);
				}

				// Runs after the colors are stored, because refreshAllViews reads them back from
				// Constants rather than taking them as arguments.
				refreshAllViews();

				// Local flag read fresh with default true; the notification is redrawn after the
				// color change only when it is enabled.
				boolean isNotificationEnabled = true;

				if (Constants.isProVersion(getApplicationContext())) {
					isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
				}
				else {
					isNotificationEnabled = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true);
				}

				if (isNotificationEnabled) {
					NotificationService.refreshNotificationBar(SettingsActivity.this);
				}

			}
		});

		// Same pressed and released handling as the other rows, using background 3.
		linearLayoutChangeColor.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground3 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground3);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground3.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	// /////////////////////////////////////////////////////////
	// ClearLogs
	// /////////////////////////////////////////////////////////
	private void manageClearLogs() {

		// Draws the clear min max label and icon before the listeners are attached.
		setClearLogsLayout();

		LinearLayout linearLayoutClearMinMax = (LinearLayout) findViewById(R.id.linearLayoutClearMinMax);

		linearLayoutClearMinMax.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The reset is committed before the toast is built, so the confirmation appears
				// only after the new values are written.
				clearMinMaxAverageLogs(getApplicationContext());

				// The confirmation is a custom toast whose only content is an image: the word
				// "Cleared" drawn by Helper in the current main and glow colors with the numeric
				// argument 15, set on the image view of the custom_toast layout.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.custom_toast,
					(ViewGroup) findViewById(R.id.toast_layout_root));

				String customToastText = "Cleared";
				Bitmap bitmapCustomToast = Helper.getBitmapCustomText(getApplicationContext(), customToastText, mainColor, glowColor, 15);
				ImageView imageViewCustomToast = (ImageView) layout.findViewById(R.id.imageViewCustomToast);
				imageViewCustomToast.setImageBitmap(bitmapCustomToast);

				Toast toast = new Toast(getApplicationContext());
				// Shown centered vertically with the long duration, with no offset from the
				// gravity.
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		});

		// Same pressed and released handling as the other rows, using background 2.
		linearLayoutClearMinMax.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ImageView imageViewSettingsItemBackground2 = (ImageView) findViewById(R.id.imageViewSettingsItemBackground2);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					setSettingsItemBackground();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewSettingsItemBackground2.setImageBitmap(bitmapSettingsItemBackgroundPressed);
				}
				return false;
			}
		});
	}

	/**
	 * Resets the stored extremes and restarts the log period. It is static and takes a Context, so
	 * it can run without an instance of this activity.
	 */
	public static void clearMinMaxAverageLogs(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

		// The current time in milliseconds is stored under the log time key, marking when this
		// reset happened.
		sharedPreferencesEditor.putLong(Constants.SHARED_PREF_KEY_LOG_TIME_MILLIS, System.currentTimeMillis());
		// Min keys get 10000 and max keys get -10000, so right after a reset every stored min is
		// above its max until new readings are written; temperature, humidity and pressure all use
		// the same pair of values.
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 10000);
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, -10000);
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_HUMIDITY, 10000);
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_HUMIDITY, -10000);
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MIN_PRESSURE, 10000);
		sharedPreferencesEditor.putInt(Constants.SHARED_PREF_KEY_MAX_PRESSURE, -10000);

		// A single commit writes all seven values together and blocks until they are stored.
		sharedPreferencesEditor.commit();

	}

	// /////////////////////////////////////////////////////////
	// fillItemStyleHashtable
	// /////////////////////////////////////////////////////////
	private void fillItemStyleHashtable(Context context) {

		// Any orientation other than portrait, an undefined one included, uses the landscape
		// measurements. Both fill methods put the same ids, so a refill replaces every entry from
		// the previous orientation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fillItemStyleHashtableForPortraitOrientation(context);
		}
		else {
			fillItemStyleHashtableForLandscapeOrientation(context);
		}
	}

	// /////////////////////////////////////////////////////////
	// fillItemStyleHashtableForPortraitOrientation
	// /////////////////////////////////////////////////////////
	private void fillItemStyleHashtableForPortraitOrientation(Context context) {

		// Fahrenheit Or Celcius
		int settingsFahrenheitOrCelciusBitmapWidth = this.getScaledValue(context, 265);
		// Every size and offset in this method passes through getScaledValue, so the numbers are
		// in density-independent units; at density 2.0 the width 265 becomes 530 and this height
		// 70 becomes 140.
		int settingsFahrenheitOrCelciusBitmapHeight = this.getScaledValue(context, 70);
		// Text anchors are fractions of the already scaled bitmap size, truncated by the int cast.
		// At density 1.0, 265 / 1.7 = 155.88 gives x 155 and 70 / 1.6 = 43.75 gives y 43; because
		// they follow the scaled size, they need no scaling of their own.
		int settingsFahrenheitOrCelciusTextX = (int) (settingsFahrenheitOrCelciusBitmapWidth / 1.7);
		int settingsFahrenheitOrCelciusTextY = (int) (settingsFahrenheitOrCelciusBitmapHeight / 1.6);

		int settingsFahrenheitOrCelciusTextSize = this.getScaledValue(context, 90);
		// Text is centered horizontally on the x anchor for every style in this table.
		Align settingsFahrenheitOrCelciusTextAlign = Align.CENTER;
		// Labels use the digital text typeface file and icons use the icon typeface file; the icon
		// characters chosen in the set*Layout and manage methods are drawn with that file.
		String settingsFahrenheitOrCelciusTypeface = "wwDigital.ttf";

		// The glow radius is a plain 50 and, unlike the sizes around it, is not scaled with
		// density.
		int settingsFahrenheitOrCelciusGlowRadius = 50;

		// Adjustments and additional text sizes are per-row offsets handed to Helper through the
		// style. Negative values stay negative after scaling: -3 at density 1.5 is -4.5 + 0.5 =
		// -4.0, giving -4.
		int settingsFahrenheitOrCelciusSensitiveAdjustmentX = this.getScaledValue(context, 5);
		int settingsFahrenheitOrCelciusSensitiveAdjustmentY = this.getScaledValue(context, 0);
		int settingsFahrenheitOrCelciusAdditionalTextSize = this.getScaledValue(context, -3);

		// Fahrenheit Or Celcius Icon
		int settingsFahrenheitOrCelciusIconBitmapWidth = this.getScaledValue(context, 120);
		// Icon bitmaps are 120 by 75 before scaling. At density 1.0 the glyph anchor is 120 / 1.7
		// = 70.58, so x 70, and 75 / 1.45 = 51.72, so y 51.
		int settingsFahrenheitOrCelciusIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsFahrenheitOrCelciusIconTextX = (int) (settingsFahrenheitOrCelciusIconBitmapWidth / 1.7);
		int settingsFahrenheitOrCelciusIconTextY = (int) (settingsFahrenheitOrCelciusIconBitmapHeight / 1.45);

		// This icon uses text size 50, where every other icon in the table uses 90.
		int settingsFahrenheitOrCelciusIconTextSize = this.getScaledValue(context, 50);
		Align settingsFahrenheitOrCelciusIconTextAlign = Align.CENTER;
		String settingsFahrenheitOrCelciusIconTypeface = "IxvadexIcon.ttf";

		int settingsFahrenheitOrCelciusIconGlowRadius = 50;

		int settingsFahrenheitOrCelciusIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsFahrenheitOrCelciusIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsFahrenheitOrCelciusIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		// In the free version the icon offsets change to -15 in x and, for this icon only, 5 in y;
		// the pro version keeps both at 0. Every icon in the portrait table gets the same -15 x
		// shift in the free version.
		if (false == Constants.isProVersion(context)) {
			settingsFahrenheitOrCelciusIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsFahrenheitOrCelciusIconSensitiveAdjustmentY = this.getScaledValue(context, 5);
		}

		// Clear Min Max
		int settingsClearMinMaxBitmapWidth = this.getScaledValue(context, 265);
		int settingsClearMinMaxBitmapHeight = this.getScaledValue(context, 70);
		int settingsClearMinMaxTextX = (int) (settingsClearMinMaxBitmapWidth / 1.7);
		// Labels divided by 1.6 share the y anchor 43 at density 1.0 with the unit label above.
		int settingsClearMinMaxTextY = (int) (settingsClearMinMaxBitmapHeight / 1.6);

		int settingsClearMinMaxTextSize = this.getScaledValue(context, 90);
		Align settingsClearMinMaxTextAlign = Align.CENTER;
		String settingsClearMinMaxTypeface = "wwDigital.ttf";

		int settingsClearMinMaxGlowRadius = 50;

		int settingsClearMinMaxAdditionalTextSize = this.getScaledValue(context, -8);

		int settingsClearMinMaxSensitiveAdjustmentX = this.getScaledValue(context, -17);
		int settingsClearMinMaxSensitiveAdjustmentY = this.getScaledValue(context, 0);

		// Clear Min Max Icon
		int settingsClearMinMaxIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsClearMinMaxIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsClearMinMaxIconTextX = (int) (settingsClearMinMaxIconBitmapWidth / 1.7);
		int settingsClearMinMaxIconTextY = (int) (settingsClearMinMaxIconBitmapHeight / 1.45);

		int settingsClearMinMaxIconTextSize = this.getScaledValue(context, 90);
		Align settingsClearMinMaxIconTextAlign = Align.CENTER;
		String settingsClearMinMaxIconTypeface = "IxvadexIcon.ttf";

		int settingsClearMinMaxIconGlowRadius = 50;

		int settingsClearMinMaxIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsClearMinMaxIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsClearMinMaxIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		// Same free-version shift as the other portrait icons: -15 in x and 0 in y.
		if (false == Constants.isProVersion(context)) {
			settingsClearMinMaxIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsClearMinMaxIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}

		// Change Color
		int settingsChangeColorBitmapWidth = this.getScaledValue(context, 265);
		int settingsChangeColorBitmapHeight = this.getScaledValue(context, 70);
		int settingsChangeColorTextX = (int) (settingsChangeColorBitmapWidth / 1.7);
		int settingsChangeColorTextY = (int) (settingsChangeColorBitmapHeight / 1.6);

		int settingsChangeColorTextSize = this.getScaledValue(context, 90);
		Align settingsChangeColorTextAlign = Align.CENTER;
		String settingsChangeColorTypeface = "wwDigital.ttf";

		int settingsChangeColorGlowRadius = 50;

		int settingsChangeColorAdditionalTextSize = this.getScaledValue(context, -15);

		// The change color label gets a larger left shift, -35, and a smaller size change, -15,
		// than the clear min max label.
		int settingsChangeColorSensitiveAdjustmentX = this.getScaledValue(context, -35);
		int settingsChangeColorSensitiveAdjustmentY = this.getScaledValue(context, 0);

		// Change Color Icon
		int settingsChangeColorIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsChangeColorIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsChangeColorIconTextX = (int) (settingsChangeColorIconBitmapWidth / 1.7);
		int settingsChangeColorIconTextY = (int) (settingsChangeColorIconBitmapHeight / 1.45);

		int settingsChangeColorIconTextSize = this.getScaledValue(context, 90);
		Align settingsChangeColorIconTextAlign = Align.CENTER;
		String settingsChangeColorIconTypeface = "IxvadexIcon.ttf";

		int settingsChangeColorIconGlowRadius = 50;

		int settingsChangeColorIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsChangeColorIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsChangeColorIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsChangeColorIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsChangeColorIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}

		// Settings Tutorial
		int settingsTutorialBitmapWidth = this.getScaledValue(context, 260);
		int settingsTutorialBitmapHeight = this.getScaledValue(context, 70);
		int settingsTutorialTextX = (int) (settingsTutorialBitmapWidth / 1.7);
		// The tutorial label sits lower than most labels: 70 / 1.35 = 51.85 gives y 51 at density
		// 1.0, against 43 for labels divided by 1.6.
		int settingsTutorialTextY = (int) (settingsTutorialBitmapHeight / 1.35);

		int settingsTutorialTextSize = this.getScaledValue(context, 90);
		Align settingsTutorialTextAlign = Align.CENTER;
		String settingsTutorialTypeface = "wwDigital.ttf";

		int settingsTutorialGlowRadius = 50;

		int settingsTutorialAdditionalTextSize = this.getScaledValue(context, -35);

		// The tutorial label combines the largest left shift in the portrait table, -58, with an
		// upward shift of -5.
		int settingsTutorialSensitiveAdjustmentX = this.getScaledValue(context, -58);
		int settingsTutorialSensitiveAdjustmentY = this.getScaledValue(context, -5);

		// Settings Tutorial Icon
		int settingsTutorialIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsTutorialIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsTutorialIconTextX = (int) (settingsTutorialIconBitmapWidth / 1.7);
		int settingsTutorialIconTextY = (int) (settingsTutorialIconBitmapHeight / 1.45);

		int settingsTutorialIconTextSize = this.getScaledValue(context, 90);
		Align settingsTutorialIconTextAlign = Align.CENTER;
		String settingsTutorialIconTypeface = "IxvadexIcon.ttf";

		int settingsTutorialIconGlowRadius = 50;

		int settingsTutorialIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsTutorialIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsTutorialIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsTutorialIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsTutorialIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}

		// Settings Notification
		int settingsNotificationBitmapWidth = this.getScaledValue(context, 260);
		int settingsNotificationBitmapHeight = this.getScaledValue(context, 70);
		int settingsNotificationTextX = (int) (settingsNotificationBitmapWidth / 1.7);
		// The notification label uses 1.45 for its y anchor: 70 / 1.45 = 48.27 gives y 48 at
		// density 1.0.
		int settingsNotificationTextY = (int) (settingsNotificationBitmapHeight / 1.45);

		int settingsNotificationTextSize = this.getScaledValue(context, 90);
		Align settingsNotificationTextAlign = Align.CENTER;
		String settingsNotificationTypeface = "wwDigital.ttf";

		int settingsNotificationGlowRadius = 50;

		int settingsNotificationAdditionalTextSize = this.getScaledValue(context, -15);

		int settingsNotificationSensitiveAdjustmentX = this.getScaledValue(context, -30);
		int settingsNotificationSensitiveAdjustmentY = this.getScaledValue(context, -2);

		// Settings Notification Icon
		int settingsNotificationIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsNotificationIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsNotificationIconTextX = (int) (settingsNotificationIconBitmapWidth / 1.7);
		int settingsNotificationIconTextY = (int) (settingsNotificationIconBitmapHeight / 1.45);

		int settingsNotificationIconTextSize = this.getScaledValue(context, 90);
		Align settingsNotificationIconTextAlign = Align.CENTER;
		String settingsNotificationIconTypeface = "IxvadexIcon.ttf";

		int settingsNotificationIconGlowRadius = 50;

		int settingsNotificationIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsNotificationIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsNotificationIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsNotificationIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsNotificationIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}
		
		// Settings I Like App
		int settingsILikeAppBitmapWidth = this.getScaledValue(context, 260);
		int settingsILikeAppBitmapHeight = this.getScaledValue(context, 70);
		int settingsILikeAppTextX = (int) (settingsILikeAppBitmapWidth / 1.7);
		// This label has the highest anchor in the table: 70 / 1.9 = 36.84 gives y 36 at density
		// 1.0, and its y adjustment of 10 is positive where the other labels use 0 or negative
		// values.
		int settingsILikeAppTextY = (int) (settingsILikeAppBitmapHeight / 1.9);

		int settingsILikeAppTextSize = this.getScaledValue(context, 90);
		Align settingsILikeAppTextAlign = Align.CENTER;
		String settingsILikeAppTypeface = "wwDigital.ttf";

		int settingsILikeAppGlowRadius = 50;

		int settingsILikeAppAdditionalTextSize = this.getScaledValue(context, -30);

		int settingsILikeAppSensitiveAdjustmentX = this.getScaledValue(context, -5);
		int settingsILikeAppSensitiveAdjustmentY = this.getScaledValue(context, 10);

		// Settings I Like App Icon
		int settingsILikeAppIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsILikeAppIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsILikeAppIconTextX = (int) (settingsILikeAppIconBitmapWidth / 1.7);
		int settingsILikeAppIconTextY = (int) (settingsILikeAppIconBitmapHeight / 1.45);

		int settingsILikeAppIconTextSize = this.getScaledValue(context, 90);
		Align settingsILikeAppIconTextAlign = Align.CENTER;
		String settingsILikeAppIconTypeface = "IxvadexIcon.ttf";

		int settingsILikeAppIconGlowRadius = 50;

		int settingsILikeAppIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsILikeAppIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsILikeAppIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsILikeAppIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsILikeAppIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}
		
		// Settings Other Apps
		int settingsOtherAppsBitmapWidth = this.getScaledValue(context, 260);
		int settingsOtherAppsBitmapHeight = this.getScaledValue(context, 70);
		int settingsOtherAppsTextX = (int) (settingsOtherAppsBitmapWidth / 1.7);
		int settingsOtherAppsTextY = (int) (settingsOtherAppsBitmapHeight / 1.45);

		int settingsOtherAppsTextSize = this.getScaledValue(context, 90);
		Align settingsOtherAppsTextAlign = Align.CENTER;
		String settingsOtherAppsTypeface = "wwDigital.ttf";

		int settingsOtherAppsGlowRadius = 50;

		int settingsOtherAppsAdditionalTextSize = this.getScaledValue(context, -15);

		int settingsOtherAppsSensitiveAdjustmentX = this.getScaledValue(context, -30);
		int settingsOtherAppsSensitiveAdjustmentY = this.getScaledValue(context, -5);

		// Settings Other Apps Icon
		int settingsOtherAppsIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsOtherAppsIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsOtherAppsIconTextX = (int) (settingsOtherAppsIconBitmapWidth / 1.7);
		int settingsOtherAppsIconTextY = (int) (settingsOtherAppsIconBitmapHeight / 1.45);

		int settingsOtherAppsIconTextSize = this.getScaledValue(context, 90);
		Align settingsOtherAppsIconTextAlign = Align.CENTER;
		String settingsOtherAppsIconTypeface = "IxvadexIcon.ttf";

		int settingsOtherAppsIconGlowRadius = 50;

		int settingsOtherAppsIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsOtherAppsIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsOtherAppsIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsOtherAppsIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsOtherAppsIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}

		// Settings Buy Pro
		int settingsBuyProBitmapWidth = this.getScaledValue(context, 260);
		int settingsBuyProBitmapHeight = this.getScaledValue(context, 70);
		int settingsBuyProTextX = (int) (settingsBuyProBitmapWidth / 1.7);
		int settingsBuyProTextY = (int) (settingsBuyProBitmapHeight / 1.45);

		int settingsBuyProTextSize = this.getScaledValue(context, 90);
		Align settingsBuyProTextAlign = Align.CENTER;
		String settingsBuyProTypeface = "wwDigital.ttf";

		int settingsBuyProGlowRadius = 50;

		// The buy pro label shrinks by -24 and moves -40 in x before scaling.
		int settingsBuyProAdditionalTextSize = this.getScaledValue(context, -24);

		int settingsBuyProSensitiveAdjustmentX = this.getScaledValue(context, -40);
		int settingsBuyProSensitiveAdjustmentY = this.getScaledValue(context, 0);

		// Settings Buy Pro Icon
		int settingsBuyProIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsBuyProIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsBuyProIconTextX = (int) (settingsBuyProIconBitmapWidth / 1.7);
		int settingsBuyProIconTextY = (int) (settingsBuyProIconBitmapHeight / 1.45);

		int settingsBuyProIconTextSize = this.getScaledValue(context, 90);
		Align settingsBuyProIconTextAlign = Align.CENTER;
		String settingsBuyProIconTypeface = "IxvadexIcon.ttf";

		int settingsBuyProIconGlowRadius = 50;

		int settingsBuyProIconAdditionalTextSize = this.getScaledValue(context, -12);

		int settingsBuyProIconSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsBuyProIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		if (false == Constants.isProVersion(context)) {
			settingsBuyProIconSensitiveAdjustmentX = this.getScaledValue(context, -15);
			settingsBuyProIconSensitiveAdjustmentY = this.getScaledValue(context, 0);
		}

		// Settings ItemBackground
		int settingsItemBackgroundBitmapWidth = this.getScaledValue(context, 1200);
		// The row background style is far larger, 1200 by 420 before scaling. At density 1.0 its
		// glyph anchor is 1200 / 1.7 = 705.88, so x 705, and 420 / 1.45 = 289.65, so y 289.
		int settingsItemBackgroundBitmapHeight = this.getScaledValue(context, 420);
		int settingsItemBackgroundTextX = (int) (settingsItemBackgroundBitmapWidth / 1.7);
		int settingsItemBackgroundTextY = (int) (settingsItemBackgroundBitmapHeight / 1.45);

		int settingsItemBackgroundTextSize = this.getScaledValue(context, 90);
		int settingsItemBackgroundSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsItemBackgroundSensitiveAdjustmentY = this.getScaledValue(context, 30);
		// Unlike every label and icon, the background gets a large positive additional text size,
		// 160, and a y adjustment of 30.
		int settingsItemBackgroundAdditionalTextSize = this.getScaledValue(context, 160);
		Align settingsItemBackgroundTextAlign = Align.CENTER;
		String settingsItemBackgroundTypeface = "IxvadexIcon.ttf";

		int settingsItemBackgroundGlowRadius = 50;

		// *** SETTINGS FAHRENHEIT OR CELCIUS ***
		BitmapItemStyle bitmapItemStyleFahrenheitOrCelciusText = new BitmapItemStyle();
		// Each style copies the locals above in the same order for every row; setBaseNeeded(false)
		// is applied to each style in this table, background included.
		bitmapItemStyleFahrenheitOrCelciusText.setBitmapWidth(settingsFahrenheitOrCelciusBitmapWidth);
		bitmapItemStyleFahrenheitOrCelciusText.setBitmapHeight(settingsFahrenheitOrCelciusBitmapHeight);
		bitmapItemStyleFahrenheitOrCelciusText.setTextX(settingsFahrenheitOrCelciusTextX);
		bitmapItemStyleFahrenheitOrCelciusText.setTextY(settingsFahrenheitOrCelciusTextY);
		bitmapItemStyleFahrenheitOrCelciusText.setTextSize(settingsFahrenheitOrCelciusTextSize);
		bitmapItemStyleFahrenheitOrCelciusText.setTextAlign(settingsFahrenheitOrCelciusTextAlign);
		bitmapItemStyleFahrenheitOrCelciusText.setTypeface(settingsFahrenheitOrCelciusTypeface);
		bitmapItemStyleFahrenheitOrCelciusText.setBaseNeeded(false);
		bitmapItemStyleFahrenheitOrCelciusText.setGlowRadius(settingsFahrenheitOrCelciusGlowRadius);
		bitmapItemStyleFahrenheitOrCelciusText.setAdditionalTextSize(settingsFahrenheitOrCelciusAdditionalTextSize);
		bitmapItemStyleFahrenheitOrCelciusText.setSensitiveAdjustmentX(settingsFahrenheitOrCelciusSensitiveAdjustmentX);
		bitmapItemStyleFahrenheitOrCelciusText.setSensitiveAdjustmentY(settingsFahrenheitOrCelciusSensitiveAdjustmentY);

		// A row's text and icon are stored under separate ids, so each can be sized and shifted
		// without affecting the other.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_TEXT, bitmapItemStyleFahrenheitOrCelciusText);

		BitmapItemStyle bitmapItemStyleFahrenheitOrCelciusIcon = new BitmapItemStyle();
		bitmapItemStyleFahrenheitOrCelciusIcon.setBitmapWidth(settingsFahrenheitOrCelciusIconBitmapWidth);
		bitmapItemStyleFahrenheitOrCelciusIcon.setBitmapHeight(settingsFahrenheitOrCelciusIconBitmapHeight);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextX(settingsFahrenheitOrCelciusIconTextX);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextY(settingsFahrenheitOrCelciusIconTextY);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextSize(settingsFahrenheitOrCelciusIconTextSize);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextAlign(settingsFahrenheitOrCelciusIconTextAlign);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTypeface(settingsFahrenheitOrCelciusIconTypeface);
		bitmapItemStyleFahrenheitOrCelciusIcon.setBaseNeeded(false);
		bitmapItemStyleFahrenheitOrCelciusIcon.setGlowRadius(settingsFahrenheitOrCelciusIconGlowRadius);
		bitmapItemStyleFahrenheitOrCelciusIcon.setAdditionalTextSize(settingsFahrenheitOrCelciusIconAdditionalTextSize);
		bitmapItemStyleFahrenheitOrCelciusIcon.setSensitiveAdjustmentX(settingsFahrenheitOrCelciusIconSensitiveAdjustmentX);
		bitmapItemStyleFahrenheitOrCelciusIcon.setSensitiveAdjustmentY(settingsFahrenheitOrCelciusIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_ICON, bitmapItemStyleFahrenheitOrCelciusIcon);

		// *** SETTINGS CLEAR MIN MAX ***
		BitmapItemStyle bitmapItemStyleSettingsClearMinMaxText = new BitmapItemStyle();
		bitmapItemStyleSettingsClearMinMaxText.setBitmapWidth(settingsClearMinMaxBitmapWidth);
		bitmapItemStyleSettingsClearMinMaxText.setBitmapHeight(settingsClearMinMaxBitmapHeight);
		bitmapItemStyleSettingsClearMinMaxText.setTextX(settingsClearMinMaxTextX);
		bitmapItemStyleSettingsClearMinMaxText.setTextY(settingsClearMinMaxTextY);
		bitmapItemStyleSettingsClearMinMaxText.setTextSize(settingsClearMinMaxTextSize);
		bitmapItemStyleSettingsClearMinMaxText.setTextAlign(settingsClearMinMaxTextAlign);
		bitmapItemStyleSettingsClearMinMaxText.setTypeface(settingsClearMinMaxTypeface);
		bitmapItemStyleSettingsClearMinMaxText.setBaseNeeded(false);
		bitmapItemStyleSettingsClearMinMaxText.setGlowRadius(settingsClearMinMaxGlowRadius);
		bitmapItemStyleSettingsClearMinMaxText.setAdditionalTextSize(settingsClearMinMaxAdditionalTextSize);
		bitmapItemStyleSettingsClearMinMaxText.setSensitiveAdjustmentX(settingsClearMinMaxSensitiveAdjustmentX);
		bitmapItemStyleSettingsClearMinMaxText.setSensitiveAdjustmentY(settingsClearMinMaxSensitiveAdjustmentY);

		// put replaces any entry already stored under this id, which is how a second call on the
		// same activity overwrites the earlier sizes.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_TEXT, bitmapItemStyleSettingsClearMinMaxText);

		BitmapItemStyle bitmapItemStyleSettingsClearMinMaxIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsClearMinMaxIcon.setBitmapWidth(settingsClearMinMaxIconBitmapWidth);
		bitmapItemStyleSettingsClearMinMaxIcon.setBitmapHeight(settingsClearMinMaxIconBitmapHeight);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextX(settingsClearMinMaxIconTextX);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextY(settingsClearMinMaxIconTextY);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextSize(settingsClearMinMaxIconTextSize);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextAlign(settingsClearMinMaxIconTextAlign);
		bitmapItemStyleSettingsClearMinMaxIcon.setTypeface(settingsClearMinMaxIconTypeface);
		bitmapItemStyleSettingsClearMinMaxIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsClearMinMaxIcon.setGlowRadius(settingsClearMinMaxIconGlowRadius);
		bitmapItemStyleSettingsClearMinMaxIcon.setAdditionalTextSize(settingsClearMinMaxIconAdditionalTextSize);
		bitmapItemStyleSettingsClearMinMaxIcon.setSensitiveAdjustmentX(settingsClearMinMaxIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsClearMinMaxIcon.setSensitiveAdjustmentY(settingsClearMinMaxIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_ICON, bitmapItemStyleSettingsClearMinMaxIcon);

		// *** SETTINGS CHANGE COLOR ***
		BitmapItemStyle bitmapItemStyleSettingsChangeColorText = new BitmapItemStyle();
		bitmapItemStyleSettingsChangeColorText.setBitmapWidth(settingsChangeColorBitmapWidth);
		bitmapItemStyleSettingsChangeColorText.setBitmapHeight(settingsChangeColorBitmapHeight);
		bitmapItemStyleSettingsChangeColorText.setTextX(settingsChangeColorTextX);
		bitmapItemStyleSettingsChangeColorText.setTextY(settingsChangeColorTextY);
		bitmapItemStyleSettingsChangeColorText.setTextSize(settingsChangeColorTextSize);
		bitmapItemStyleSettingsChangeColorText.setTextAlign(settingsChangeColorTextAlign);
		bitmapItemStyleSettingsChangeColorText.setTypeface(settingsChangeColorTypeface);
		bitmapItemStyleSettingsChangeColorText.setBaseNeeded(false);
		bitmapItemStyleSettingsChangeColorText.setGlowRadius(settingsChangeColorGlowRadius);
		bitmapItemStyleSettingsChangeColorText.setAdditionalTextSize(settingsChangeColorAdditionalTextSize);
		bitmapItemStyleSettingsChangeColorText.setSensitiveAdjustmentX(settingsChangeColorSensitiveAdjustmentX);
		bitmapItemStyleSettingsChangeColorText.setSensitiveAdjustmentY(settingsChangeColorSensitiveAdjustmentY);

		// Change color text style, read by setChangeColorLayout.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_TEXT, bitmapItemStyleSettingsChangeColorText);

		BitmapItemStyle bitmapItemStyleSettingsChangeColorIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsChangeColorIcon.setBitmapWidth(settingsChangeColorIconBitmapWidth);
		bitmapItemStyleSettingsChangeColorIcon.setBitmapHeight(settingsChangeColorIconBitmapHeight);
		bitmapItemStyleSettingsChangeColorIcon.setTextX(settingsChangeColorIconTextX);
		bitmapItemStyleSettingsChangeColorIcon.setTextY(settingsChangeColorIconTextY);
		bitmapItemStyleSettingsChangeColorIcon.setTextSize(settingsChangeColorIconTextSize);
		bitmapItemStyleSettingsChangeColorIcon.setTextAlign(settingsChangeColorIconTextAlign);
		bitmapItemStyleSettingsChangeColorIcon.setTypeface(settingsChangeColorIconTypeface);
		bitmapItemStyleSettingsChangeColorIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsChangeColorIcon.setGlowRadius(settingsChangeColorIconGlowRadius);
		bitmapItemStyleSettingsChangeColorIcon.setAdditionalTextSize(settingsChangeColorIconAdditionalTextSize);
		bitmapItemStyleSettingsChangeColorIcon.setSensitiveAdjustmentX(settingsChangeColorIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsChangeColorIcon.setSensitiveAdjustmentY(settingsChangeColorIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_ICON, bitmapItemStyleSettingsChangeColorIcon);

		// *** SETTINGS TUTORIAL***
		BitmapItemStyle bitmapItemStyleSettingsTutorialText = new BitmapItemStyle();
		bitmapItemStyleSettingsTutorialText.setBitmapWidth(settingsTutorialBitmapWidth);
		bitmapItemStyleSettingsTutorialText.setBitmapHeight(settingsTutorialBitmapHeight);
		bitmapItemStyleSettingsTutorialText.setTextX(settingsTutorialTextX);
		bitmapItemStyleSettingsTutorialText.setTextY(settingsTutorialTextY);
		bitmapItemStyleSettingsTutorialText.setTextSize(settingsTutorialTextSize);
		bitmapItemStyleSettingsTutorialText.setTextAlign(settingsTutorialTextAlign);
		bitmapItemStyleSettingsTutorialText.setTypeface(settingsTutorialTypeface);
		bitmapItemStyleSettingsTutorialText.setBaseNeeded(false);
		bitmapItemStyleSettingsTutorialText.setGlowRadius(settingsTutorialGlowRadius);
		bitmapItemStyleSettingsTutorialText.setAdditionalTextSize(settingsTutorialAdditionalTextSize);
		bitmapItemStyleSettingsTutorialText.setSensitiveAdjustmentX(settingsTutorialSensitiveAdjustmentX);
		bitmapItemStyleSettingsTutorialText.setSensitiveAdjustmentY(settingsTutorialSensitiveAdjustmentY);

		// Tutorial text style, read by setTutorialLayout.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_TEXT, bitmapItemStyleSettingsTutorialText);

		BitmapItemStyle bitmapItemStyleSettingsTutorialIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsTutorialIcon.setBitmapWidth(settingsTutorialIconBitmapWidth);
		bitmapItemStyleSettingsTutorialIcon.setBitmapHeight(settingsTutorialIconBitmapHeight);
		bitmapItemStyleSettingsTutorialIcon.setTextX(settingsTutorialIconTextX);
		bitmapItemStyleSettingsTutorialIcon.setTextY(settingsTutorialIconTextY);
		bitmapItemStyleSettingsTutorialIcon.setTextSize(settingsTutorialIconTextSize);
		bitmapItemStyleSettingsTutorialIcon.setTextAlign(settingsTutorialIconTextAlign);
		bitmapItemStyleSettingsTutorialIcon.setTypeface(settingsTutorialIconTypeface);
		bitmapItemStyleSettingsTutorialIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsTutorialIcon.setGlowRadius(settingsTutorialIconGlowRadius);
		bitmapItemStyleSettingsTutorialIcon.setAdditionalTextSize(settingsTutorialIconAdditionalTextSize);
		bitmapItemStyleSettingsTutorialIcon.setSensitiveAdjustmentX(settingsTutorialIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsTutorialIcon.setSensitiveAdjustmentY(settingsTutorialIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_ICON, bitmapItemStyleSettingsTutorialIcon);

		// *** SETTINGS NOTIFICATION ***
		BitmapItemStyle bitmapItemStyleSettingsNotificationText = new BitmapItemStyle();
		bitmapItemStyleSettingsNotificationText.setBitmapWidth(settingsNotificationBitmapWidth);
		bitmapItemStyleSettingsNotificationText.setBitmapHeight(settingsNotificationBitmapHeight);
		bitmapItemStyleSettingsNotificationText.setTextX(settingsNotificationTextX);
		bitmapItemStyleSettingsNotificationText.setTextY(settingsNotificationTextY);
		bitmapItemStyleSettingsNotificationText.setTextSize(settingsNotificationTextSize);
		bitmapItemStyleSettingsNotificationText.setTextAlign(settingsNotificationTextAlign);
		bitmapItemStyleSettingsNotificationText.setTypeface(settingsNotificationTypeface);
		bitmapItemStyleSettingsNotificationText.setBaseNeeded(false);
		bitmapItemStyleSettingsNotificationText.setGlowRadius(settingsNotificationGlowRadius);
		bitmapItemStyleSettingsNotificationText.setAdditionalTextSize(settingsNotificationAdditionalTextSize);
		bitmapItemStyleSettingsNotificationText.setSensitiveAdjustmentX(settingsNotificationSensitiveAdjustmentX);
		bitmapItemStyleSettingsNotificationText.setSensitiveAdjustmentY(settingsNotificationSensitiveAdjustmentY);

		// Notification text style, read by manageNotification for the row label.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_TEXT, bitmapItemStyleSettingsNotificationText);

		BitmapItemStyle bitmapItemStyleSettingsNotificationIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsNotificationIcon.setBitmapWidth(settingsNotificationIconBitmapWidth);
		bitmapItemStyleSettingsNotificationIcon.setBitmapHeight(settingsNotificationIconBitmapHeight);
		bitmapItemStyleSettingsNotificationIcon.setTextX(settingsNotificationIconTextX);
		bitmapItemStyleSettingsNotificationIcon.setTextY(settingsNotificationIconTextY);
		bitmapItemStyleSettingsNotificationIcon.setTextSize(settingsNotificationIconTextSize);
		bitmapItemStyleSettingsNotificationIcon.setTextAlign(settingsNotificationIconTextAlign);
		bitmapItemStyleSettingsNotificationIcon.setTypeface(settingsNotificationIconTypeface);
		bitmapItemStyleSettingsNotificationIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsNotificationIcon.setGlowRadius(settingsNotificationIconGlowRadius);
		bitmapItemStyleSettingsNotificationIcon.setAdditionalTextSize(settingsNotificationIconAdditionalTextSize);
		bitmapItemStyleSettingsNotificationIcon.setSensitiveAdjustmentX(settingsNotificationIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsNotificationIcon.setSensitiveAdjustmentY(settingsNotificationIconSensitiveAdjustmentY);

		// The notification icon style is used both when the row is first drawn and each time the
		// toggle redraws the icon.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_ICON, bitmapItemStyleSettingsNotificationIcon);

		// *** SETTINGS I LIKE APP ***
		BitmapItemStyle bitmapItemStyleSettingsILikeAppText = new BitmapItemStyle();
		bitmapItemStyleSettingsILikeAppText.setBitmapWidth(settingsILikeAppBitmapWidth);
		bitmapItemStyleSettingsILikeAppText.setBitmapHeight(settingsILikeAppBitmapHeight);
		bitmapItemStyleSettingsILikeAppText.setTextX(settingsILikeAppTextX);
		bitmapItemStyleSettingsILikeAppText.setTextY(settingsILikeAppTextY);
		bitmapItemStyleSettingsILikeAppText.setTextSize(settingsILikeAppTextSize);
		bitmapItemStyleSettingsILikeAppText.setTextAlign(settingsILikeAppTextAlign);
		bitmapItemStyleSettingsILikeAppText.setTypeface(settingsILikeAppTypeface);
		bitmapItemStyleSettingsILikeAppText.setBaseNeeded(false);
		bitmapItemStyleSettingsILikeAppText.setGlowRadius(settingsILikeAppGlowRadius);
		bitmapItemStyleSettingsILikeAppText.setAdditionalTextSize(settingsILikeAppAdditionalTextSize);
		bitmapItemStyleSettingsILikeAppText.setSensitiveAdjustmentX(settingsILikeAppSensitiveAdjustmentX);
		bitmapItemStyleSettingsILikeAppText.setSensitiveAdjustmentY(settingsILikeAppSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_TEXT, bitmapItemStyleSettingsILikeAppText);

		BitmapItemStyle bitmapItemStyleSettingsILikeAppIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsILikeAppIcon.setBitmapWidth(settingsILikeAppIconBitmapWidth);
		bitmapItemStyleSettingsILikeAppIcon.setBitmapHeight(settingsILikeAppIconBitmapHeight);
		bitmapItemStyleSettingsILikeAppIcon.setTextX(settingsILikeAppIconTextX);
		bitmapItemStyleSettingsILikeAppIcon.setTextY(settingsILikeAppIconTextY);
		bitmapItemStyleSettingsILikeAppIcon.setTextSize(settingsILikeAppIconTextSize);
		bitmapItemStyleSettingsILikeAppIcon.setTextAlign(settingsILikeAppIconTextAlign);
		bitmapItemStyleSettingsILikeAppIcon.setTypeface(settingsILikeAppIconTypeface);
		bitmapItemStyleSettingsILikeAppIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsILikeAppIcon.setGlowRadius(settingsILikeAppIconGlowRadius);
		bitmapItemStyleSettingsILikeAppIcon.setAdditionalTextSize(settingsILikeAppIconAdditionalTextSize);
		bitmapItemStyleSettingsILikeAppIcon.setSensitiveAdjustmentX(settingsILikeAppIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsILikeAppIcon.setSensitiveAdjustmentY(settingsILikeAppIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_ICON, bitmapItemStyleSettingsILikeAppIcon);
		
		// *** SETTINGS OTHER APPS ***
		BitmapItemStyle bitmapItemStyleSettingsOtherAppsText = new BitmapItemStyle();
		bitmapItemStyleSettingsOtherAppsText.setBitmapWidth(settingsOtherAppsBitmapWidth);
		bitmapItemStyleSettingsOtherAppsText.setBitmapHeight(settingsOtherAppsBitmapHeight);
		bitmapItemStyleSettingsOtherAppsText.setTextX(settingsOtherAppsTextX);
		bitmapItemStyleSettingsOtherAppsText.setTextY(settingsOtherAppsTextY);
		bitmapItemStyleSettingsOtherAppsText.setTextSize(settingsOtherAppsTextSize);
		bitmapItemStyleSettingsOtherAppsText.setTextAlign(settingsOtherAppsTextAlign);
		bitmapItemStyleSettingsOtherAppsText.setTypeface(settingsOtherAppsTypeface);
		bitmapItemStyleSettingsOtherAppsText.setBaseNeeded(false);
		bitmapItemStyleSettingsOtherAppsText.setGlowRadius(settingsOtherAppsGlowRadius);
		bitmapItemStyleSettingsOtherAppsText.setAdditionalTextSize(settingsOtherAppsAdditionalTextSize);
		bitmapItemStyleSettingsOtherAppsText.setSensitiveAdjustmentX(settingsOtherAppsSensitiveAdjustmentX);
		bitmapItemStyleSettingsOtherAppsText.setSensitiveAdjustmentY(settingsOtherAppsSensitiveAdjustmentY);

		// Other apps text style, read by setOtherAppLayout.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_TEXT, bitmapItemStyleSettingsOtherAppsText);

		BitmapItemStyle bitmapItemStyleSettingsOtherAppsIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsOtherAppsIcon.setBitmapWidth(settingsOtherAppsIconBitmapWidth);
		bitmapItemStyleSettingsOtherAppsIcon.setBitmapHeight(settingsOtherAppsIconBitmapHeight);
		bitmapItemStyleSettingsOtherAppsIcon.setTextX(settingsOtherAppsIconTextX);
		bitmapItemStyleSettingsOtherAppsIcon.setTextY(settingsOtherAppsIconTextY);
		bitmapItemStyleSettingsOtherAppsIcon.setTextSize(settingsOtherAppsIconTextSize);
		bitmapItemStyleSettingsOtherAppsIcon.setTextAlign(settingsOtherAppsIconTextAlign);
		bitmapItemStyleSettingsOtherAppsIcon.setTypeface(settingsOtherAppsIconTypeface);
		bitmapItemStyleSettingsOtherAppsIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsOtherAppsIcon.setGlowRadius(settingsOtherAppsIconGlowRadius);
		bitmapItemStyleSettingsOtherAppsIcon.setAdditionalTextSize(settingsOtherAppsIconAdditionalTextSize);
		bitmapItemStyleSettingsOtherAppsIcon.setSensitiveAdjustmentX(settingsOtherAppsIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsOtherAppsIcon.setSensitiveAdjustmentY(settingsOtherAppsIconSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_ICON, bitmapItemStyleSettingsOtherAppsIcon);

		// *** SETTINGS BUY PRO ***
		BitmapItemStyle bitmapItemStyleSettingsBuyProText = new BitmapItemStyle();
		bitmapItemStyleSettingsBuyProText.setBitmapWidth(settingsBuyProBitmapWidth);
		bitmapItemStyleSettingsBuyProText.setBitmapHeight(settingsBuyProBitmapHeight);
		bitmapItemStyleSettingsBuyProText.setTextX(settingsBuyProTextX);
		bitmapItemStyleSettingsBuyProText.setTextY(settingsBuyProTextY);
		bitmapItemStyleSettingsBuyProText.setTextSize(settingsBuyProTextSize);
		bitmapItemStyleSettingsBuyProText.setTextAlign(settingsBuyProTextAlign);
		bitmapItemStyleSettingsBuyProText.setTypeface(settingsBuyProTypeface);
		bitmapItemStyleSettingsBuyProText.setBaseNeeded(false);
		bitmapItemStyleSettingsBuyProText.setGlowRadius(settingsBuyProGlowRadius);
		bitmapItemStyleSettingsBuyProText.setAdditionalTextSize(settingsBuyProAdditionalTextSize);
		bitmapItemStyleSettingsBuyProText.setSensitiveAdjustmentX(settingsBuyProSensitiveAdjustmentX);
		bitmapItemStyleSettingsBuyProText.setSensitiveAdjustmentY(settingsBuyProSensitiveAdjustmentY);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_TEXT, bitmapItemStyleSettingsBuyProText);

		BitmapItemStyle bitmapItemStyleSettingsBuyProIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsBuyProIcon.setBitmapWidth(settingsBuyProIconBitmapWidth);
		bitmapItemStyleSettingsBuyProIcon.setBitmapHeight(settingsBuyProIconBitmapHeight);
		bitmapItemStyleSettingsBuyProIcon.setTextX(settingsBuyProIconTextX);
		bitmapItemStyleSettingsBuyProIcon.setTextY(settingsBuyProIconTextY);
		bitmapItemStyleSettingsBuyProIcon.setTextSize(settingsBuyProIconTextSize);
		bitmapItemStyleSettingsBuyProIcon.setTextAlign(settingsBuyProIconTextAlign);
		bitmapItemStyleSettingsBuyProIcon.setTypeface(settingsBuyProIconTypeface);
		bitmapItemStyleSettingsBuyProIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsBuyProIcon.setGlowRadius(settingsBuyProIconGlowRadius);
		bitmapItemStyleSettingsBuyProIcon.setAdditionalTextSize(settingsBuyProIconAdditionalTextSize);
		bitmapItemStyleSettingsBuyProIcon.setSensitiveAdjustmentX(settingsBuyProIconSensitiveAdjustmentX);
		bitmapItemStyleSettingsBuyProIcon.setSensitiveAdjustmentY(settingsBuyProIconSensitiveAdjustmentY);

		// Stored in every version, because manageBuyPro draws the buy pro row before deciding
		// whether to hide it.
		this.hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_ICON, bitmapItemStyleSettingsBuyProIcon);

		// *** SETTINGS ROW BACKGROUND ***
		BitmapItemStyle bitmapItemStyleSettingsItemBackground = new BitmapItemStyle();
		// The background style is the one Helper.getBitmapRowFrame receives in onResume and
		// refreshAllViews, not getBitmapFromText.
		bitmapItemStyleSettingsItemBackground.setBitmapWidth(settingsItemBackgroundBitmapWidth);
		bitmapItemStyleSettingsItemBackground.setBitmapHeight(settingsItemBackgroundBitmapHeight);
		bitmapItemStyleSettingsItemBackground.setTextX(settingsItemBackgroundTextX);
		bitmapItemStyleSettingsItemBackground.setTextY(settingsItemBackgroundTextY);
		bitmapItemStyleSettingsItemBackground.setTextSize(settingsItemBackgroundTextSize);
		bitmapItemStyleSettingsItemBackground.setTextAlign(settingsItemBackgroundTextAlign);
		bitmapItemStyleSettingsItemBackground.setTypeface(settingsItemBackgroundTypeface);
		bitmapItemStyleSettingsItemBackground.setSensitiveAdjustmentX(settingsItemBackgroundSensitiveAdjustmentX);
		bitmapItemStyleSettingsItemBackground.setSensitiveAdjustmentY(settingsItemBackgroundSensitiveAdjustmentY);
		bitmapItemStyleSettingsItemBackground.setAdditionalTextSize(settingsItemBackgroundAdditionalTextSize);
		bitmapItemStyleSettingsItemBackground.setBaseNeeded(false);
		bitmapItemStyleSettingsItemBackground.setGlowRadius(settingsItemBackgroundGlowRadius);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, bitmapItemStyleSettingsItemBackground);
	}

	// /////////////////////////////////////////////////////////
	// fillItemStyleHashtableForLandscapeOrientation
	// /////////////////////////////////////////////////////////
	private void fillItemStyleHashtableForLandscapeOrientation(Context context) {

		// Fahrenheit Or Celcius
		int settingsFahrenheitOrCelciusBitmapWidth = this.getScaledValue(context, 230);
		// Landscape label bitmaps are narrower and taller than in portrait: 230 or 220 by 75
		// before scaling, against 265 or 260 by 70.
		int settingsFahrenheitOrCelciusBitmapHeight = this.getScaledValue(context, 75);
		// At density 1.0 this label's x anchor is 230 / 1.7 = 135.29, so 135; labels 220 wide get
		// 220 / 1.7 = 129.41, so 129, and 75 / 1.6 = 46.875 gives y 46.
		int settingsFahrenheitOrCelciusTextX = (int) (settingsFahrenheitOrCelciusBitmapWidth / 1.7);
		int settingsFahrenheitOrCelciusTextY = (int) (settingsFahrenheitOrCelciusBitmapHeight / 1.6);

		int settingsFahrenheitOrCelciusTextSize = this.getScaledValue(context, 90);
		Align settingsFahrenheitOrCelciusTextAlign = Align.CENTER;
		String settingsFahrenheitOrCelciusTypeface = "wwDigital.ttf";

		int settingsFahrenheitOrCelciusGlowRadius = 50;

		int settingsFahrenheitOrCelciusSensitiveAdjustmentX = this.getScaledValue(context, 2);
		// Most landscape labels take a negative y adjustment, from -5 to -10, where portrait
		// labels mostly use 0.
		int settingsFahrenheitOrCelciusSensitiveAdjustmentY = this.getScaledValue(context, -5);
		int settingsFahrenheitOrCelciusAdditionalTextSize = this.getScaledValue(context, -2);

		// Fahrenheit Or Celcius Icon
		int settingsFahrenheitOrCelciusIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsFahrenheitOrCelciusIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsFahrenheitOrCelciusIconTextX = (int) (settingsFahrenheitOrCelciusIconBitmapWidth / 1.7);
		int settingsFahrenheitOrCelciusIconTextY = (int) (settingsFahrenheitOrCelciusIconBitmapHeight / 1.45);

		int settingsFahrenheitOrCelciusIconTextSize = this.getScaledValue(context, 50);
		Align settingsFahrenheitOrCelciusIconTextAlign = Align.CENTER;
		String settingsFahrenheitOrCelciusIconTypeface = "IxvadexIcon.ttf";

		int settingsFahrenheitOrCelciusIconGlowRadius = 50;

		// No icon in the landscape table gets sensitive adjustment values and there is no pro or
		// free branch, so icon styles keep whatever BitmapItemStyle holds before those setters
		// run.
		int settingsFahrenheitOrCelciusIconAdditionalTextSize = this.getScaledValue(context, -12);

		// Clear Min Max
		int settingsClearMinMaxBitmapWidth = this.getScaledValue(context, 220);
		int settingsClearMinMaxBitmapHeight = this.getScaledValue(context, 75);
		int settingsClearMinMaxTextX = (int) (settingsClearMinMaxBitmapWidth / 1.7);
		int settingsClearMinMaxTextY = (int) (settingsClearMinMaxBitmapHeight / 1.6);

		int settingsClearMinMaxTextSize = this.getScaledValue(context, 90);
		Align settingsClearMinMaxTextAlign = Align.CENTER;
		String settingsClearMinMaxTypeface = "wwDigital.ttf";

		int settingsClearMinMaxGlowRadius = 50;

		int settingsClearMinMaxSensitiveAdjustmentX = this.getScaledValue(context, -2);
		int settingsClearMinMaxSensitiveAdjustmentY = this.getScaledValue(context, -5);
		int settingsClearMinMaxAdditionalTextSize = this.getScaledValue(context, -5);

		// Clear Min Max Icon
		int settingsClearMinMaxIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsClearMinMaxIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsClearMinMaxIconTextX = (int) (settingsClearMinMaxIconBitmapWidth / 1.7);
		int settingsClearMinMaxIconTextY = (int) (settingsClearMinMaxIconBitmapHeight / 1.45);

		int settingsClearMinMaxIconTextSize = this.getScaledValue(context, 90);
		Align settingsClearMinMaxIconTextAlign = Align.CENTER;
		String settingsClearMinMaxIconTypeface = "IxvadexIcon.ttf";

		int settingsClearMinMaxIconGlowRadius = 50;

		int settingsClearMinMaxIconAdditionalTextSize = this.getScaledValue(context, -13);

		// Change Color
		int settingsChangeColorBitmapWidth = this.getScaledValue(context, 220);
		int settingsChangeColorBitmapHeight = this.getScaledValue(context, 75);
		int settingsChangeColorTextX = (int) (settingsChangeColorBitmapWidth / 1.7);
		int settingsChangeColorTextY = (int) (settingsChangeColorBitmapHeight / 1.6);

		int settingsChangeColorTextSize = this.getScaledValue(context, 90);
		Align settingsChangeColorTextAlign = Align.CENTER;
		String settingsChangeColorTypeface = "wwDigital.ttf";

		int settingsChangeColorGlowRadius = 50;

		int settingsChangeColorAdditionalTextSize = this.getScaledValue(context, -10);
		int settingsChangeColorSensitiveAdjustmentX = this.getScaledValue(context, -15);
		int settingsChangeColorSensitiveAdjustmentY = this.getScaledValue(context, -5);

		// Change Color Icon
		int settingsChangeColorIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsChangeColorIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsChangeColorIconTextX = (int) (settingsChangeColorIconBitmapWidth / 1.7);
		int settingsChangeColorIconTextY = (int) (settingsChangeColorIconBitmapHeight / 1.45);

		int settingsChangeColorIconTextSize = this.getScaledValue(context, 90);
		Align settingsChangeColorIconTextAlign = Align.CENTER;
		String settingsChangeColorIconTypeface = "IxvadexIcon.ttf";

		int settingsChangeColorIconGlowRadius = 50;

		int settingsChangeColorIconAdditionalTextSize = this.getScaledValue(context, -13);

		// Tutorial
		int settingsTutorialBitmapWidth = this.getScaledValue(context, 220);
		int settingsTutorialBitmapHeight = this.getScaledValue(context, 75);
		int settingsTutorialTextX = (int) (settingsTutorialBitmapWidth / 1.7);
		// As in portrait, the tutorial label uses 1.35 for its y anchor: 75 / 1.35 = 55.55 gives y
		// 55 at density 1.0.
		int settingsTutorialTextY = (int) (settingsTutorialBitmapHeight / 1.35);

		int settingsTutorialTextSize = this.getScaledValue(context, 90);
		Align settingsTutorialTextAlign = Align.CENTER;
		String settingsTutorialTypeface = "wwDigital.ttf";

		int settingsTutorialGlowRadius = 50;

		int settingsTutorialAdditionalTextSize = this.getScaledValue(context, -25);
		int settingsTutorialSensitiveAdjustmentX = this.getScaledValue(context, -35);
		int settingsTutorialSensitiveAdjustmentY = this.getScaledValue(context, -10);

		// Tutorial Icon
		int settingsTutorialIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsTutorialIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsTutorialIconTextX = (int) (settingsTutorialIconBitmapWidth / 1.7);
		int settingsTutorialIconTextY = (int) (settingsTutorialIconBitmapHeight / 1.45);

		int settingsTutorialIconTextSize = this.getScaledValue(context, 90);
		Align settingsTutorialIconTextAlign = Align.CENTER;
		String settingsTutorialIconTypeface = "IxvadexIcon.ttf";

		int settingsTutorialIconGlowRadius = 50;

		int settingsTutorialIconAdditionalTextSize = this.getScaledValue(context, -13);

		// Settings Notification
		int settingsNotificationBitmapWidth = this.getScaledValue(context, 220);
		int settingsNotificationBitmapHeight = this.getScaledValue(context, 75);
		int settingsNotificationTextX = (int) (settingsNotificationBitmapWidth / 1.7);
		int settingsNotificationTextY = (int) (settingsNotificationBitmapHeight / 1.45);

		int settingsNotificationTextSize = this.getScaledValue(context, 90);
		Align settingsNotificationTextAlign = Align.CENTER;
		String settingsNotificationTypeface = "wwDigital.ttf";

		int settingsNotificationGlowRadius = 50;

		int settingsNotificationAdditionalTextSize = this.getScaledValue(context, -12);
		int settingsNotificationSensitiveAdjustmentX = this.getScaledValue(context, -15);
		int settingsNotificationSensitiveAdjustmentY = this.getScaledValue(context, -8);

		// Settings Notification Icon
		int settingsNotificationIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsNotificationIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsNotificationIconTextX = (int) (settingsNotificationIconBitmapWidth / 1.7);
		int settingsNotificationIconTextY = (int) (settingsNotificationIconBitmapHeight / 1.45);

		int settingsNotificationIconTextSize = this.getScaledValue(context, 90);
		Align settingsNotificationIconTextAlign = Align.CENTER;
		String settingsNotificationIconTypeface = "IxvadexIcon.ttf";

		int settingsNotificationIconGlowRadius = 50;

		int settingsNotificationIconAdditionalTextSize = this.getScaledValue(context, -12);
		
		// Settings I Like App 
		int settingsILikeAppBitmapWidth = this.getScaledValue(context, 220);
		int settingsILikeAppBitmapHeight = this.getScaledValue(context, 75);
		int settingsILikeAppTextX = (int) (settingsILikeAppBitmapWidth / 1.7);
		int settingsILikeAppTextY = (int) (settingsILikeAppBitmapHeight / 1.9);

		int settingsILikeAppTextSize = this.getScaledValue(context, 90);
		Align settingsILikeAppTextAlign = Align.CENTER;
		String settingsILikeAppTypeface = "wwDigital.ttf";

		int settingsILikeAppGlowRadius = 50;

		int settingsILikeAppAdditionalTextSize = this.getScaledValue(context, -7);
		// The explicit plus sign changes nothing; +10 is scaled like any other value, so at
		// density 1.5 it becomes 15 + 0.5 = 15.5, truncated to 15.
		int settingsILikeAppSensitiveAdjustmentX = this.getScaledValue(context, +10);
		int settingsILikeAppSensitiveAdjustmentY = this.getScaledValue(context, 0);

		// Settings I Like App Icon
		int settingsILikeAppIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsILikeAppIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsILikeAppIconTextX = (int) (settingsILikeAppIconBitmapWidth / 1.7);
		int settingsILikeAppIconTextY = (int) (settingsILikeAppIconBitmapHeight / 1.45);

		int settingsILikeAppIconTextSize = this.getScaledValue(context, 90);
		Align settingsILikeAppIconTextAlign = Align.CENTER;
		String settingsILikeAppIconTypeface = "IxvadexIcon.ttf";

		int settingsILikeAppIconGlowRadius = 50;

		int settingsILikeAppIconAdditionalTextSize = this.getScaledValue(context, -12);
		
		// Settings Other Apps 
		int settingsOtherAppsBitmapWidth = this.getScaledValue(context, 220);
		int settingsOtherAppsBitmapHeight = this.getScaledValue(context, 75);
		int settingsOtherAppsTextX = (int) (settingsOtherAppsBitmapWidth / 1.7);
		int settingsOtherAppsTextY = (int) (settingsOtherAppsBitmapHeight / 1.45);

		int settingsOtherAppsTextSize = this.getScaledValue(context, 90);
		Align settingsOtherAppsTextAlign = Align.CENTER;
		String settingsOtherAppsTypeface = "wwDigital.ttf";

		int settingsOtherAppsGlowRadius = 50;

		int settingsOtherAppsAdditionalTextSize = this.getScaledValue(context, -10);
		int settingsOtherAppsSensitiveAdjustmentX = this.getScaledValue(context, -15);
		int settingsOtherAppsSensitiveAdjustmentY = this.getScaledValue(context, -9);

		// Settings Other Apps Icon
		int settingsOtherAppsIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsOtherAppsIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsOtherAppsIconTextX = (int) (settingsOtherAppsIconBitmapWidth / 1.7);
		int settingsOtherAppsIconTextY = (int) (settingsOtherAppsIconBitmapHeight / 1.45);

		int settingsOtherAppsIconTextSize = this.getScaledValue(context, 90);
		Align settingsOtherAppsIconTextAlign = Align.CENTER;
		String settingsOtherAppsIconTypeface = "IxvadexIcon.ttf";

		int settingsOtherAppsIconGlowRadius = 50;

		int settingsOtherAppsIconAdditionalTextSize = this.getScaledValue(context, -12);
		
		// Settings Buy Pro
		int settingsBuyProBitmapWidth = this.getScaledValue(context, 220);
		int settingsBuyProBitmapHeight = this.getScaledValue(context, 75);
		int settingsBuyProTextX = (int) (settingsBuyProBitmapWidth / 1.7);
		int settingsBuyProTextY = (int) (settingsBuyProBitmapHeight / 1.45);

		int settingsBuyProTextSize = this.getScaledValue(context, 90);
		Align settingsBuyProTextAlign = Align.CENTER;
		String settingsBuyProTypeface = "wwDigital.ttf";

		int settingsBuyProGlowRadius = 50;

		int settingsBuyProSensitiveAdjustmentX = this.getScaledValue(context, -15);
		int settingsBuyProSensitiveAdjustmentY = this.getScaledValue(context, -5);
		int settingsBuyProAdditionalTextSize = this.getScaledValue(context, -15);

		// Settings Buy Pro Icon
		int settingsBuyProIconBitmapWidth = this.getScaledValue(context, 120);
		int settingsBuyProIconBitmapHeight = this.getScaledValue(context, 75);
		int settingsBuyProIconTextX = (int) (settingsBuyProIconBitmapWidth / 1.7);
		int settingsBuyProIconTextY = (int) (settingsBuyProIconBitmapHeight / 1.45);

		int settingsBuyProIconTextSize = this.getScaledValue(context, 90);
		Align settingsBuyProIconTextAlign = Align.CENTER;
		String settingsBuyProIconTypeface = "IxvadexIcon.ttf";

		int settingsBuyProIconGlowRadius = 50;

		int settingsBuyProIconAdditionalTextSize = this.getScaledValue(context, -12);

		// Settings Item Background
		int settingsItemBackgroundBitmapWidth = this.getScaledValue(context, 1200);
		// The landscape background is 400 high instead of 420, so its y anchor is 400 / 1.45 =
		// 275.86, giving 275 at density 1.0, and its y adjustment is 100 against 30 in portrait.
		int settingsItemBackgroundBitmapHeight = this.getScaledValue(context, 400);
		int settingsItemBackgroundTextX = (int) (settingsItemBackgroundBitmapWidth / 1.7);
		int settingsItemBackgroundTextY = (int) (settingsItemBackgroundBitmapHeight / 1.45);

		int settingsItemBackgroundTextSize = this.getScaledValue(context, 90);
		int settingsItemBackgroundSensitiveAdjustmentX = this.getScaledValue(context, 0);
		int settingsItemBackgroundSensitiveAdjustmentY = this.getScaledValue(context, 100);
		int settingsItemBackgroundAdditionalTextSize = this.getScaledValue(context, 160);
		Align settingsItemBackgroundTextAlign = Align.CENTER;
		String settingsItemBackgroundTypeface = "IxvadexIcon.ttf";

		int settingsItemBackgroundGlowRadius = 50;

		// *** SETTINGS FAHRENHEIT OR CELCIUS ***
		BitmapItemStyle bitmapItemStyleFahrenheitOrCelciusText = new BitmapItemStyle();
		bitmapItemStyleFahrenheitOrCelciusText.setBitmapWidth(settingsFahrenheitOrCelciusBitmapWidth);
		bitmapItemStyleFahrenheitOrCelciusText.setBitmapHeight(settingsFahrenheitOrCelciusBitmapHeight);
		bitmapItemStyleFahrenheitOrCelciusText.setTextX(settingsFahrenheitOrCelciusTextX);
		bitmapItemStyleFahrenheitOrCelciusText.setTextY(settingsFahrenheitOrCelciusTextY);
		bitmapItemStyleFahrenheitOrCelciusText.setTextSize(settingsFahrenheitOrCelciusTextSize);
		bitmapItemStyleFahrenheitOrCelciusText.setTextAlign(settingsFahrenheitOrCelciusTextAlign);
		bitmapItemStyleFahrenheitOrCelciusText.setTypeface(settingsFahrenheitOrCelciusTypeface);
		bitmapItemStyleFahrenheitOrCelciusText.setBaseNeeded(false);
		bitmapItemStyleFahrenheitOrCelciusText.setGlowRadius(settingsFahrenheitOrCelciusGlowRadius);
		bitmapItemStyleFahrenheitOrCelciusText.setSensitiveAdjustmentX(settingsFahrenheitOrCelciusSensitiveAdjustmentX);
		bitmapItemStyleFahrenheitOrCelciusText.setSensitiveAdjustmentY(settingsFahrenheitOrCelciusSensitiveAdjustmentY);
		// The setter order differs from the portrait method, adjustments before additional size,
		// with no effect on the resulting style.
		bitmapItemStyleFahrenheitOrCelciusText.setAdditionalTextSize(settingsFahrenheitOrCelciusAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_TEXT, bitmapItemStyleFahrenheitOrCelciusText);

		BitmapItemStyle bitmapItemStyleFahrenheitOrCelciusIcon = new BitmapItemStyle();
		bitmapItemStyleFahrenheitOrCelciusIcon.setBitmapWidth(settingsFahrenheitOrCelciusIconBitmapWidth);
		bitmapItemStyleFahrenheitOrCelciusIcon.setBitmapHeight(settingsFahrenheitOrCelciusIconBitmapHeight);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextX(settingsFahrenheitOrCelciusIconTextX);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextY(settingsFahrenheitOrCelciusIconTextY);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextSize(settingsFahrenheitOrCelciusIconTextSize);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTextAlign(settingsFahrenheitOrCelciusIconTextAlign);
		bitmapItemStyleFahrenheitOrCelciusIcon.setTypeface(settingsFahrenheitOrCelciusIconTypeface);
		bitmapItemStyleFahrenheitOrCelciusIcon.setBaseNeeded(false);
		bitmapItemStyleFahrenheitOrCelciusIcon.setGlowRadius(settingsFahrenheitOrCelciusIconGlowRadius);
		// This icon style gets no setSensitiveAdjustmentX or setSensitiveAdjustmentY call, unlike
		// its portrait counterpart.
		bitmapItemStyleFahrenheitOrCelciusIcon.setAdditionalTextSize(settingsFahrenheitOrCelciusIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_FAHRENHEIT_OR_CELCIUS_ICON, bitmapItemStyleFahrenheitOrCelciusIcon);

		// *** SETTINGS CLEAR MIN MAX ***
		BitmapItemStyle bitmapItemStyleSettingsClearMinMaxText = new BitmapItemStyle();
		bitmapItemStyleSettingsClearMinMaxText.setBitmapWidth(settingsClearMinMaxBitmapWidth);
		bitmapItemStyleSettingsClearMinMaxText.setBitmapHeight(settingsClearMinMaxBitmapHeight);
		bitmapItemStyleSettingsClearMinMaxText.setTextX(settingsClearMinMaxTextX);
		bitmapItemStyleSettingsClearMinMaxText.setTextY(settingsClearMinMaxTextY);
		bitmapItemStyleSettingsClearMinMaxText.setTextSize(settingsClearMinMaxTextSize);
		bitmapItemStyleSettingsClearMinMaxText.setTextAlign(settingsClearMinMaxTextAlign);
		bitmapItemStyleSettingsClearMinMaxText.setTypeface(settingsClearMinMaxTypeface);
		bitmapItemStyleSettingsClearMinMaxText.setBaseNeeded(false);
		bitmapItemStyleSettingsClearMinMaxText.setGlowRadius(settingsClearMinMaxGlowRadius);
		bitmapItemStyleSettingsClearMinMaxText.setSensitiveAdjustmentX(settingsClearMinMaxSensitiveAdjustmentX);
		bitmapItemStyleSettingsClearMinMaxText.setSensitiveAdjustmentY(settingsClearMinMaxSensitiveAdjustmentY);
		bitmapItemStyleSettingsClearMinMaxText.setAdditionalTextSize(settingsClearMinMaxAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_TEXT, bitmapItemStyleSettingsClearMinMaxText);

		BitmapItemStyle bitmapItemStyleSettingsClearMinMaxIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsClearMinMaxIcon.setBitmapWidth(settingsClearMinMaxIconBitmapWidth);
		bitmapItemStyleSettingsClearMinMaxIcon.setBitmapHeight(settingsClearMinMaxIconBitmapHeight);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextX(settingsClearMinMaxIconTextX);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextY(settingsClearMinMaxIconTextY);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextSize(settingsClearMinMaxIconTextSize);
		bitmapItemStyleSettingsClearMinMaxIcon.setTextAlign(settingsClearMinMaxIconTextAlign);
		bitmapItemStyleSettingsClearMinMaxIcon.setTypeface(settingsClearMinMaxIconTypeface);
		bitmapItemStyleSettingsClearMinMaxIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsClearMinMaxIcon.setGlowRadius(settingsClearMinMaxIconGlowRadius);
		bitmapItemStyleSettingsClearMinMaxIcon.setAdditionalTextSize(settingsClearMinMaxIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_ICON, bitmapItemStyleSettingsClearMinMaxIcon);

		// *** SETTINGS CHANGE COLOR ***
		BitmapItemStyle bitmapItemStyleSettingsChangeColorText = new BitmapItemStyle();
		bitmapItemStyleSettingsChangeColorText.setBitmapWidth(settingsChangeColorBitmapWidth);
		bitmapItemStyleSettingsChangeColorText.setBitmapHeight(settingsChangeColorBitmapHeight);
		bitmapItemStyleSettingsChangeColorText.setTextX(settingsChangeColorTextX);
		bitmapItemStyleSettingsChangeColorText.setTextY(settingsChangeColorTextY);
		bitmapItemStyleSettingsChangeColorText.setTextSize(settingsChangeColorTextSize);
		bitmapItemStyleSettingsChangeColorText.setTextAlign(settingsChangeColorTextAlign);
		bitmapItemStyleSettingsChangeColorText.setTypeface(settingsChangeColorTypeface);
		bitmapItemStyleSettingsChangeColorText.setBaseNeeded(false);
		bitmapItemStyleSettingsChangeColorText.setGlowRadius(settingsChangeColorGlowRadius);
		bitmapItemStyleSettingsChangeColorText.setSensitiveAdjustmentX(settingsChangeColorSensitiveAdjustmentX);
		bitmapItemStyleSettingsChangeColorText.setSensitiveAdjustmentY(settingsChangeColorSensitiveAdjustmentY);
		bitmapItemStyleSettingsChangeColorText.setAdditionalTextSize(settingsChangeColorAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_TEXT, bitmapItemStyleSettingsChangeColorText);

		BitmapItemStyle bitmapItemStyleSettingsChangeColorIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsChangeColorIcon.setBitmapWidth(settingsChangeColorIconBitmapWidth);
		bitmapItemStyleSettingsChangeColorIcon.setBitmapHeight(settingsChangeColorIconBitmapHeight);
		bitmapItemStyleSettingsChangeColorIcon.setTextX(settingsChangeColorIconTextX);
		bitmapItemStyleSettingsChangeColorIcon.setTextY(settingsChangeColorIconTextY);
		bitmapItemStyleSettingsChangeColorIcon.setTextSize(settingsChangeColorIconTextSize);
		bitmapItemStyleSettingsChangeColorIcon.setTextAlign(settingsChangeColorIconTextAlign);
		bitmapItemStyleSettingsChangeColorIcon.setTypeface(settingsChangeColorIconTypeface);
		bitmapItemStyleSettingsChangeColorIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsChangeColorIcon.setGlowRadius(settingsChangeColorIconGlowRadius);
		bitmapItemStyleSettingsChangeColorIcon.setAdditionalTextSize(settingsChangeColorIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_ICON, bitmapItemStyleSettingsChangeColorIcon);

		// *** SETTINGS TUTORIAL***
		BitmapItemStyle bitmapItemStyleSettingsTutorialText = new BitmapItemStyle();
		bitmapItemStyleSettingsTutorialText.setBitmapWidth(settingsTutorialBitmapWidth);
		bitmapItemStyleSettingsTutorialText.setBitmapHeight(settingsTutorialBitmapHeight);
		bitmapItemStyleSettingsTutorialText.setTextX(settingsTutorialTextX);
		bitmapItemStyleSettingsTutorialText.setTextY(settingsTutorialTextY);
		bitmapItemStyleSettingsTutorialText.setTextSize(settingsTutorialTextSize);
		bitmapItemStyleSettingsTutorialText.setTextAlign(settingsTutorialTextAlign);
		bitmapItemStyleSettingsTutorialText.setTypeface(settingsTutorialTypeface);
		bitmapItemStyleSettingsTutorialText.setBaseNeeded(false);
		bitmapItemStyleSettingsTutorialText.setGlowRadius(settingsTutorialGlowRadius);
		bitmapItemStyleSettingsTutorialText.setSensitiveAdjustmentX(settingsTutorialSensitiveAdjustmentX);
		bitmapItemStyleSettingsTutorialText.setSensitiveAdjustmentY(settingsTutorialSensitiveAdjustmentY);
		bitmapItemStyleSettingsTutorialText.setAdditionalTextSize(settingsTutorialAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_TEXT, bitmapItemStyleSettingsTutorialText);

		BitmapItemStyle bitmapItemStyleSettingsTutorialIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsTutorialIcon.setBitmapWidth(settingsTutorialIconBitmapWidth);
		bitmapItemStyleSettingsTutorialIcon.setBitmapHeight(settingsTutorialIconBitmapHeight);
		bitmapItemStyleSettingsTutorialIcon.setTextX(settingsTutorialIconTextX);
		bitmapItemStyleSettingsTutorialIcon.setTextY(settingsTutorialIconTextY);
		bitmapItemStyleSettingsTutorialIcon.setTextSize(settingsTutorialIconTextSize);
		bitmapItemStyleSettingsTutorialIcon.setTextAlign(settingsTutorialIconTextAlign);
		bitmapItemStyleSettingsTutorialIcon.setTypeface(settingsTutorialIconTypeface);
		bitmapItemStyleSettingsTutorialIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsTutorialIcon.setGlowRadius(settingsTutorialIconGlowRadius);
		bitmapItemStyleSettingsTutorialIcon.setAdditionalTextSize(settingsTutorialIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_ICON, bitmapItemStyleSettingsTutorialIcon);

		// *** SETTINGS NOTIFICATION ***
		BitmapItemStyle bitmapItemStyleSettingsNotificationText = new BitmapItemStyle();
		bitmapItemStyleSettingsNotificationText.setBitmapWidth(settingsNotificationBitmapWidth);
		bitmapItemStyleSettingsNotificationText.setBitmapHeight(settingsNotificationBitmapHeight);
		bitmapItemStyleSettingsNotificationText.setTextX(settingsNotificationTextX);
		bitmapItemStyleSettingsNotificationText.setTextY(settingsNotificationTextY);
		bitmapItemStyleSettingsNotificationText.setTextSize(settingsNotificationTextSize);
		bitmapItemStyleSettingsNotificationText.setTextAlign(settingsNotificationTextAlign);
		bitmapItemStyleSettingsNotificationText.setTypeface(settingsNotificationTypeface);
		bitmapItemStyleSettingsNotificationText.setBaseNeeded(false);
		bitmapItemStyleSettingsNotificationText.setGlowRadius(settingsNotificationGlowRadius);
		bitmapItemStyleSettingsNotificationText.setSensitiveAdjustmentX(settingsNotificationSensitiveAdjustmentX);
		bitmapItemStyleSettingsNotificationText.setSensitiveAdjustmentY(settingsNotificationSensitiveAdjustmentY);
		bitmapItemStyleSettingsNotificationText.setAdditionalTextSize(settingsNotificationAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_TEXT, bitmapItemStyleSettingsNotificationText);

		BitmapItemStyle bitmapItemStyleSettingsNotificationIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsNotificationIcon.setBitmapWidth(settingsNotificationIconBitmapWidth);
		bitmapItemStyleSettingsNotificationIcon.setBitmapHeight(settingsNotificationIconBitmapHeight);
		bitmapItemStyleSettingsNotificationIcon.setTextX(settingsNotificationIconTextX);
		bitmapItemStyleSettingsNotificationIcon.setTextY(settingsNotificationIconTextY);
		bitmapItemStyleSettingsNotificationIcon.setTextSize(settingsNotificationIconTextSize);
		bitmapItemStyleSettingsNotificationIcon.setTextAlign(settingsNotificationIconTextAlign);
		bitmapItemStyleSettingsNotificationIcon.setTypeface(settingsNotificationIconTypeface);
		bitmapItemStyleSettingsNotificationIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsNotificationIcon.setGlowRadius(settingsNotificationIconGlowRadius);
		bitmapItemStyleSettingsNotificationIcon.setAdditionalTextSize(settingsNotificationIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_NOTIFICATION_ICON, bitmapItemStyleSettingsNotificationIcon);

		// *** SETTINGS I LIKE APP ***
		BitmapItemStyle bitmapItemStyleSettingsILikeAppText = new BitmapItemStyle();
		bitmapItemStyleSettingsILikeAppText.setBitmapWidth(settingsILikeAppBitmapWidth);
		bitmapItemStyleSettingsILikeAppText.setBitmapHeight(settingsILikeAppBitmapHeight);
		bitmapItemStyleSettingsILikeAppText.setTextX(settingsILikeAppTextX);
		bitmapItemStyleSettingsILikeAppText.setTextY(settingsILikeAppTextY);
		bitmapItemStyleSettingsILikeAppText.setTextSize(settingsILikeAppTextSize);
		bitmapItemStyleSettingsILikeAppText.setTextAlign(settingsILikeAppTextAlign);
		bitmapItemStyleSettingsILikeAppText.setTypeface(settingsILikeAppTypeface);
		bitmapItemStyleSettingsILikeAppText.setBaseNeeded(false);
		bitmapItemStyleSettingsILikeAppText.setGlowRadius(settingsILikeAppGlowRadius);
		bitmapItemStyleSettingsILikeAppText.setSensitiveAdjustmentX(settingsILikeAppSensitiveAdjustmentX);
		bitmapItemStyleSettingsILikeAppText.setSensitiveAdjustmentY(settingsILikeAppSensitiveAdjustmentY);
		bitmapItemStyleSettingsILikeAppText.setAdditionalTextSize(settingsILikeAppAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_TEXT, bitmapItemStyleSettingsILikeAppText);

		BitmapItemStyle bitmapItemStyleSettingsILikeAppIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsILikeAppIcon.setBitmapWidth(settingsILikeAppIconBitmapWidth);
		bitmapItemStyleSettingsILikeAppIcon.setBitmapHeight(settingsILikeAppIconBitmapHeight);
		bitmapItemStyleSettingsILikeAppIcon.setTextX(settingsILikeAppIconTextX);
		bitmapItemStyleSettingsILikeAppIcon.setTextY(settingsILikeAppIconTextY);
		bitmapItemStyleSettingsILikeAppIcon.setTextSize(settingsILikeAppIconTextSize);
		bitmapItemStyleSettingsILikeAppIcon.setTextAlign(settingsILikeAppIconTextAlign);
		bitmapItemStyleSettingsILikeAppIcon.setTypeface(settingsILikeAppIconTypeface);
		bitmapItemStyleSettingsILikeAppIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsILikeAppIcon.setGlowRadius(settingsILikeAppIconGlowRadius);
		bitmapItemStyleSettingsILikeAppIcon.setAdditionalTextSize(settingsILikeAppIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_ICON, bitmapItemStyleSettingsILikeAppIcon);
		
		// *** SETTINGS OTHER APPS ***
		BitmapItemStyle bitmapItemStyleSettingsOtherAppsText = new BitmapItemStyle();
		bitmapItemStyleSettingsOtherAppsText.setBitmapWidth(settingsOtherAppsBitmapWidth);
		bitmapItemStyleSettingsOtherAppsText.setBitmapHeight(settingsOtherAppsBitmapHeight);
		bitmapItemStyleSettingsOtherAppsText.setTextX(settingsOtherAppsTextX);
		bitmapItemStyleSettingsOtherAppsText.setTextY(settingsOtherAppsTextY);
		bitmapItemStyleSettingsOtherAppsText.setTextSize(settingsOtherAppsTextSize);
		bitmapItemStyleSettingsOtherAppsText.setTextAlign(settingsOtherAppsTextAlign);
		bitmapItemStyleSettingsOtherAppsText.setTypeface(settingsOtherAppsTypeface);
		bitmapItemStyleSettingsOtherAppsText.setBaseNeeded(false);
		bitmapItemStyleSettingsOtherAppsText.setGlowRadius(settingsOtherAppsGlowRadius);
		bitmapItemStyleSettingsOtherAppsText.setSensitiveAdjustmentX(settingsOtherAppsSensitiveAdjustmentX);
		bitmapItemStyleSettingsOtherAppsText.setSensitiveAdjustmentY(settingsOtherAppsSensitiveAdjustmentY);
		bitmapItemStyleSettingsOtherAppsText.setAdditionalTextSize(settingsOtherAppsAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_TEXT, bitmapItemStyleSettingsOtherAppsText);

		BitmapItemStyle bitmapItemStyleSettingsOtherAppsIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsOtherAppsIcon.setBitmapWidth(settingsOtherAppsIconBitmapWidth);
		bitmapItemStyleSettingsOtherAppsIcon.setBitmapHeight(settingsOtherAppsIconBitmapHeight);
		bitmapItemStyleSettingsOtherAppsIcon.setTextX(settingsOtherAppsIconTextX);
		bitmapItemStyleSettingsOtherAppsIcon.setTextY(settingsOtherAppsIconTextY);
		bitmapItemStyleSettingsOtherAppsIcon.setTextSize(settingsOtherAppsIconTextSize);
		bitmapItemStyleSettingsOtherAppsIcon.setTextAlign(settingsOtherAppsIconTextAlign);
		bitmapItemStyleSettingsOtherAppsIcon.setTypeface(settingsOtherAppsIconTypeface);
		bitmapItemStyleSettingsOtherAppsIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsOtherAppsIcon.setGlowRadius(settingsOtherAppsIconGlowRadius);
		bitmapItemStyleSettingsOtherAppsIcon.setAdditionalTextSize(settingsOtherAppsIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_ICON, bitmapItemStyleSettingsOtherAppsIcon);
		
		// *** SETTINGS BUY PRO ***
		BitmapItemStyle bitmapItemStyleSettingsBuyProText = new BitmapItemStyle();
		bitmapItemStyleSettingsBuyProText.setBitmapWidth(settingsBuyProBitmapWidth);
		bitmapItemStyleSettingsBuyProText.setBitmapHeight(settingsBuyProBitmapHeight);
		bitmapItemStyleSettingsBuyProText.setTextX(settingsBuyProTextX);
		bitmapItemStyleSettingsBuyProText.setTextY(settingsBuyProTextY);
		bitmapItemStyleSettingsBuyProText.setTextSize(settingsBuyProTextSize);
		bitmapItemStyleSettingsBuyProText.setTextAlign(settingsBuyProTextAlign);
		bitmapItemStyleSettingsBuyProText.setTypeface(settingsBuyProTypeface);
		bitmapItemStyleSettingsBuyProText.setBaseNeeded(false);
		bitmapItemStyleSettingsBuyProText.setGlowRadius(settingsBuyProGlowRadius);
		bitmapItemStyleSettingsBuyProText.setSensitiveAdjustmentX(settingsBuyProSensitiveAdjustmentX);
		bitmapItemStyleSettingsBuyProText.setSensitiveAdjustmentY(settingsBuyProSensitiveAdjustmentY);
		bitmapItemStyleSettingsBuyProText.setAdditionalTextSize(settingsBuyProAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_TEXT, bitmapItemStyleSettingsBuyProText);

		BitmapItemStyle bitmapItemStyleSettingsBuyProIcon = new BitmapItemStyle();
		bitmapItemStyleSettingsBuyProIcon.setBitmapWidth(settingsBuyProIconBitmapWidth);
		bitmapItemStyleSettingsBuyProIcon.setBitmapHeight(settingsBuyProIconBitmapHeight);
		bitmapItemStyleSettingsBuyProIcon.setTextX(settingsBuyProIconTextX);
		bitmapItemStyleSettingsBuyProIcon.setTextY(settingsBuyProIconTextY);
		bitmapItemStyleSettingsBuyProIcon.setTextSize(settingsBuyProIconTextSize);
		bitmapItemStyleSettingsBuyProIcon.setTextAlign(settingsBuyProIconTextAlign);
		bitmapItemStyleSettingsBuyProIcon.setTypeface(settingsBuyProIconTypeface);
		bitmapItemStyleSettingsBuyProIcon.setBaseNeeded(false);
		bitmapItemStyleSettingsBuyProIcon.setGlowRadius(settingsBuyProIconGlowRadius);
		bitmapItemStyleSettingsBuyProIcon.setAdditionalTextSize(settingsBuyProIconAdditionalTextSize);

		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_ICON, bitmapItemStyleSettingsBuyProIcon);

		// *** SETTINGS ITEM BACKGROUND ***
		BitmapItemStyle bitmapItemStyleSettingsItemBackground = new BitmapItemStyle();
		bitmapItemStyleSettingsItemBackground.setBitmapWidth(settingsItemBackgroundBitmapWidth);
		bitmapItemStyleSettingsItemBackground.setBitmapHeight(settingsItemBackgroundBitmapHeight);
		bitmapItemStyleSettingsItemBackground.setTextX(settingsItemBackgroundTextX);
		bitmapItemStyleSettingsItemBackground.setTextY(settingsItemBackgroundTextY);
		bitmapItemStyleSettingsItemBackground.setTextSize(settingsItemBackgroundTextSize);
		bitmapItemStyleSettingsItemBackground.setTextAlign(settingsItemBackgroundTextAlign);
		bitmapItemStyleSettingsItemBackground.setTypeface(settingsItemBackgroundTypeface);
		bitmapItemStyleSettingsItemBackground.setSensitiveAdjustmentX(settingsItemBackgroundSensitiveAdjustmentX);
		bitmapItemStyleSettingsItemBackground.setSensitiveAdjustmentY(settingsItemBackgroundSensitiveAdjustmentY);
		bitmapItemStyleSettingsItemBackground.setAdditionalTextSize(settingsItemBackgroundAdditionalTextSize);
		bitmapItemStyleSettingsItemBackground.setBaseNeeded(false);
		bitmapItemStyleSettingsItemBackground.setGlowRadius(settingsItemBackgroundGlowRadius);

		// Stored last; onResume builds the row backgrounds from this entry right after the fill
		// returns.
		this.hashtableItemStyle
			.put(Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, bitmapItemStyleSettingsItemBackground);
	}

	// /////////////////////////////////////////////////////////
	// getScaledValue
	// /////////////////////////////////////////////////////////
	public int getScaledValue(Context mContext, int value) {

		// Multiplies by the display density and adds 0.5 before the int cast. For non-negative
		// values this rounds half up: 265 at density 1.5 is 397.5 + 0.5 = 398. For negative values
		// the cast truncates toward zero: -17 at 1.5 gives -25.5 + 0.5 = -25.0, so -25, and -12
		// gives -17.5, so -17.
		float s = mContext.getResources().getDisplayMetrics().density;
		// At density exactly 1 the value is returned as given, the same result the formula would
		// produce for an int.
		if (s != 1) {
			return (int) (value * s + 0.5f);
		}
		else {
			return value;
		}
	}

	// /////////////////////////////////////////////////////////
	// refreshAllViews
	// /////////////////////////////////////////////////////////
	public void refreshAllViews() {

		// Reloads the colors and rebuilds both row backgrounds the same way onResume does, but
		// keeps the style table filled by onResume.
		mainColor = Constants.getApplicationMainColor(getApplicationContext());

		glowColor = Constants.getApplicationGlowColor(getApplicationContext());

		baseColor = Constants.getApplicationBaseColor(getApplicationContext());

		bitmapSettingsItemBackgroundUnpressed = Helper.getBitmapRowFrame(getApplicationContext(), "@", mainColor, glowColor,
				15, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, false);

		bitmapSettingsItemBackgroundPressed = Helper.getBitmapRowFrame(getApplicationContext(), "@", mainColor, glowColor,
				30, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_ITEM_BACKGROUND, true);

		// The unit, notification and buy pro rows go through their manage methods, which re-read
		// stored flags and install new listeners; manageNotification also requests another service
		// bind. The remaining rows are only redrawn, and their listeners from onResume stay in
		// place.
		manageIsCelcius();

		setClearLogsLayout();

		setChangeColorLayout();

		setTutorialLayout();

		manageNotification();

		setILikeAppLayout();

		setOtherAppLayout();
		
		manageBuyPro();

		// Puts every row back to the rebuilt unpressed background, since the previous images still
		// show the old colors.
		setSettingsItemBackground();
	}

	// /////////////////////////////////////////////////////////
	// setChangeColorLayout
	// /////////////////////////////////////////////////////////
	public void setChangeColorLayout() {

		// Callers must have loaded the colors and filled the style table first, because the
		// drawing below reads both from fields.
		ImageView imageViewChangeColorText = (ImageView) findViewById(R.id.imageViewChangeColorText);
		ImageView imageViewChangeColorIcon = (ImageView) findViewById(R.id.imageViewChangeColorIcon);

		// The label text comes from string resources, so it follows the device language.
		String textChangeColor = getString(R.string.change_color);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textChangeColor, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_TEXT);
		imageViewChangeColorText.setImageBitmap(bitmapText);

		// The icon is a single character drawn with the change color icon style and its typeface.
		String iconChangeColor = ".";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconChangeColor, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CHANGE_COLOR_ICON);
		imageViewChangeColorIcon.setImageBitmap(bitmapIcon);
	}

	// /////////////////////////////////////////////////////////
	// setClearLogsLayout
	// /////////////////////////////////////////////////////////
	public void setClearLogsLayout() {

		ImageView imageViewClearLogText = (ImageView) findViewById(R.id.imageViewClearLogText);
		ImageView imageViewClearLogIcon = (ImageView) findViewById(R.id.imageViewClearLogIcon);

		// Same pattern as setChangeColorLayout: a resource label drawn with the text style, then
		// one icon character with the icon style.
		String textClearLog = getString(R.string.clear_min_max);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textClearLog, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_TEXT);
		imageViewClearLogText.setImageBitmap(bitmapText);

		// Icon character drawn with the clear min max icon style.
		String iconClearLogs = "4";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconClearLogs, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_CLEAR_MIN_MAX_ICON);
		imageViewClearLogIcon.setImageBitmap(bitmapIcon);
	}

	// /////////////////////////////////////////////////////////
	// setTutorialLayout
	// /////////////////////////////////////////////////////////
	public void setTutorialLayout() {

		ImageView imageViewTutorialText = (ImageView) findViewById(R.id.imageViewTutorialText);
		ImageView imageViewTutorialIcon = (ImageView) findViewById(R.id.imageViewTutorialIcon);

		// Tutorial label from string resources, drawn with the tutorial text style.
		String textTutorial = getString(R.string.tutorial);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textTutorial, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_TEXT);
		imageViewTutorialText.setImageBitmap(bitmapText);

		// Icon character drawn with the tutorial icon style.
		String iconTutorial = "8";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconTutorial, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_TUTORIAL_ICON);
		imageViewTutorialIcon.setImageBitmap(bitmapIcon);
	}
	
	// /////////////////////////////////////////////////////////
	// setILikeAppLayout
	// /////////////////////////////////////////////////////////
	public void setILikeAppLayout() {

		ImageView imageViewILikeAppText = (ImageView) findViewById(R.id.imageViewILikeAppText);
		ImageView imageViewILikeAppIcon = (ImageView) findViewById(R.id.imageViewILikeAppIcon);

		// The local keeps the name textNotification but holds the i_like_app string.
		String textNotification = getString(R.string.i_like_app);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textNotification, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_TEXT);
		imageViewILikeAppText.setImageBitmap(bitmapText);

		String iconILikeApp = "5";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconILikeApp, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_ICON);
		imageViewILikeAppIcon.setImageBitmap(bitmapIcon);
	}

	// /////////////////////////////////////////////////////////
	// setOtherAppLayout
	// /////////////////////////////////////////////////////////
	public void setOtherAppLayout() {

		ImageView imageViewOtherAppText = (ImageView) findViewById(R.id.imageViewOtherAppText);
		ImageView imageViewOtherAppIcon = (ImageView) findViewById(R.id.imageViewOtherAppIcon);

		// Other apps label from string resources, drawn with its text style.
		String textOtherApps = getString(R.string.other_apps);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textOtherApps, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_TEXT);
		imageViewOtherAppText.setImageBitmap(bitmapText);

		// Icon character drawn with the other apps icon style.
		String iconOtherApps = "9";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconOtherApps, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_OTHER_APPS_ICON);
		imageViewOtherAppIcon.setImageBitmap(bitmapIcon);
	}

	// /////////////////////////////////////////////////////////
	// setBuyProLayout
	// /////////////////////////////////////////////////////////
	public void setBuyProLayout() {

		ImageView imageViewBuyProText = (ImageView) findViewById(R.id.imageViewBuyProText);
		ImageView imageViewBuyProIcon = (ImageView) findViewById(R.id.imageViewBuyProIcon);

		// Drawn in every version; manageBuyPro hides the whole row afterwards in the pro version.
		String textBuyPro = getString(R.string.buy_pro);

		Bitmap bitmapText = Helper.getBitmapFromText(getApplicationContext(), textBuyPro, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_TEXT);
		imageViewBuyProText.setImageBitmap(bitmapText);

		// Icon character drawn with the buy pro icon style.
		String iconBuyPro = "3";

		Bitmap bitmapIcon = Helper.getBitmapFromText(getApplicationContext(), iconBuyPro, mainColor, glowColor, baseColor, hashtableItemStyle,
				Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_BUY_PRO_ICON);
		imageViewBuyProIcon.setImageBitmap(bitmapIcon);
	}

	private void bindToNotificationServiceService() {

		// The intent names NotificationService by class, so the bind targets this app's own
		// service.
		Intent intent_NotificationService = new Intent(this, NotificationService.class);
		boolean isServiceBinded = false;

		try {
			// Flags 0 means no auto-create: the call does not start the service, and
			// onServiceConnected only arrives while the service is running, for example after the
			// notification toggle started it.
			isServiceBinded = bindService(intent_NotificationService, serviceConnection, 0);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		// Logs whether the bind request was accepted; the value stays false when bindService
		// returned false or threw.
		Log.d(Constants.LOG_TAG, "bindToNotificationServiceService --*-*-*-* -*-*- *-*-* -*- isServiceBinded=" + isServiceBinded);
	}

	/**
	 * The platform calls this the first time showDialog is used with a given id on this activity,
	 * and reuses the dialog returned for later calls.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog mDialog_INFO = null;

		// DIALOG_BUY_PRO and DIALOG_INFO share the info dialog built by ThermometerActivity. Any
		// other id returns null.
		switch (id) {
			case ThermometerActivity.DIALOG_BUY_PRO:
			case ThermometerActivity.DIALOG_INFO:
				mDialog_INFO = ThermometerActivity.getDIALOG_INFO(this);
				break;

			default:
				mDialog_INFO = null;
		}
		return mDialog_INFO;
	}

	/**
	 * Connection shared by every bind request from this activity and released in onDestroy; its
	 * callbacks run on the main thread, the same thread as the click handler that reads
	 * notificationService.
	 */
	public ServiceConnection serviceConnection = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			Log.d(Constants.LOG_TAG, "onServiceDisconnected()");

			// Called when the connection to a running service is lost unexpectedly, not on a
			// normal unbind; clearing the field makes the next disable tap log instead of calling
			// a dead instance.
			notificationService = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(Constants.LOG_TAG, "onServiceConnected()");

			// The binder is cast to NotificationService.LocalBinder, so the service must hand back
			// that type; getService then gives direct access to the running instance for
			// killService.
			notificationService = ((NotificationService.LocalBinder) service).getService();
		}
	};

	@Override
	protected void onDestroy() {
		// Releases the connection registered by bindToNotificationServiceService before the
		// activity is torn down.
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		// The widget refresh waits until the user leaves the screen, so several unit toggles in a
		// row lead to one refresh per pause rather than one per tap.
		if (isWidgetRefreshNeeded) {
			WidgetHelper.refreshAllWidgets(getApplicationContext());
		}

		super.onPause();
	}

	/**
	 * Holds one palette entry's main, glow and base colors. The fields are read directly by
	 * manageChangeColor and the widget configure screen.
	 */
	public static class ColorContainer {

		/**
		 * Colors are plain ints, in the same form passed to the Constants.setApplication*Color
		 * methods.
		 */
		public int mainColor;
		public int glowColor;
		public int baseColor;
		
		/**
		 * The argument order is main, glow, base, the order the palette array entries use.
		 */
		public ColorContainer(int mainColor,int glowColor,int baseColor)
		{
			this.mainColor = mainColor;
			this.glowColor = glowColor;
			this.baseColor = baseColor;
		}
	}

}
