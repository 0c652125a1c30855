/*
 * Runs the main thermometer screen. It reads the ambient temperature and humidity sensors, draws
 * the temperature and its decorations as glowing text bitmaps, and opens detail and settings
 * screens. onCreate does one-time setup: the notification service, a first-run timestamp and,
 * outside the pro build, a banner ad. onResume reloads colors and views, fills the style table for
 * the current orientation, draws placeholder bitmaps and then registers the sensor listeners;
 * onPause unregisters them. The listeners share textTemperature, textHumidity, the color fields
 * and hashtableItemStyle with the rest of the class, so the style table must be filled before any
 * listener draws.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.widget.WidgetHelper;

import java.util.Hashtable;

public class ThermometerActivity extends ActivityAbstractAds {

	/**
	 * Colors passed to every Helper bitmap call; they are reloaded from Constants in each
	 * onResume, so a change made on the settings screen shows once the user returns here.
	 */
	int mainColor;
	int glowColor;
	int baseColor;

	/**
	 * View references looked up again in each onResume rather than once in onCreate; the listeners
	 * and touch handlers use whatever these hold at the time.
	 */
	ImageView imageViewDetailActivity;
	ImageView imageViewSettingsActivity;
	ImageView imageViewTemperatureIcon;
	ImageView imageViewTemperatureValue;
	ImageView imageViewSmallDegreeType;

	LinearLayout linearLayoutContainer;

	/**
	 * Maps a style id from Constants to the size, position, typeface and glow used to draw one
	 * screen item. The Helper drawing calls look up their style by the id they are given, so an id
	 * must be filled here before it is drawn. Each fill uses put, which replaces the old entry, so
	 * the table always matches the latest orientation.
	 */
	Hashtable<Integer, BitmapItemStyle> hashtableItemStyle = new Hashtable<Integer, BitmapItemStyle>();

	/**
	 * Assigned in onResume and used by onPause to unregister, so it relies on onResume having run
	 * first, which the activity lifecycle provides.
	 */
	SensorManager mySensorManager;

	SharedPreferences sharedPreferences;
	SharedPreferences.Editor sharedPreferencesEditor;

	/**
	 * Last displayed temperature and humidity as text, handed to the detail screen. They hold "-1"
	 * when the device lacks the sensor, and null before any reading arrives.
	 */
	String textTemperature;
	String textHumidity;

	/**
	 * Ids understood by onCreateDialog; both currently build the same dialog.
	 */
	public static final int DIALOG_BUY_PRO = 1;
	public static final int DIALOG_INFO = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(Constants.LOG_TAG, "Thermometer onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.thermometer_activity);

		// Opened before anything else in onCreate because the notification flag just below is read
		// from this store.
		sharedPreferences = getSharedPreferences(
				Constants.SHARED_PREFS_NAME, Activity.MODE_PRIVATE);

		WidgetHelper.clearLogsJustOnce(getApplicationContext());

		// The notification default is true whichever branch runs, so without a stored value the
		// notification service starts.
		boolean defaultNotificationStatus;
		if (Constants.isProVersion(getApplicationContext())) {
			defaultNotificationStatus = true;
		} else {
			defaultNotificationStatus = true;
		}

		boolean isNotificationEnabled = sharedPreferences.getBoolean(
				Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED,
				defaultNotificationStatus);

		// When enabled, the service is started by an intent action from Constants, limited to this
		// app's own package, and the notification bar is then refreshed from this activity.
		if (isNotificationEnabled) 
		{
			startService(new Intent(
					Constants
							.getACTION_STRING_NOTIFICATION_SERVICE(getApplicationContext())).setPackage(getPackageName()));

			NotificationService.refreshNotificationBar(this);
		}

		sharedPreferences = getSharedPreferences(
				Constants.SHARED_PREFS_NAME, Activity.MODE_PRIVATE);
		sharedPreferencesEditor = sharedPreferences.edit();

		// Only on the very first launch: records the current time under the log-time key and
		// clears the flag, so later launches keep the first timestamp.
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		if (isFirstRun) {

			sharedPreferencesEditor.putLong(
					Constants.SHARED_PREF_KEY_LOG_TIME_MILLIS,
					System.currentTimeMillis());
			sharedPreferencesEditor.putBoolean("isFirstRun", false);
			// commit writes synchronously, so the flag is stored before the ad setup below runs.
			sharedPreferencesEditor.commit();
		}

		// The banner container starts hidden and only becomes visible from onAdLoaded, so a failed
		// or slow ad never leaves an empty strip on screen.
		if (!Constants.isProVersion(getApplicationContext())) 
		{
			linearLayoutContainer = (LinearLayout) findViewById(R.id.linearLayoutBannerContainer);
			linearLayoutContainer.setVisibility(LinearLayout.GONE);

			AdView adView = (AdView) this.findViewById(R.id.adsBanner);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.d(Constants.LOG_TAG, "Thermometer onAdLoaded");

					linearLayoutContainer.setVisibility(LinearLayout.VISIBLE);
				}

				// Nothing is done on failure, so the container stays GONE.
				@Override
				public void onAdFailedToLoad(int errorcode) 
				{

				}
			});

			// Ad setup is handed to the superclass and to Helper.manageAds, which also receives
			// the container so it can change its visibility.
			initComponentsAdsRelated_PLAYSERVICES(adView);

			Helper.manageAds(ThermometerActivity.this, adView,
					linearLayoutContainer);
		}
	}

	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case DIALOG_BUY_PRO:

        	dialog = getDIALOG_INFO(ThermometerActivity.this);

            break;
        case DIALOG_INFO:

        	dialog = getDIALOG_INFO(ThermometerActivity.this);

            break;
        }

        return dialog;
    }

	/**
	 * Static so other screens can show the same dialog; context must be an Activity for the cancel
	 * button to hide the banner. The positive button opens the store page for the pro package
	 * through an ACTION_VIEW intent, while the cancel button hides this screen's banner container.
	 */
	public static Dialog getDIALOG_INFO(final Context context) 
	{
		LayoutInflater factory = LayoutInflater.from(context);
	    // The dialog body comes entirely from the inflated layout, with no root view passed.
	    final View aboutView = factory.inflate(R.layout.buy_pro_dialog, null);
	    
	    return new AlertDialog.Builder(context)
	    .setIcon(android.R.drawable.ic_dialog_info)
	    .setView(aboutView)
	    .setPositiveButton(R.string.buy_now, new DialogInterface.OnClickListener() 
	    {

	        public void onClick(DialogInterface dialog, int whichButton) 
	    	{
	        	
	    		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixvadex.thermometer.digital.pro")));
	        }
	    })
	    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() 
	    {

	        public void onClick(DialogInterface dialog, int which) 
	        {
	    		// The cast and lookup can fail when context is not an Activity or the layout has
	    		// no banner container. The try block catches this, so cancelling still closes the
	    		// dialog.
	    		try
				{
					LinearLayout linearLayoutContainer = (LinearLayout) ((Activity)context).findViewById(R.id.linearLayoutBannerContainer);
					linearLayoutContainer.setVisibility(LinearLayout.GONE);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
	        }
	    })
	    .create();
	}

	/**
	 * Registered in onResume. Each reading is converted to the chosen unit, truncated to a whole
	 * number, drawn into the temperature view and recorded in the stored statistics.
	 */
	private final SensorEventListener AmbientTemperatureSensorListener = new SensorEventListener() 
	{
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}

		public void onSensorChanged(SensorEvent event) 
		{
            if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) 
            {
            	// The unit preference is read on every event, so a change takes effect with the
            	// next reading. The default is Celsius.
            	boolean isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
    			
    			if(isCelcius)
    			{
    				// The cast truncates toward zero: 22.9 shows as 22 and -3.7 as -3.
    				textTemperature = String.valueOf((int) event.values[0]);
    			}
    			else
    			{
    				// Helper converts first and the result is truncated afterwards, so the
    				// Fahrenheit figure is not the truncated Celsius figure converted.
    				int valueFahrenheit = (int) Helper.convertCelciusToFahrenheit(event.values[0]);
    				
    				textTemperature = String.valueOf(valueFahrenheit);
    			}

            	// Drawn with the temperature value style filled in onResume, which registered this
            	// listener only after filling the table.
            	Bitmap bitmapCompounded = Helper.getBitmapFromText(getApplicationContext(), textTemperature, mainColor, glowColor, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE);
				imageViewTemperatureValue.setImageBitmap(bitmapCompounded);
				
				// Statistics always receive the truncated Celsius value, whatever unit is shown.
				// For example, a 21.6 reading stores 21 even in Fahrenheit mode.
				Helper.setMinAverageMaxIntoSharedPreferences(getApplicationContext(), Constants.TYPE_TEMPERATURE, (int) event.values[0]);
            }
		}
	};
	
	/**
	 * Keeps only the latest humidity as text for the detail screen and records it in the stored
	 * statistics; nothing on this screen draws it.
	 */
	private final SensorEventListener AmbientHumiditySensorListener = new SensorEventListener() 
	{
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}

		public void onSensorChanged(SensorEvent event) 
		{
            if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) 
            {
            	textHumidity = String.valueOf((int) event.values[0]);

				Helper.setMinAverageMaxIntoSharedPreferences(getApplicationContext(), Constants.TYPE_HUMIDITY, (int) event.values[0]);
            }
		}
	};

	/**
	 * Both listeners are removed before the superclass runs, so no sensor event redraws views
	 * while the activity is paused.
	 */
	@Override
	protected void onPause() {
		mySensorManager.unregisterListener(AmbientTemperatureSensorListener);
		mySensorManager.unregisterListener(AmbientHumiditySensorListener);

		super.onPause();
	}

	/**
	 * Everything here runs on every resume, including after a rotation recreates the activity, so
	 * the bitmaps are sized for the current orientation.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		mainColor = Constants.getApplicationMainColor(getApplicationContext());
		glowColor = Constants.getApplicationGlowColor(getApplicationContext());
		baseColor = Constants.getApplicationBaseColor(getApplicationContext());

		imageViewDetailActivity = (ImageView) findViewById(R.id.imageViewDetailActivity);
		imageViewSettingsActivity = (ImageView) findViewById(R.id.imageViewSettingsActivity);
		imageViewTemperatureIcon = (ImageView) findViewById(R.id.imageViewTemperatureIcon);
		imageViewTemperatureValue = (ImageView) findViewById(R.id.imageViewTemperatureValue);
		imageViewSmallDegreeType = (ImageView) findViewById(R.id.imageViewSmallDegreeType);

		// Must run before any Helper drawing call below and before the listeners are registered,
		// because all of them look up styles in this table.
		fillItemStyleHashtable(getApplicationContext());

		// Placeholder shown until the first temperature event arrives; it stays if no event ever
		// comes.
		String temperatureValue = "00";
		
		Bitmap bitmapCompounded = Helper.getBitmapFromText(getApplicationContext(), temperatureValue, mainColor, glowColor, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE);
		imageViewTemperatureValue.setImageBitmap(bitmapCompounded);
		
		// One character drawn with the detail button style; a pressed and an unpressed bitmap are
		// both built once so the touch handler only swaps images.
		String stringDetailActivity = "<";
		final Bitmap bitmapDetailActivityUnpressed = Helper.getBitmapFromTextForMainActivityIcons(getApplicationContext(), stringDetailActivity, mainColor, glowColor, false, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_DETAIL_ACTIVITY);
		final Bitmap bitmapDetailActivityPressed = Helper.getBitmapFromTextForMainActivityIcons(getApplicationContext(), stringDetailActivity, mainColor, glowColor, true, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_DETAIL_ACTIVITY);
		imageViewDetailActivity.setImageBitmap(bitmapDetailActivityUnpressed);

		imageViewDetailActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// Passes the current text values, which can be "-1" when no sensor exists or null
				// before the first reading.
				Intent intentDetailActivity = new Intent(ThermometerActivity.this, ThermometerDetailActivity.class);
				intentDetailActivity.putExtra(Constants.INTENT_KEY_TEMPERATURE_VALUE, textTemperature);
				intentDetailActivity.putExtra(Constants.INTENT_KEY_HUMIDITY_VALUE, textHumidity);
				startActivity(intentDetailActivity);
			}
		});
		// Swaps to the pressed image on DOWN and back on UP. Returning false leaves the event
		// unconsumed, so the click listener above still fires.
		imageViewDetailActivity.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					imageViewDetailActivity.setImageBitmap(bitmapDetailActivityUnpressed);
				}
				else if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					imageViewDetailActivity.setImageBitmap(bitmapDetailActivityPressed);
				}
				
				return false;
			}
		});
		
		// Same pressed and unpressed scheme as the detail button, using the settings style.
		String stringSettingsActivity = "=";
		final Bitmap bitmapSettingsActivityUnpressed = Helper.getBitmapFromTextForMainActivityIcons(getApplicationContext(), stringSettingsActivity, mainColor, glowColor, false, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SETTINGS);
		final Bitmap bitmapSettingsActivityPressed = Helper.getBitmapFromTextForMainActivityIcons(getApplicationContext(), stringSettingsActivity, mainColor, glowColor, true, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SETTINGS);
		imageViewSettingsActivity.setImageBitmap(bitmapSettingsActivityUnpressed);

		imageViewSettingsActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				Intent intentSettings = new Intent(ThermometerActivity.this, SettingsActivity.class);
				startActivity(intentSettings);
			}
		});
		imageViewSettingsActivity.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					imageViewSettingsActivity.setImageBitmap(bitmapSettingsActivityUnpressed);
				}
				else if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					imageViewSettingsActivity.setImageBitmap(bitmapSettingsActivityPressed);
				}
				
				return false;
			}
		});

		// The icon and unit bitmaps are drawn once per resume; unlike the value bitmap, sensor
		// events do not redraw them.
		String stringTemperatureIcon = "0";
		Bitmap bitmapTemperatureIcon = Helper.getBitmapFromText(getApplicationContext(), stringTemperatureIcon, mainColor, glowColor, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_ICON);
		imageViewTemperatureIcon.setImageBitmap(bitmapTemperatureIcon);

		String stringSmallDegreeType;
		
		// Same preference and default as the temperature listener, so the unit label and the drawn
		// number stay in step.
		boolean isCelcius = sharedPreferences.getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
		
		if(isCelcius)
		{
			stringSmallDegreeType = " 'C";
		}
		else
		{
			stringSmallDegreeType = " 'F";
		}
		
		Bitmap bitmapSmallDegreeType = Helper.getBitmapFromText(getApplicationContext(), stringSmallDegreeType, mainColor, glowColor, baseColor, hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SMALL_DEGREE_TYPE);
		imageViewSmallDegreeType.setImageBitmap(bitmapSmallDegreeType);

		mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		// getDefaultSensor returns null when the device has no such sensor. The listener is then
		// not registered and the text is set to "-1" for the detail screen.
		Sensor AmbientTemperatureSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);

		if (AmbientTemperatureSensor != null) 
		{
			// Registration comes last so the first event finds the views and styles already set
			// up.
			mySensorManager.registerListener(AmbientTemperatureSensorListener,
					AmbientTemperatureSensor, SensorManager.SENSOR_DELAY_NORMAL);
		} else 
		{
			textTemperature = "-1";
		}

		// Same pattern for humidity: register if present, otherwise store "-1".
		Sensor AmbientHumiditySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);

		if (AmbientHumiditySensor != null) 
		{
			mySensorManager.registerListener(AmbientHumiditySensorListener,
					AmbientHumiditySensor, SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			textHumidity = "-1";
		}
	}

	/**
	 * The orientation is read from the current configuration on each call, so after rotation the
	 * table is refilled with the other layout's sizes.
	 */
	private void fillItemStyleHashtable(Context mContext)
	{
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			fillItemStyleHashtableForPortraitOrientation(mContext);
		}
		else
		{
			fillItemStyleHashtableForLandscapeOrientation(mContext);
		}
	}

	/**
	 * Portrait sizes, in dp-like units that getScaledValue turns into pixels. Each of the five
	 * items gets bitmap size, text origin, text size, adjustments, alignment, typeface asset name,
	 * glow radius and whether a base layer is needed, all then copied into one BitmapItemStyle.
	 */
	private void fillItemStyleHashtableForPortraitOrientation(final Context mContext)
	{
		int mainScreenSettingsBitmapWidth = getScaledValue(mContext, 90);
		int mainScreenSettingsBitmapHeight = getScaledValue(mContext, 90);
		int mainScreenSettingsTextSize = getScaledValue(mContext, 90);
		// The text origin is a fraction of the already-scaled bitmap size. At density 2 the 90
		// becomes 180, so X is (int)(180/1.7) = 105 and Y is (int)(180/1.6) = 112.
		int mainScreenSettingsTextX = (int) (mainScreenSettingsBitmapWidth/1.7); 
		int mainScreenSettingsTextY = (int) (mainScreenSettingsBitmapHeight/1.6);
		int mainScreenSettingsSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenSettingsSensitiveAdjustmentY = getScaledValue(mContext, 0);
		// Negative values pass through getScaledValue too. At density 2 this gives (int)(-20 +
		// 0.5) = -19, because the cast truncates toward zero.
		int mainScreenSettingsAdditionalTextSize = getScaledValue(mContext, -10);
		Align mainScreenSettingsTextAlign = Paint.Align.CENTER;
		String mainScreenSettingsTypeface = "IxvadexIcon.ttf";
		int mainScreenSettingsGlowRadius = 30;

		int mainScreenDetailActivityBitmapWidth = getScaledValue(mContext, 90);
		int mainScreenDetailActivityBitmapHeight = getScaledValue(mContext, 90);
		int mainScreenDetailActivityTextSize = getScaledValue(mContext, 90);
		int mainScreenDetailActivityTextX = (int) (mainScreenDetailActivityBitmapWidth/1.7); 
		int mainScreenDetailActivityTextY = (int) (mainScreenDetailActivityBitmapHeight/1.6);
		int mainScreenDetailActivitySensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenDetailActivitySensitiveAdjustmentY = getScaledValue(mContext, 0);
		int mainScreenDetailActivityAdditionalTextSize = getScaledValue(mContext, -10);
		Align mainScreenDetailActivityTextAlign = Paint.Align.CENTER;
		String mainScreenDetailActivityTypeface = "IxvadexIcon.ttf";
		int mainScreenDetailActivityGlowRadius = 30;
		
		// The icon bitmap is larger than its text size (240 against 150), with a further 40 added
		// through the additional text size and a downward adjustment of 20.
		int mainScreenTemperatureIconBitmapWidth = getScaledValue(mContext, 240);
		int mainScreenTemperatureIconBitmapHeight = getScaledValue(mContext, 240);
		int mainScreenTemperatureIconTextSize = getScaledValue(mContext, 150);
		int mainScreenTemperatureIconTextX = (int) (mainScreenTemperatureIconBitmapWidth/1.7);
		int mainScreenTemperatureIconTextY = (int) (mainScreenTemperatureIconBitmapHeight/1.7);
		int mainScreenTemperatureIconSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenTemperatureIconSensitiveAdjustmentY = getScaledValue(mContext, 20);
		int mainScreenTemperatureIconAdditionalTextSize = getScaledValue(mContext, 40);
		Align mainScreenTemperatureIconTextAlign = Paint.Align.CENTER;
		String mainScreenTemperatureIconTypeface = "IxvadexIcon.ttf";
		int mainScreenTemperatureIconGlowRadius = 60;
		
		// The value bitmap is wider than tall, and unlike the icons it uses the second typeface
		// asset and a base layer.
		int mainScreenTemperatureValueBitmapWidth = getScaledValue(mContext, 250);
		int mainScreenTemperatureValueBitmapHeight = getScaledValue(mContext, 200);
		int mainScreenTemperatureValueTextSize = getScaledValue(mContext, 120);
		int mainScreenTemperatureValueTextX = (int) (mainScreenTemperatureValueBitmapWidth/1.7); 
		int mainScreenTemperatureValueTextY = (int) (mainScreenTemperatureValueBitmapHeight/1.7);
		int mainScreenTemperatureValueSensitiveAdjustmentX = getScaledValue(mContext, 5);
		int mainScreenTemperatureValueSensitiveAdjustmentY = getScaledValue(mContext, 10);
		int mainScreenTemperatureValueAdditionalTextSize = getScaledValue(mContext, 15);
		Align mainScreenTemperatureValueTextAlign = Paint.Align.CENTER;
		String mainScreenTemperatureValueTypeface = "ixvadex_digital.ttf";
		int mainScreenTemperatureValueGlowRadius = 75;
		
		int mainScreenSmallDegreeTypeBitmapWidth = getScaledValue(mContext, 110);
		int mainScreenSmallDegreeTypeBitmapHeight = getScaledValue(mContext, 180);
		int mainScreenSmallDegreeTypeTextSize = getScaledValue(mContext, 60);
		// Divisors of 1.9 and 1.35 push the unit label right of center and low in its tall bitmap:
		// at density 1 the 110×180 box gives X = 57 and Y = 133.
		int mainScreenSmallDegreeTypeTextX = (int) (mainScreenSmallDegreeTypeBitmapWidth/1.9); 
		int mainScreenSmallDegreeTypeTextY = (int) (mainScreenSmallDegreeTypeBitmapHeight/1.35);
		int mainScreenSmallDegreeTypeSensitiveAdjustmentX = getScaledValue(mContext, -10);
		// Negative adjustments move the unit label left and up from that origin by 10 and 55
		// before scaling.
		int mainScreenSmallDegreeTypeSensitiveAdjustmentY = getScaledValue(mContext, -55);
		int mainScreenSmallDegreeTypeAdditionalTextSize = getScaledValue(mContext, 15);
		Align mainScreenSmallDegreeTypeTextAlign = Paint.Align.CENTER;
		String mainScreenSmallDegreeTypeTypeface = "ixvadex_digital.ttf";
		int mainScreenSmallDegreeTypeGlowRadius = 50;
		
		// A fresh object is created before each put, so every id gets its own style instance;
		// reusing one object would leave all keys pointing at the last item's values.
		BitmapItemStyle bitmapItemStyle;

		bitmapItemStyle = new BitmapItemStyle();

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenSettingsBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenSettingsBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenSettingsTextX);
		bitmapItemStyle.setTextY(mainScreenSettingsTextY);
		bitmapItemStyle.setTextAlign(mainScreenSettingsTextAlign);
		bitmapItemStyle.setTypeface(mainScreenSettingsTypeface);
		bitmapItemStyle.setTextSize(mainScreenSettingsTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenSettingsSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenSettingsSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenSettingsAdditionalTextSize);
		// The two buttons and the icon are drawn without a base layer, while the value and unit
		// label set it to true.
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenSettingsGlowRadius);
		// put replaces any entry left from an earlier resume under the same id.
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SETTINGS, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenDetailActivityBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenDetailActivityBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenDetailActivityTextX);
		bitmapItemStyle.setTextY(mainScreenDetailActivityTextY);
		bitmapItemStyle.setTextAlign(mainScreenDetailActivityTextAlign);
		bitmapItemStyle.setTypeface(mainScreenDetailActivityTypeface);
		bitmapItemStyle.setTextSize(mainScreenDetailActivityTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenDetailActivitySensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenDetailActivitySensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenDetailActivityAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenDetailActivityGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_DETAIL_ACTIVITY, bitmapItemStyle);
		
		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenTemperatureIconBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenTemperatureIconBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenTemperatureIconTextX);
		bitmapItemStyle.setTextY(mainScreenTemperatureIconTextY);
		bitmapItemStyle.setTextAlign(mainScreenTemperatureIconTextAlign);
		bitmapItemStyle.setTypeface(mainScreenTemperatureIconTypeface);
		bitmapItemStyle.setTextSize(mainScreenTemperatureIconTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenTemperatureIconSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenTemperatureIconSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenTemperatureIconAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenTemperatureIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_ICON, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenTemperatureValueBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenTemperatureValueBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenTemperatureValueTextX);
		bitmapItemStyle.setTextY(mainScreenTemperatureValueTextY);
		bitmapItemStyle.setTextAlign(mainScreenTemperatureValueTextAlign);
		bitmapItemStyle.setTypeface(mainScreenTemperatureValueTypeface);
		bitmapItemStyle.setTextSize(mainScreenTemperatureValueTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenTemperatureValueSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenTemperatureValueSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenTemperatureValueAdditionalTextSize);
		// The base flag is on for the temperature value so Helper draws its base layer together
		// with the glowing text.
		bitmapItemStyle.setBaseNeeded(true);
		bitmapItemStyle.setGlowRadius(mainScreenTemperatureValueGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenSmallDegreeTypeBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenSmallDegreeTypeBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenSmallDegreeTypeTextX);
		bitmapItemStyle.setTextY(mainScreenSmallDegreeTypeTextY);
		bitmapItemStyle.setTextAlign(mainScreenSmallDegreeTypeTextAlign);
		bitmapItemStyle.setTypeface(mainScreenSmallDegreeTypeTypeface);
		bitmapItemStyle.setTextSize(mainScreenSmallDegreeTypeTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenSmallDegreeTypeSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenSmallDegreeTypeSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenSmallDegreeTypeAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(true);
		bitmapItemStyle.setGlowRadius(mainScreenSmallDegreeTypeGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SMALL_DEGREE_TYPE, bitmapItemStyle);
		
	}

	/**
	 * Landscape counterpart of the portrait fill, with the same ids and structure. The buttons
	 * shrink to 75, while the value bitmap widens to 350×240, and some text sizes and adjustments
	 * differ.
	 */
	private void fillItemStyleHashtableForLandscapeOrientation(final Context mContext)
	{
		// The bitmap is 75 but the text size stays 90, with a +5 additional size here against -10
		// in portrait.
		int mainScreenSettingsBitmapWidth = getScaledValue(mContext, 75);
		int mainScreenSettingsBitmapHeight = getScaledValue(mContext, 75);
		int mainScreenSettingsTextSize = getScaledValue(mContext, 90);
		int mainScreenSettingsTextX = (int) (mainScreenSettingsBitmapWidth/1.7); 
		int mainScreenSettingsTextY = (int) (mainScreenSettingsBitmapHeight/1.6);
		int mainScreenSettingsSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenSettingsSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int mainScreenSettingsAdditionalTextSize = getScaledValue(mContext, 5);
		Align mainScreenSettingsTextAlign = Paint.Align.CENTER;
		String mainScreenSettingsTypeface = "IxvadexIcon.ttf";
		int mainScreenSettingsGlowRadius = 30;

		int mainScreenDetailActivityBitmapWidth = getScaledValue(mContext, 75);
		int mainScreenDetailActivityBitmapHeight = getScaledValue(mContext, 75);
		int mainScreenDetailActivityTextSize = getScaledValue(mContext, 90);
		int mainScreenDetailActivityTextX = (int) (mainScreenDetailActivityBitmapWidth/1.7); 
		int mainScreenDetailActivityTextY = (int) (mainScreenDetailActivityBitmapHeight/1.6);
		int mainScreenDetailActivitySensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenDetailActivitySensitiveAdjustmentY = getScaledValue(mContext, 0);
		int mainScreenDetailActivityAdditionalTextSize = getScaledValue(mContext, 5);
		Align mainScreenDetailActivityTextAlign = Paint.Align.CENTER;
		String mainScreenDetailActivityTypeface = "IxvadexIcon.ttf";
		int mainScreenDetailActivityGlowRadius = 30;
		
		int mainScreenTemperatureIconBitmapWidth = getScaledValue(mContext, 180);
		int mainScreenTemperatureIconBitmapHeight = getScaledValue(mContext, 240);
		int mainScreenTemperatureIconTextSize = getScaledValue(mContext, 150);
		int mainScreenTemperatureIconTextX = (int) (mainScreenTemperatureIconBitmapWidth/1.7);
		int mainScreenTemperatureIconTextY = (int) (mainScreenTemperatureIconBitmapHeight/1.7);
		int mainScreenTemperatureIconSensitiveAdjustmentX = getScaledValue(mContext, 25);
		int mainScreenTemperatureIconSensitiveAdjustmentY = getScaledValue(mContext, 15);
		int mainScreenTemperatureIconAdditionalTextSize = getScaledValue(mContext, 60);
		Align mainScreenTemperatureIconTextAlign = Paint.Align.CENTER;
		String mainScreenTemperatureIconTypeface = "IxvadexIcon.ttf";
		int mainScreenTemperatureIconGlowRadius = 60;
		
		// A wider value bitmap, with the X adjustment dropped to 0 and the additional size raised
		// to 30.
		int mainScreenTemperatureValueBitmapWidth = getScaledValue(mContext, 350);
		int mainScreenTemperatureValueBitmapHeight = getScaledValue(mContext, 240);
		int mainScreenTemperatureValueTextSize = getScaledValue(mContext, 120);
		int mainScreenTemperatureValueTextX = (int) (mainScreenTemperatureValueBitmapWidth/1.7); 
		int mainScreenTemperatureValueTextY = (int) (mainScreenTemperatureValueBitmapHeight/1.7);
		int mainScreenTemperatureValueSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int mainScreenTemperatureValueSensitiveAdjustmentY = getScaledValue(mContext, 10);
		int mainScreenTemperatureValueAdditionalTextSize = getScaledValue(mContext, 30);
		Align mainScreenTemperatureValueTextAlign = Paint.Align.CENTER;
		String mainScreenTemperatureValueTypeface = "ixvadex_digital.ttf";
		int mainScreenTemperatureValueGlowRadius = 75;
		
		int mainScreenSmallDegreeTypeBitmapWidth = getScaledValue(mContext, 120);
		int mainScreenSmallDegreeTypeBitmapHeight = getScaledValue(mContext, 240);
		int mainScreenSmallDegreeTypeTextSize = getScaledValue(mContext, 60);
		int mainScreenSmallDegreeTypeTextX = (int) (mainScreenSmallDegreeTypeBitmapWidth/1.9); 
		int mainScreenSmallDegreeTypeTextY = (int) (mainScreenSmallDegreeTypeBitmapHeight/1.35);
		// The label is moved further left and up than in portrait (-20, -65) to fit the 120×240
		// box.
		int mainScreenSmallDegreeTypeSensitiveAdjustmentX = getScaledValue(mContext, -20);
		int mainScreenSmallDegreeTypeSensitiveAdjustmentY = getScaledValue(mContext, -65);
		int mainScreenSmallDegreeTypeAdditionalTextSize = getScaledValue(mContext, 20);
		Align mainScreenSmallDegreeTypeTextAlign = Paint.Align.CENTER;
		String mainScreenSmallDegreeTypeTypeface = "ixvadex_digital.ttf";
		int mainScreenSmallDegreeTypeGlowRadius = 50;
		
		BitmapItemStyle bitmapItemStyle;

		bitmapItemStyle = new BitmapItemStyle();

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenSettingsBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenSettingsBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenSettingsTextX);
		bitmapItemStyle.setTextY(mainScreenSettingsTextY);
		bitmapItemStyle.setTextAlign(mainScreenSettingsTextAlign);
		bitmapItemStyle.setTypeface(mainScreenSettingsTypeface);
		bitmapItemStyle.setTextSize(mainScreenSettingsTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenSettingsSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenSettingsSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenSettingsAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenSettingsGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SETTINGS, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenDetailActivityBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenDetailActivityBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenDetailActivityTextX);
		bitmapItemStyle.setTextY(mainScreenDetailActivityTextY);
		bitmapItemStyle.setTextAlign(mainScreenDetailActivityTextAlign);
		bitmapItemStyle.setTypeface(mainScreenDetailActivityTypeface);
		bitmapItemStyle.setTextSize(mainScreenDetailActivityTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenDetailActivitySensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenDetailActivitySensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenDetailActivityAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenDetailActivityGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_DETAIL_ACTIVITY, bitmapItemStyle);
		
		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenTemperatureIconBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenTemperatureIconBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenTemperatureIconTextX);
		bitmapItemStyle.setTextY(mainScreenTemperatureIconTextY);
		bitmapItemStyle.setTextAlign(mainScreenTemperatureIconTextAlign);
		bitmapItemStyle.setTypeface(mainScreenTemperatureIconTypeface);
		bitmapItemStyle.setTextSize(mainScreenTemperatureIconTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenTemperatureIconSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenTemperatureIconSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenTemperatureIconAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(false);
		bitmapItemStyle.setGlowRadius(mainScreenTemperatureIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_ICON, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenTemperatureValueBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenTemperatureValueBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenTemperatureValueTextX);
		bitmapItemStyle.setTextY(mainScreenTemperatureValueTextY);
		bitmapItemStyle.setTextAlign(mainScreenTemperatureValueTextAlign);
		bitmapItemStyle.setTypeface(mainScreenTemperatureValueTypeface);
		bitmapItemStyle.setTextSize(mainScreenTemperatureValueTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenTemperatureValueSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenTemperatureValueSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenTemperatureValueAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(true);
		bitmapItemStyle.setGlowRadius(mainScreenTemperatureValueGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE, bitmapItemStyle);

		bitmapItemStyle = new BitmapItemStyle();
		bitmapItemStyle.setBitmapHeight(mainScreenSmallDegreeTypeBitmapHeight);
		bitmapItemStyle.setBitmapWidth(mainScreenSmallDegreeTypeBitmapWidth);
		bitmapItemStyle.setTextX(mainScreenSmallDegreeTypeTextX);
		bitmapItemStyle.setTextY(mainScreenSmallDegreeTypeTextY);
		bitmapItemStyle.setTextAlign(mainScreenSmallDegreeTypeTextAlign);
		bitmapItemStyle.setTypeface(mainScreenSmallDegreeTypeTypeface);
		bitmapItemStyle.setTextSize(mainScreenSmallDegreeTypeTextSize);
		bitmapItemStyle.setSensitiveAdjustmentX(mainScreenSmallDegreeTypeSensitiveAdjustmentX);
		bitmapItemStyle.setSensitiveAdjustmentY(mainScreenSmallDegreeTypeSensitiveAdjustmentY);
		bitmapItemStyle.setAdditionalTextSize(mainScreenSmallDegreeTypeAdditionalTextSize);
		bitmapItemStyle.setBaseNeeded(true);
		bitmapItemStyle.setGlowRadius(mainScreenSmallDegreeTypeGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SMALL_DEGREE_TYPE, bitmapItemStyle);
	}
	
	/**
	 * Converts a layout value to pixels by multiplying by the display density and rounding half up
	 * for positive values. Density 1.5 turns 75 into (int)(112.5 + 0.5) = 113. With density
	 * exactly 1 the input is returned unchanged.
	 */
	public int getScaledValue(Context mContext, int toBeScaledValue)
	{
		int scaledValue = toBeScaledValue;

	    float density = mContext.getResources().getDisplayMetrics().density;

	    if(density!=1)// scale by the display density, rounded to the nearest pixel
	    {
	    	// The +0.5 rounds positive products to the nearest pixel. Negative ones are truncated
	    	// toward zero after the shift, so -10 at density 1.5 becomes (int)(-14.5) = -14.
	    	scaledValue = (int) (toBeScaledValue * density + 0.5f);
	    }
	    
	    return scaledValue;
	}
}
