/*
 * Shows the details of one temperature and humidity reading, and draws every number, icon, unit
 * sign and separator as a bitmap rather than as plain text. onCreate sets the layout and, when
 * Constants.isProVersion returns false, wires the banner ad, whose container is shown once an ad
 * loads. onResume does all the drawing. It first refills hashtableItemStyle with sizes, offsets,
 * fonts and glow for the current orientation, then renders each piece through Helper with that
 * table and a style id. Values come from the launching intent and from shared preferences, and the
 * log start time is formatted by getDate.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.ixvadex.thermometer.digital.library.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * The activity keeps no reading between resumes except the style table. Everything visible is
 * rebuilt from the intent, the preferences and the application colors each time onResume runs.
 * initComponentsAdsRelated_PLAYSERVICES, called in onCreate, is inherited from
 * ActivityAbstractAds.
 */
public class ThermometerDetailActivity extends ActivityAbstractAds {

	/**
	 * Maps a Constants style id to the layout of one drawn piece. Both fill methods put the same
	 * nine ids, so each refill overwrites the earlier entries instead of adding to them. After a
	 * refill the table holds only the set for the orientation that was current at that time. The
	 * whole table is passed to every Helper.getBitmapFromText call along with the id of the piece
	 * being drawn.
	 */
	Hashtable<Integer, BitmapItemStyle> hashtableItemStyle = new Hashtable<Integer, BitmapItemStyle>();

	/**
	 * Assigned only in the non-pro branch of onCreate, so it stays null when
	 * Constants.isProVersion is true. The ad listener reads this field rather than a local, so the
	 * field has to be assigned before setAdListener runs, and the order in onCreate keeps that.
	 */
	LinearLayout linearLayoutContainer;

	int glowRadius = 2;

	/**
	 * setContentView has to run before any findViewById call, because the banner container and the
	 * AdView live in that layout. When the pro check is true, no ad view is looked up, no listener
	 * is attached and no ad helper is called.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Log.d(Constants.LOG_TAG, "Thermometer onCreate");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.thermometer_detail_activity);

		if (!Constants.isProVersion(this.getApplicationContext())) {

			// Banner
			linearLayoutContainer = (LinearLayout) ThermometerDetailActivity.this
					.findViewById(R.id.linearLayoutBannerContainer);

			// Looked up in the layout set above. The same instance is handed to the listener setup
			// and to both ad helper calls that follow.
			final AdView adView = (AdView) findViewById(R.id.adsBanner);

			// Banner
			adView.setAdListener(new AdListener() {
				// This is the only place in the class that changes the container's visibility, and
				// nothing here hides it again. Once one ad has loaded, the banner area stays
				// visible for as long as this view exists.
				@Override
				public void onAdLoaded() {

					Log.d(Constants.LOG_TAG, "Thermometer onAdLoaded");

					// Runs on the callback thread chosen by the ad library and touches the view
					// directly. The field was assigned earlier in onCreate, before the listener
					// was attached.
					linearLayoutContainer.setVisibility(View.VISIBLE);
				}

				// Left empty, so after a failed load the container keeps whatever visibility the
				// layout gave it.
				@Override
				public void onAdFailedToLoad(int errorcode) {

				}
			});

			// Both ad helpers run after the listener is attached, so the listener is already in
			// place when they receive the view. Of the two, only manageAds also receives the
			// container.
			initComponentsAdsRelated_PLAYSERVICES(adView);

			Helper.manageAds(this, adView, linearLayoutContainer);
		}
	}

	/**
	 * Only DIALOG_BUY_PRO produces a dialog, the shared info dialog. Every other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case ThermometerActivity.DIALOG_BUY_PRO:
			Log.d(Constants.LOG_TAG, "onCreateDialog");
			// The dialog comes from a static factory on ThermometerActivity, with this activity as
			// its context. Both screens therefore use the same builder for the DIALOG_BUY_PRO id.
			dialog = ThermometerActivity.getDIALOG_INFO(ThermometerDetailActivity.this);
			break;

		default:
			// Returning null tells the framework that this activity creates no dialog for an
			// unknown id.
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Rebuilds the whole screen on every resume. The order is required: colors and the style table
	 * must be ready before the first bitmap call. Each getBitmapFromText call passes
	 * hashtableItemStyle with a style id, so an empty or stale table would leave those calls
	 * without the layout for the current orientation.
	 */
	protected void onResume() {
		super.onResume();

		// The three colors are read once and passed unchanged to every drawing call below, so all
		// pieces share one palette. A color changed elsewhere in the app shows up here on the next
		// resume.
		int mainColor = Constants.getApplicationMainColor(this
				.getApplicationContext());
		int glowColor = Constants.getApplicationGlowColor(this
				.getApplicationContext());
		int baseColor = Constants.getApplicationBaseColor(this
				.getApplicationContext());

		// Must come before any bitmap is drawn. It reads the current orientation, so the sizes
		// written here match the separator letter chosen further down, which makes the same
		// orientation check.
		fillItemStyleHashtable(this.getApplicationContext());

		// These private preferences supply the log start time, the temperature unit and the
		// humidity min and max. The temperature min and max come from Helper instead of being read
		// here.
		SharedPreferences sharedPreferences = getSharedPreferences(
				Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		
		// All views are looked up before the intent is checked. When no temperature extra arrives,
		// they are found but never given a bitmap, so they keep whatever the layout shows.
		ImageView imageViewTemperatureType = (ImageView) findViewById(R.id.imageViewTemperatureType);
		ImageView imageViewTemperatureValue = (ImageView) findViewById(R.id.imageViewTemperatureValue);
		ImageView imageViewHumidityValue = (ImageView) findViewById(R.id.imageViewHumidityValue);
		ImageView imageViewHumidityType = (ImageView) findViewById(R.id.imageViewHumidityType);
		ImageView imageViewHumidityMinMax = (ImageView) findViewById(R.id.imageViewHumidityMinMax);
		ImageView imageViewHumiditySmallPercentage = (ImageView) findViewById(R.id.imageViewHumiditySmallPercentage);
		ImageView imageViewTemperatureSmallDegreeType = (ImageView) findViewById(R.id.imageViewTemperatureSmallDegreeType);
		ImageView imageViewSeperator = (ImageView) findViewById(R.id.imageViewSeperator);
		ImageView imageViewTemperatureMinMax = (ImageView) findViewById(R.id.imageViewTemperatureMinMax);
		
		ImageView imageViewLogStartTime = (ImageView) findViewById(R.id.imageViewLogStartTime);

		// When the key was never written, the default is the current time, so the screen shows "now"
		// as the log start.
		long logStartMillis = sharedPreferences.getLong(Constants.SHARED_PREF_KEY_LOG_TIME_MILLIS, System.currentTimeMillis());
		// HH is the 24-hour field (00 to 23), so an afternoon start is told from a morning one. Two
		// spaces separate the date from the time.
		String dateString = getDate(logStartMillis, "dd/MM/yyyy  HH:mm:ss");

		// Drawn before the intent checks, so the log start time appears even when the intent
		// carries no reading. Only the main and glow colors are passed here, not the base color.
		Bitmap temperatureLogStartTimeBitmap = Helper.getBitmapLogStartTime(this.getApplicationContext(), dateString,
				mainColor, glowColor, 1);
		imageViewLogStartTime.setImageBitmap(temperatureLogStartTimeBitmap);

		// Every value drawn from here on needs the intent. If it is null, the screen shows only
		// the log start time.
		Intent intentDetailed = this.getIntent();

		if (intentDetailed != null) {
			String temperatureValue = intentDetailed
					.getStringExtra(Constants.INTENT_KEY_TEMPERATURE_VALUE);

			// The temperature extra gates the whole block, including humidity, the unit signs,
			// both min/max lines and the separator. A missing humidity extra does not skip
			// anything; it is passed to Helper as it is.
			if (temperatureValue != null) {
				// Temperature Value
				Bitmap temperatureValueBitmap = Helper.getBitmapFromText(this.getApplicationContext(),
						temperatureValue, mainColor, glowColor, baseColor,
						hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT);
				// The value string is drawn exactly as received, with no parsing or rounding. Its
				// formatting is decided by whoever put the extra into the intent.
				imageViewTemperatureValue.setImageBitmap(temperatureValueBitmap);

				// Temperature Type
				String temperatureWeatherTypeString = "0";
				// The string is drawn with the typeface from the TEMPERATURE_ICON style,
				// IxvadexIcon.ttf, so it selects a glyph from that font rather than printing a
				// digit.
				Bitmap temperatureWeatherTypeBitmap = Helper.getBitmapFromText(
						this.getApplicationContext(), temperatureWeatherTypeString,
						mainColor, glowColor, baseColor, hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_ICON);
				imageViewTemperatureType.setImageBitmap(temperatureWeatherTypeBitmap);

				// Defaults to true, so Celsius is shown until the unit preference has been
				// written.
				boolean isCelcius = sharedPreferences.getBoolean(
						Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
				// Both unit strings begin with a space, and that space is part of the drawn text.
				// They are drawn with the SMALL_DEGREE_TYPE style, the one style whose text is
				// left-aligned, so the space sets the gap before the letter.
				String degreeTypeString = null;
				if (isCelcius) {
					degreeTypeString = " 'C";
				} else {
					degreeTypeString = " 'F";
				}
					
				Bitmap degreeTypeBitmap = Helper
						.getBitmapFromText(
								this.getApplicationContext(),
								degreeTypeString,
								mainColor,
								glowColor,
								baseColor,
								hashtableItemStyle,
								Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_SMALL_DEGREE_TYPE_TEXT);
				imageViewTemperatureSmallDegreeType
						.setImageBitmap(degreeTypeBitmap);

				// Temperature bounds come from Helper, while the humidity bounds below are read
				// straight from preferences. The two lines can differ in how their values are
				// kept.
				int minimumValue = Helper.getTemperatureMin(this
						.getApplicationContext());
				int maximumValue = Helper.getTemperatureMax(this
						.getApplicationContext());
				// The cast applies to the int sum before the division, so the division is done in
				// float and a half survives. For example, min 18 and max 25 give 43 / 2 = 21.5,
				// while min 20 and max 24 give 22.0, which prints with its trailing .0.
				float averageValue = (float) (maximumValue + minimumValue) / 2;

				// With the numbers above, the text becomes MIN.18/AVG.21.5/MAX.25. It is drawn as
				// one bitmap in the min/max style, whose width is set per orientation in the fill
				// methods.
				String temperatureMinMaxText = "MIN." + minimumValue + "/AVG."
						+ averageValue + "/MAX." + maximumValue;
				Log.d(Constants.LOG_TAG, "minMaxValues="
						+ temperatureMinMaxText);

				Bitmap temperatureMinMaxBitmap = Helper
						.getBitmapFromText(
								this.getApplicationContext(),
								temperatureMinMaxText,
								mainColor,
								glowColor,
								baseColor,
								hashtableItemStyle,
								Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_MIN_MAX_TEXT);
				imageViewTemperatureMinMax
						.setImageBitmap(temperatureMinMaxBitmap);

				// Humidity Value
				String humidity = intentDetailed
						.getStringExtra(Constants.INTENT_KEY_HUMIDITY_VALUE);
				Bitmap humidityValueBitmap = Helper.getBitmapFromText(this.getApplicationContext(),
						humidity, mainColor, glowColor, baseColor,
						hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT);
				imageViewHumidityValue.setImageBitmap(humidityValueBitmap);

				// Humidity Type
				String humidityWeatherTypeString = "1";
				// Drawn with the IxvadexIcon.ttf typeface of the HUMIDITY_ICON style, in the
				// same way as the temperature icon.
				Bitmap humidityWeatherTypeBitmap = Helper.getBitmapFromText(
						this.getApplicationContext(), humidityWeatherTypeString,
						mainColor, glowColor, baseColor, hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_ICON);
				imageViewHumidityType.setImageBitmap(humidityWeatherTypeBitmap);

				// Humdity Percentage Sign
				String percentageSign = "%";

				Bitmap percentageSignBitmap = Helper
						.getBitmapFromText(
								this.getApplicationContext(),
								percentageSign,
								mainColor,
								glowColor,
								baseColor,
								hashtableItemStyle,
								Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_SMALL_PERCENTAGE);
				imageViewHumiditySmallPercentage
						.setImageBitmap(percentageSignBitmap);

				// The variables already used for temperature are reused, which is harmless because
				// that line has already been drawn. When neither key was ever written, both are
				// -1, so the average is -2 / 2 = -1.0 and the text reads MIN.-1/AVG.-1.0/MAX.-1.
				minimumValue = sharedPreferences.getInt(
						Constants.SHARED_PREF_KEY_MIN_HUMIDITY, -1);
				maximumValue = sharedPreferences.getInt(
						Constants.SHARED_PREF_KEY_MAX_HUMIDITY, -1);
				averageValue = (float) (maximumValue + minimumValue) / 2;

				String humidityMinMaxText = "MIN." + minimumValue + "/AVG."
						+ averageValue + "/MAX." + maximumValue;

				Bitmap humidityMinMaxBitmap = Helper
						.getBitmapFromText(
								this.getApplicationContext(),
								humidityMinMaxText,
								mainColor,
								glowColor,
								baseColor,
								hashtableItemStyle,
								Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_MIN_MAX);
				imageViewHumidityMinMax.setImageBitmap(humidityMinMaxBitmap);

				String seperatorString = null;
				// The check matches the one in fillItemStyleHashtable, so within one resume the
				// letter and the separator style come from the same branch. Portrait uses a wide,
				// short separator bitmap (250 by 30 before scaling), and landscape uses a narrow,
				// tall one (30 by 270).
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					seperatorString = "B";
				} else {
					seperatorString = "A";
				}
				
				// The separator is drawn only when the temperature extra is present, because it
				// sits inside the same null check.
				Bitmap seperatorBitmap = Helper.getBitmapFromText(this.getApplicationContext(),
						seperatorString, mainColor, glowColor, baseColor,
						hashtableItemStyle,
						Constants.BITMAP_ITEM_STYLE_ID_SEPERATOR);
				imageViewSeperator.setImageBitmap(seperatorBitmap);
			}
		}
	}

	/**
	 * Only ORIENTATION_PORTRAIT takes the portrait branch. Every other configuration value,
	 * including landscape and undefined, gets the landscape table.
	 */
	private void fillItemStyleHashtable(Context mContext) {
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fillItemStyleHashtableForPortraitOrientation(mContext);
		} else {
			fillItemStyleHashtableForLandscapeOrientation(mContext);
		}
	}

	/**
	 * Builds nine styles in two passes. First it computes local values per piece, then it copies
	 * them into new BitmapItemStyle objects and puts them into the table. Widths, heights, text
	 * sizes, offsets and additional text sizes go through getScaledValue. Text X and Y are derived
	 * from the already scaled size, so they follow density without being scaled a second time.
	 * Glow radii are plain numbers that are never scaled.
	 */
	private void fillItemStyleHashtableForPortraitOrientation(Context mContext) {
		// TEMPERATURE - NUMBER - ICON
		int detailActivityTemperatureValueIconBitmapWidth = getScaledValue(mContext, 120);
		int detailActivityTemperatureValueIconBitmapHeight = getScaledValue(mContext, 200);
		// Dividing an int by a double gives a double, and the cast then truncates it. At density
		// 1.0 this gives 120 / 1.7 = 70.58, so 70, and 200 / 1.65 = 121.2, so 121. At density 2.0
		// the size is 240 by 400, which gives 141 and 242.
		int detailActivityTemperatureValueIconTextX = (int) (detailActivityTemperatureValueIconBitmapWidth / 1.7);
		int detailActivityTemperatureValueIconTextY = (int) (detailActivityTemperatureValueIconBitmapHeight / 1.65);
		int detailActivityTemperatureValueIconTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureValueIconSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueIconSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueIconAdditionalTextSize = getScaledValue(mContext, 60);
		Align detailActivityTemperatureValueIconTextAlign = Align.CENTER;
		String detailActivityTemperatureValueIconTypeface = "IxvadexIcon.ttf";
		// Not passed through getScaledValue, so the glow radius stays the same number on every
		// density while the bitmap it is drawn into grows.
		int detailActivityTemperatureValueIconGlowRadius = 50;

		// TEMPERATURE - NUMBER - TEXT
		int detailActivityTemperatureValueBitmapWidth = getScaledValue(mContext, 155);
		int detailActivityTemperatureValueBitmapHeight = getScaledValue(mContext, 150);
		// At density 1.0 the 155 by 150 value bitmap gets its text at X 155 / 1.7 = 91 and Y 150 /
		// 1.45 = 103.
		int detailActivityTemperatureValueTextX = (int) (detailActivityTemperatureValueBitmapWidth / 1.7);
		int detailActivityTemperatureValueTextY = (int) (detailActivityTemperatureValueBitmapHeight / 1.45);
		int detailActivityTemperatureValueTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureValueSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueAdditionalTextSize = getScaledValue(mContext, 15);
		Align detailActivityTemperatureValueTextAlign = Align.CENTER;
		String detailActivityTemperatureValueTypeface = "ixvadex_digital.ttf";
		int detailActivityTemperatureValueGlowRadius = 70;

		// TEMPERATURE - DEGREE TYPE - SMALL - TEXT
		int detailActivityTemperatureSmallDegreeTypeIconBitmapWidth = getScaledValue(mContext, 90);
		int detailActivityTemperatureSmallDegreeTypeIconBitmapHeight = getScaledValue(mContext, 130);
		// This piece uses 1.4 for X where most others use 1.7, which pushes the anchor further
		// right. At density 1.0 it gives 90 / 1.4 = 64 and 130 / 1.6 = 81. Because the style is
		// left-aligned, 64 is where the unit text starts.
		int detailActivityTemperatureSmallDegreeTypeIconTextX = (int) (detailActivityTemperatureSmallDegreeTypeIconBitmapWidth / 1.4);
		int detailActivityTemperatureSmallDegreeTypeIconTextY = (int) (detailActivityTemperatureSmallDegreeTypeIconBitmapHeight / 1.6);
		int detailActivityTemperatureSmallDegreeTypeIconTextSize = getScaledValue(mContext, 90);
		// Negative offsets lose precision when scaled, because the int cast truncates toward zero.
		// At density 1.5 the value -40 becomes -60 + 0.5 = -59.5, so -59, not -60. At density 1.0
		// the shortcut in getScaledValue keeps it at exactly -40.
		int detailActivityTemperatureSmallDegreeTypeSensitiveAdjustmentX = getScaledValue(mContext, -40);
		int detailActivityTemperatureSmallDegreeTypeSensitiveAdjustmentY = getScaledValue(mContext, -18);
		int detailActivityTemperatureSmallDegreeTypeAdditionalTextSize = getScaledValue(mContext, 15);
		// This is the one left-aligned style in both orientations. Every other piece is centered
		// on its text X.
		Align detailActivityTemperatureSmallDegreeTypeIconTextAlign = Align.LEFT;
		String detailActivityTemperatureSmallDegreeTypeIconTypeface = "ixvadex_digital.ttf";
		int detailActivityTemperatureSmallDegreeTypeGlowRadius = 40;

		// TEMPERATURE - MIN-MAX
		int detailActivityTemperatureMinMaxBitmapWidth = getScaledValue(mContext, 235);
		int detailActivityTemperatureMinMaxBitmapHeight = getScaledValue(mContext, 40);
		int detailActivityTemperatureMinMaxTextX = (int) (detailActivityTemperatureMinMaxBitmapWidth / 1.7);
		int detailActivityTemperatureMinMaxTextY = (int) (detailActivityTemperatureMinMaxBitmapHeight / 1.45);
		// Every piece in both orientations starts from the same scaled text size of 90. The
		// per-piece additional text size values differ instead.
		int detailActivityTemperatureMinMaxTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureMinMaxSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureMinMaxSensitiveAdjustmentY = getScaledValue(mContext, 0);
		// A negative value also goes through getScaledValue. At density 1.5, -3 becomes -4.5 + 0.5
		// = -4.0, so -4. At density 2.0 it becomes -6 + 0.5 = -5.5, so -5.
		int detailActivityTemperatureMinMaxAdditionalTextSize = getScaledValue(mContext, -3);
		Align detailActivityTemperatureMinMaxTextAlign = Align.CENTER;
		// The min/max lines use a different font file from the large numbers and unit signs, which
		// use ixvadex_digital.ttf.
		String detailActivityTemperatureMinMaxTypeface = "wwDigital.ttf";
		int detailActivityTemperatureMinMaxGlowRadius = 50;

		// HUMIDITY - NUMBER - ICON
		int detailActivityHumidityValueIconBitmapWidth = getScaledValue(mContext, 120);
		int detailActivityHumidityValueIconBitmapHeight = getScaledValue(mContext, 200);
		int detailActivityHumidityValueIconTextX = (int) (detailActivityHumidityValueIconBitmapWidth / 1.7);
		int detailActivityHumidityValueIconTextY = (int) (detailActivityHumidityValueIconBitmapHeight / 1.65);
		int detailActivityHumidityValueIconTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityValueIconSensitiveAdjustmentX = getScaledValue(mContext, 0);
		// The only difference from the temperature icon values above is this Y offset of -10,
		// scaled. Width, height, divisors, text size and glow are the same.
		int detailActivityHumidityValueIconSensitiveAdjustmentY = getScaledValue(mContext, -10);
		int detailActivityHumidityValueIconAdditionalTextSize = getScaledValue(mContext, 60);
		Align detailActivityHumidityValueIconTextAlign = Align.CENTER;
		String detailActivityHumidityValueIconTypeface = "IxvadexIcon.ttf";
		int detailActivityHumidityValueIconGlowRadius = 50;

		// HUMIDITY - NUMBER - TEXT
		int detailActivityHumidityValueBitmapWidth = getScaledValue(mContext, 155);
		int detailActivityHumidityValueBitmapHeight = getScaledValue(mContext, 150);
		int detailActivityHumidityValueTextX = (int) (detailActivityHumidityValueBitmapWidth / 1.7);
		int detailActivityHumidityValueTextY = (int) (detailActivityHumidityValueBitmapHeight / 1.45);
		int detailActivityHumidityValueTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityValueSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityHumidityValueSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityHumidityValueAdditionalTextSize = getScaledValue(mContext, 15);
		Align detailActivityHumidityValueTextAlign = Align.CENTER;
		String detailActivityHumidityValueTypeface = "ixvadex_digital.ttf";
		int detailActivityHumidityValueGlowRadius = 70;

		// HUMIDITY - PERCENTAGE - SMALL - TEXT
		int detailActivityHumiditySmallPercentageBitmapWidth = getScaledValue(mContext, 90);
		int detailActivityHumiditySmallPercentageBitmapHeight = getScaledValue(mContext, 130);
		int detailActivityHumiditySmallPercentageTextX = (int) (detailActivityHumiditySmallPercentageBitmapWidth / 1.7);
		int detailActivityHumiditySmallPercentageTextY = (int) (detailActivityHumiditySmallPercentageBitmapHeight / 1.6);
		int detailActivityHumiditySmallPercentageTextSize = getScaledValue(mContext, 90);
		int detailActivityHumiditySmallPercentageSensitiveAdjustmentX = getScaledValue(mContext, -5);
		// This style is centered, unlike the left-aligned degree unit beside the temperature, so
		// its text X of 90 / 1.7 = 52 at density 1.0 marks the middle of the percent sign.
		int detailActivityHumiditySmallPercentageSensitiveAdjustmentY = getScaledValue(mContext, 15);
		int detailActivityHumiditySmallPercentageAdditionalTextSize = getScaledValue(mContext, 15);
		Align detailActivityHumiditySmallPercentageTextAlign = Align.CENTER;
		String detailActivityHumiditySmallPercentageTypeface = "ixvadex_digital.ttf";
		int detailActivityHumiditySmallPercentageGlowRadius = 50;

		// HUMIDITY - MIN-MAX
		int detailActivityHumidityMinMaxBitmapWidth = getScaledValue(mContext, 235);
		int detailActivityHumidityMinMaxBitmapHeight = getScaledValue(mContext, 40);
		int detailActivityHumidityMinMaxTextX = (int) (detailActivityHumidityMinMaxBitmapWidth / 1.7);
		int detailActivityHumidityMinMaxTextY = (int) (detailActivityHumidityMinMaxBitmapHeight / 1.45);
		int detailActivityHumidityMinMaxTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityMinMaxSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityHumidityMinMaxSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityHumidityMinMaxAdditionalTextSize = getScaledValue(mContext, -3);
		Align detailActivityHumidityMinMaxTextAlign = Align.CENTER;
		String detailActivityHumidityMinMaxTypeface = "wwDigital.ttf";
		int detailActivityHumidityMinMaxGlowRadius = 50;

		// SEPERATOR
		int detailActivitySeperatorBitmapWidth = getScaledValue(mContext, 250);
		int detailActivitySeperatorBitmapHeight = getScaledValue(mContext, 30);
		// At density 1.0 the wide portrait separator gets text at X 250 / 1.7 = 147 and Y 30 /
		// 1.45 = 20, with a further scaled Y offset of 50 below.
		int detailActivitySeperatorTextX = (int) (detailActivitySeperatorBitmapWidth / 1.7);
		int detailActivitySeperatorTextY = (int) (detailActivitySeperatorBitmapHeight / 1.45);
		int detailActivitySeperatorTextSize = getScaledValue(mContext, 90);
		int detailActivitySeperatorSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivitySeperatorSensitiveAdjustmentY = getScaledValue(mContext, 50);
		int detailActivitySeperatorAdditionalTextSize = getScaledValue(mContext, 60);
		Align detailActivitySeperatorTextAlign = Align.CENTER;
		String detailActivitySeperatorTypeface = "IxvadexIcon.ttf";
		int detailActivitySeperatorGlowRadius = 50;

		// NUMBER TEXT
		BitmapItemStyle temperatureValueStyle = new BitmapItemStyle();
		temperatureValueStyle.setBitmapWidth(detailActivityTemperatureValueBitmapWidth);
		temperatureValueStyle.setBitmapHeight(detailActivityTemperatureValueBitmapHeight);
		temperatureValueStyle.setTextX(detailActivityTemperatureValueTextX);
		temperatureValueStyle.setTextY(detailActivityTemperatureValueTextY);
		temperatureValueStyle.setTextSize(detailActivityTemperatureValueTextSize);
		temperatureValueStyle.setTextAlign(detailActivityTemperatureValueTextAlign);
		temperatureValueStyle.setTypeface(detailActivityTemperatureValueTypeface);
		temperatureValueStyle.setSensitiveAdjustmentX(detailActivityTemperatureValueSensitiveAdjustmentX);
		temperatureValueStyle.setSensitiveAdjustmentY(detailActivityTemperatureValueSensitiveAdjustmentY);
		temperatureValueStyle.setAdditionalTextSize(detailActivityTemperatureValueAdditionalTextSize);
		// Only the two large value styles, temperature and humidity, set this flag to true. Every
		// other style in both orientations sets it to false.
		temperatureValueStyle.setBaseNeeded(true);
		temperatureValueStyle.setGlowRadius(detailActivityTemperatureValueGlowRadius);
		// put replaces any style left under this id by an earlier resume, including one from the
		// other orientation.
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT, temperatureValueStyle);

		// NUMBER ICON
		BitmapItemStyle temperatureTypeStyle = new BitmapItemStyle();
		temperatureTypeStyle.setBitmapWidth(detailActivityTemperatureValueIconBitmapWidth);
		temperatureTypeStyle.setBitmapHeight(detailActivityTemperatureValueIconBitmapHeight);
		temperatureTypeStyle.setTextX(detailActivityTemperatureValueIconTextX);
		temperatureTypeStyle.setTextY(detailActivityTemperatureValueIconTextY);
		temperatureTypeStyle.setTextSize(detailActivityTemperatureValueIconTextSize);
		temperatureTypeStyle.setTextAlign(detailActivityTemperatureValueIconTextAlign);
		temperatureTypeStyle.setTypeface(detailActivityTemperatureValueIconTypeface);
		temperatureTypeStyle.setSensitiveAdjustmentX(detailActivityTemperatureValueIconSensitiveAdjustmentX);
		temperatureTypeStyle.setSensitiveAdjustmentY(detailActivityTemperatureValueIconSensitiveAdjustmentY);
		temperatureTypeStyle.setAdditionalTextSize(detailActivityTemperatureValueIconAdditionalTextSize);
		temperatureTypeStyle.setBaseNeeded(false);
		temperatureTypeStyle.setGlowRadius(detailActivityTemperatureValueIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_ICON, temperatureTypeStyle);

		// DEGREE TYPE
		BitmapItemStyle degreeTypeStyle = new BitmapItemStyle();
		degreeTypeStyle.setBitmapWidth(detailActivityTemperatureSmallDegreeTypeIconBitmapWidth);
		degreeTypeStyle.setBitmapHeight(detailActivityTemperatureSmallDegreeTypeIconBitmapHeight);
		degreeTypeStyle.setTextX(detailActivityTemperatureSmallDegreeTypeIconTextX);
		degreeTypeStyle.setTextY(detailActivityTemperatureSmallDegreeTypeIconTextY);
		degreeTypeStyle.setTextSize(detailActivityTemperatureSmallDegreeTypeIconTextSize);
		degreeTypeStyle.setTextAlign(detailActivityTemperatureSmallDegreeTypeIconTextAlign);
		degreeTypeStyle.setTypeface(detailActivityTemperatureSmallDegreeTypeIconTypeface);
		degreeTypeStyle.setSensitiveAdjustmentX(detailActivityTemperatureSmallDegreeTypeSensitiveAdjustmentX);
		degreeTypeStyle.setSensitiveAdjustmentY(detailActivityTemperatureSmallDegreeTypeSensitiveAdjustmentY);
		degreeTypeStyle.setAdditionalTextSize(detailActivityTemperatureSmallDegreeTypeAdditionalTextSize);
		degreeTypeStyle.setBaseNeeded(false);
		degreeTypeStyle.setGlowRadius(detailActivityTemperatureSmallDegreeTypeGlowRadius);
		// Registered under the id that the degree unit call in onResume passes, so that call gets
		// this left-aligned style.
		hashtableItemStyle.put(
				Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_SMALL_DEGREE_TYPE_TEXT, degreeTypeStyle);

		// TEMPERATURE MIN - MAX
		BitmapItemStyle minMaxStyle = new BitmapItemStyle();
		minMaxStyle.setBitmapWidth(detailActivityTemperatureMinMaxBitmapWidth);
		minMaxStyle.setBitmapHeight(detailActivityTemperatureMinMaxBitmapHeight);
		minMaxStyle.setTextX(detailActivityTemperatureMinMaxTextX);
		minMaxStyle.setTextY(detailActivityTemperatureMinMaxTextY);
		minMaxStyle.setTextSize(detailActivityTemperatureMinMaxTextSize);
		minMaxStyle.setTextAlign(detailActivityTemperatureMinMaxTextAlign);
		minMaxStyle.setTypeface(detailActivityTemperatureMinMaxTypeface);
		minMaxStyle.setSensitiveAdjustmentX(detailActivityTemperatureMinMaxSensitiveAdjustmentX);
		minMaxStyle.setSensitiveAdjustmentY(detailActivityTemperatureMinMaxSensitiveAdjustmentY);
		minMaxStyle.setAdditionalTextSize(detailActivityTemperatureMinMaxAdditionalTextSize);
		minMaxStyle.setBaseNeeded(false);
		minMaxStyle.setGlowRadius(detailActivityTemperatureMinMaxGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_MIN_MAX_TEXT, minMaxStyle);

		// HUMIDITY NUMBER VALUE
		BitmapItemStyle humidityValueStyle = new BitmapItemStyle();
		humidityValueStyle.setBitmapWidth(detailActivityHumidityValueBitmapWidth);
		humidityValueStyle.setBitmapHeight(detailActivityHumidityValueBitmapHeight);
		humidityValueStyle.setTextX(detailActivityHumidityValueTextX);
		humidityValueStyle.setTextY(detailActivityHumidityValueTextY);
		humidityValueStyle.setTextSize(detailActivityHumidityValueTextSize);
		humidityValueStyle.setTextAlign(detailActivityHumidityValueTextAlign);
		humidityValueStyle.setTypeface(detailActivityHumidityValueTypeface);
		humidityValueStyle.setSensitiveAdjustmentX(detailActivityHumidityValueSensitiveAdjustmentX);
		humidityValueStyle.setSensitiveAdjustmentY(detailActivityHumidityValueSensitiveAdjustmentY);
		humidityValueStyle.setAdditionalTextSize(detailActivityHumidityValueAdditionalTextSize);
		humidityValueStyle.setBaseNeeded(true);
		humidityValueStyle.setGlowRadius(detailActivityHumidityValueGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT, humidityValueStyle);

		// HUMIDITY NUMBER ICON
		BitmapItemStyle humidityTypeStyle = new BitmapItemStyle();
		humidityTypeStyle.setBitmapWidth(detailActivityHumidityValueIconBitmapWidth);
		humidityTypeStyle.setBitmapHeight(detailActivityHumidityValueIconBitmapHeight);
		humidityTypeStyle.setTextX(detailActivityHumidityValueIconTextX);
		humidityTypeStyle.setTextY(detailActivityHumidityValueIconTextY);
		humidityTypeStyle.setTextSize(detailActivityHumidityValueIconTextSize);
		humidityTypeStyle.setTextAlign(detailActivityHumidityValueIconTextAlign);
		humidityTypeStyle.setTypeface(detailActivityHumidityValueIconTypeface);
		humidityTypeStyle.setSensitiveAdjustmentX(detailActivityHumidityValueIconSensitiveAdjustmentX);
		humidityTypeStyle.setSensitiveAdjustmentY(detailActivityHumidityValueIconSensitiveAdjustmentY);
		humidityTypeStyle.setAdditionalTextSize(detailActivityHumidityValueIconAdditionalTextSize);
		humidityTypeStyle.setBaseNeeded(false);
		humidityTypeStyle.setGlowRadius(detailActivityHumidityValueIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_ICON, humidityTypeStyle);

		// HUMIDITY NUMBER SMALL PERCENTAGE
		BitmapItemStyle humiditySmallPEercentageStyle = new BitmapItemStyle();
		humiditySmallPEercentageStyle.setBitmapWidth(detailActivityHumiditySmallPercentageBitmapWidth);
		humiditySmallPEercentageStyle.setBitmapHeight(detailActivityHumiditySmallPercentageBitmapHeight);
		humiditySmallPEercentageStyle.setTextX(detailActivityHumiditySmallPercentageTextX);
		humiditySmallPEercentageStyle.setTextY(detailActivityHumiditySmallPercentageTextY);
		humiditySmallPEercentageStyle.setTextSize(detailActivityHumiditySmallPercentageTextSize);
		humiditySmallPEercentageStyle.setTextAlign(detailActivityHumiditySmallPercentageTextAlign);
		humiditySmallPEercentageStyle.setTypeface(detailActivityHumiditySmallPercentageTypeface);
		humiditySmallPEercentageStyle.setSensitiveAdjustmentX(detailActivityHumiditySmallPercentageSensitiveAdjustmentX);
		humiditySmallPEercentageStyle.setSensitiveAdjustmentY(detailActivityHumiditySmallPercentageSensitiveAdjustmentY);
		humiditySmallPEercentageStyle.setAdditionalTextSize(detailActivityHumiditySmallPercentageAdditionalTextSize);
		humiditySmallPEercentageStyle.setBaseNeeded(false);
		humiditySmallPEercentageStyle.setGlowRadius(detailActivityHumiditySmallPercentageGlowRadius);
		// The style object is referred to through its local variable name exactly as declared;
		// only the key decides which onResume call uses it.
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_SMALL_PERCENTAGE,
				humiditySmallPEercentageStyle);

		// HUMIDITY MIN-MAX
		BitmapItemStyle humidityMinMaxStyle = new BitmapItemStyle();
		humidityMinMaxStyle.setBitmapWidth(detailActivityHumidityMinMaxBitmapWidth);
		humidityMinMaxStyle.setBitmapHeight(detailActivityHumidityMinMaxBitmapHeight);
		humidityMinMaxStyle.setTextX(detailActivityHumidityMinMaxTextX);
		humidityMinMaxStyle.setTextY(detailActivityHumidityMinMaxTextY);
		humidityMinMaxStyle.setTextSize(detailActivityHumidityMinMaxTextSize);
		humidityMinMaxStyle.setTextAlign(detailActivityHumidityMinMaxTextAlign);
		humidityMinMaxStyle.setTypeface(detailActivityHumidityMinMaxTypeface);
		humidityMinMaxStyle.setSensitiveAdjustmentX(detailActivityHumidityMinMaxSensitiveAdjustmentX);
		humidityMinMaxStyle.setSensitiveAdjustmentY(detailActivityHumidityMinMaxSensitiveAdjustmentY);
		humidityMinMaxStyle.setAdditionalTextSize(detailActivityHumidityMinMaxAdditionalTextSize);
		humidityMinMaxStyle.setBaseNeeded(false);
		humidityMinMaxStyle.setGlowRadius(detailActivityHumidityMinMaxGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_MIN_MAX, humidityMinMaxStyle);

		// SEPERATOR
		BitmapItemStyle seperatorStyle = new BitmapItemStyle();
		seperatorStyle.setBitmapWidth(detailActivitySeperatorBitmapWidth);
		seperatorStyle.setBitmapHeight(detailActivitySeperatorBitmapHeight);
		seperatorStyle.setTextX(detailActivitySeperatorTextX);
		seperatorStyle.setTextY(detailActivitySeperatorTextY);
		seperatorStyle.setTextSize(detailActivitySeperatorTextSize);
		seperatorStyle.setTextAlign(detailActivitySeperatorTextAlign);
		seperatorStyle.setTypeface(detailActivitySeperatorTypeface);
		seperatorStyle.setSensitiveAdjustmentX(detailActivitySeperatorSensitiveAdjustmentX);
		seperatorStyle.setSensitiveAdjustmentY(detailActivitySeperatorSensitiveAdjustmentY);
		seperatorStyle.setAdditionalTextSize(detailActivitySeperatorAdditionalTextSize);
		seperatorStyle.setBaseNeeded(false);
		seperatorStyle.setGlowRadius(detailActivitySeperatorGlowRadius);
		// This is the ninth put. Each of the nine ids that onResume draws with has now been
		// written for this orientation.
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_SEPERATOR, seperatorStyle);
	}

	/**
	 * Same nine ids and the same two-pass layout as the portrait method, with mostly smaller
	 * bitmaps. The separator is rotated into a tall, narrow shape, the degree unit is taller than
	 * it is in portrait, and the humidity value bitmap is slightly taller than the temperature
	 * one.
	 */
	private void fillItemStyleHashtableForLandscapeOrientation(Context mContext) {

		// TEMPERATURE - NUMBER - ICON
		int detailActivityTemperatureValueIconBitmapWidth = getScaledValue(mContext, 90);
		int detailActivityTemperatureValueIconBitmapHeight = getScaledValue(mContext, 150);
		// At density 1.0 the 90 by 150 icon gets text at X 90 / 1.7 = 52 and Y 150 / 1.65 = 90.
		int detailActivityTemperatureValueIconTextX = (int) (detailActivityTemperatureValueIconBitmapWidth / 1.7);
		int detailActivityTemperatureValueIconTextY = (int) (detailActivityTemperatureValueIconBitmapHeight / 1.65);
		int detailActivityTemperatureValueIconTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureValueIconSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueIconSensitiveAdjustmentY = getScaledValue(mContext, 5);
		int detailActivityTemperatureValueIconAdditionalTextSize = getScaledValue(mContext, 60);
		Align detailActivityTemperatureValueIconTextAlign = Align.CENTER;
		String detailActivityTemperatureValueIconTypeface = "IxvadexIcon.ttf";
		int detailActivityTemperatureValueIconGlowRadius = 50;

		// NUMBER TEXT
		int detailActivityTemperatureValueBitmapWidth = getScaledValue(mContext, 145);
		int detailActivityTemperatureValueBitmapHeight = getScaledValue(mContext, 110);
		// At density 1.0 the 145 by 110 temperature value gets text at X 85 and Y 75. The value
		// text is then moved up by the scaled offset of -5.
		int detailActivityTemperatureValueTextX = (int) (detailActivityTemperatureValueBitmapWidth / 1.7);
		int detailActivityTemperatureValueTextY = (int) (detailActivityTemperatureValueBitmapHeight / 1.45);
		int detailActivityTemperatureValueTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureValueSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureValueSensitiveAdjustmentY = getScaledValue(mContext, -5);
		int detailActivityTemperatureValueAdditionalTextSize = getScaledValue(mContext, 10);
		Align detailActivityTemperatureValueTextAlign = Align.CENTER;
		String detailActivityTemperatureValueTypeface = "ixvadex_digital.ttf";
		// Landscape uses a glow radius of 60 for both value styles, against 70 in portrait, and
		// this value is still not scaled by density.
		int detailActivityTemperatureValueGlowRadius = 60;

		// TEMPERATURE - DEGREE TYPE - SMALL - ICON
		int detailActivityTemperatureSmallDegreeTypeIconBitmapWidth = getScaledValue(mContext, 80);
		int detailActivityTemperatureSmallDegreeTypeIconBitmapHeight = getScaledValue(mContext, 140);
		// At density 1.0 this gives 80 / 1.4 = 57 and 140 / 1.6 = 87. The X offset of -30 becomes
		// -44 at density 1.5, because -44.5 truncates toward zero.
		int detailActivityTemperatureSmallDegreeTypeIconTextX = (int) (detailActivityTemperatureSmallDegreeTypeIconBitmapWidth / 1.4);
		int detailActivityTemperatureSmallDegreeTypeIconTextY = (int) (detailActivityTemperatureSmallDegreeTypeIconBitmapHeight / 1.6);
		int detailActivityTemperatureSmallDegreeTypeIconTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureSmallDegreeTypeIconSensitiveAdjustmentX = getScaledValue(mContext, -30);
		int detailActivityTemperatureSmallDegreeTypeIconSensitiveAdjustmentY = getScaledValue(mContext, -40);
		int detailActivityTemperatureSmallDegreeTypeIconAdditionalTextSize = getScaledValue(mContext, 10);
		Align detailActivityTemperatureSmallDegreeTypeIconTextAlign = Align.LEFT;
		String detailActivityTemperatureSmallDegreeTypeIconTypeface = "ixvadex_digital.ttf";
		int detailActivityTemperatureSmallDegreeTypeIconGlowRadius = 50;

		// TEMPERATURE - MIN-MAX
		int detailActivityTemperatureMinMaxBitmapWidth = getScaledValue(mContext, 210);
		int detailActivityTemperatureMinMaxBitmapHeight = getScaledValue(mContext, 40);
		int detailActivityTemperatureMinMaxTextX = (int) (detailActivityTemperatureMinMaxBitmapWidth / 1.7);
		int detailActivityTemperatureMinMaxTextY = (int) (detailActivityTemperatureMinMaxBitmapHeight / 1.45);
		int detailActivityTemperatureMinMaxTextSize = getScaledValue(mContext, 90);
		int detailActivityTemperatureMinMaxSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityTemperatureMinMaxSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityTemperatureMinMaxAdditionalTextSize = getScaledValue(mContext, 0);
		Align detailActivityTemperatureMinMaxTextAlign = Align.CENTER;
		String detailActivityTemperatureMinMaxTypeface = "wwDigital.ttf";
		int detailActivityTemperatureMinMaxGlowRadius = 50;

		// HUMIDITY - NUMBER - ICON
		int detailActivityHumidityValueIconBitmapWidth = getScaledValue(mContext, 90);
		int detailActivityHumidityValueIconBitmapHeight = getScaledValue(mContext, 150);
		int detailActivityHumidityValueIconTextX = (int) (detailActivityHumidityValueIconBitmapWidth / 1.7);
		int detailActivityHumidityValueIconTextY = (int) (detailActivityHumidityValueIconBitmapHeight / 1.65);
		int detailActivityHumidityValueIconTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityValueIconSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityHumidityValueIconSensitiveAdjustmentY = getScaledValue(mContext, -5);
		// Unlike portrait, the humidity icon's additional text size of 65 differs from the
		// temperature icon's 60, so the two icons can end up different sizes in landscape.
		int detailActivityHumidityValueIconAdditionalTextSize = getScaledValue(mContext, 65);
		Align detailActivityHumidityValueIconTextAlign = Align.CENTER;
		String detailActivityHumidityValueIconTypeface = "IxvadexIcon.ttf";
		int detailActivityHumidityValueIconGlowRadius = 50;

		// NUMBER TEXT
		int detailActivityHumidityValueBitmapWidth = getScaledValue(mContext, 145);
		// The height is 120, not the 110 used for temperature, so the text Y here is 120 / 1.45 =
		// 82 against 75. The two value rows are not identical in landscape.
		int detailActivityHumidityValueBitmapHeight = getScaledValue(mContext, 120);
		int detailActivityHumidityValueTextX = (int) (detailActivityHumidityValueBitmapWidth / 1.7);
		int detailActivityHumidityValueTextY = (int) (detailActivityHumidityValueBitmapHeight / 1.45);
		int detailActivityHumidityValueTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityValueSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityHumidityValueSensitiveAdjustmentY = getScaledValue(mContext, 5);
		int detailActivityHumidityValueAdditionalTextSize = getScaledValue(mContext, 10);
		Align detailActivityHumidityValueTextAlign = Align.CENTER;
		String detailActivityHumidityValueTypeface = "ixvadex_digital.ttf";
		int detailActivityHumidityValueGlowRadius = 60;

		// HUMIDITY - PERCENTAGE - SMALL - TEXT
		int detailActivityHumiditySmallPercentageBitmapWidth = getScaledValue(mContext, 90);
		int detailActivityHumiditySmallPercentageBitmapHeight = getScaledValue(mContext, 110);
		// Landscape uses 1.4 here, where portrait uses 1.7, so the centered percent sign sits at
		// 90 / 1.4 = 64 instead of 52 at density 1.0.
		int detailActivityHumiditySmallPercentageTextX = (int) (detailActivityHumiditySmallPercentageBitmapWidth / 1.4);
		int detailActivityHumiditySmallPercentageTextY = (int) (detailActivityHumiditySmallPercentageBitmapHeight / 1.6);
		int detailActivityHumiditySmallPercentageTextSize = getScaledValue(mContext, 90);
		int detailActivityHumiditySmallPercentageSensitiveAdjustmentX = getScaledValue(mContext, -5);
		int detailActivityHumiditySmallPercentageSensitiveAdjustmentY = getScaledValue(mContext, 20);
		int detailActivityHumiditySmallPercentageAdditionalTextSize = getScaledValue(mContext, 10);
		Align detailActivityHumiditySmallPercentageTextAlign = Align.CENTER;
		String detailActivityHumiditySmallPercentageTypeface = "ixvadex_digital.ttf";
		int detailActivityHumiditySmallPercentageGlowRadius = 50;

		// HUMIDITY - MIN-MAX
		int detailActivityHumidityMinMaxBitmapWidth = getScaledValue(mContext, 210);
		int detailActivityHumidityMinMaxBitmapHeight = getScaledValue(mContext, 40);
		int detailActivityHumidityMinMaxTextX = (int) (detailActivityHumidityMinMaxBitmapWidth / 1.7);
		int detailActivityHumidityMinMaxTextY = (int) (detailActivityHumidityMinMaxBitmapHeight / 1.45);
		int detailActivityHumidityMinMaxTextSize = getScaledValue(mContext, 90);
		int detailActivityHumidityMinMaxSensitiveAdjustmentX = getScaledValue(mContext, 0);
		int detailActivityHumidityMinMaxSensitiveAdjustmentY = getScaledValue(mContext, 0);
		int detailActivityHumidityMinMaxAdditionalTextSize = getScaledValue(mContext, 0);
		Align detailActivityHumidityMinMaxTextAlign = Align.CENTER;
		String detailActivityHumidityMinMaxTypeface = "wwDigital.ttf";
		int detailActivityHumidityMinMaxGlowRadius = 50;

		// SEPERATOR
		int detailActivitySeperatorBitmapWidth = getScaledValue(mContext, 30);
		// The tall separator matches the "A" string chosen in onResume for non-portrait
		// orientation. At density 1.0 its text sits at X 30 / 1.7 = 17 and Y 270 / 1.45 = 186.
		int detailActivitySeperatorBitmapHeight = getScaledValue(mContext, 270);
		int detailActivitySeperatorTextX = (int) (detailActivitySeperatorBitmapWidth / 1.7);
		int detailActivitySeperatorTextY = (int) (detailActivitySeperatorBitmapHeight / 1.45);
		int detailActivitySeperatorTextSize = getScaledValue(mContext, 90);
		int detailActivitySeperatorSensitiveAdjustmentX = getScaledValue(mContext, 15);
		int detailActivitySeperatorSensitiveAdjustmentY = getScaledValue(mContext, 10);
		// This is the largest additional text size in either table, which fits the tall 270-unit
		// bitmap this piece is drawn into.
		int detailActivitySeperatorAdditionalTextSize = getScaledValue(mContext, 220);
		Align detailActivitySeperatorTextAlign = Align.CENTER;
		String detailActivitySeperatorTypeface = "IxvadexIcon.ttf";
		int detailActivitySeperatorGlowRadius = 50;

		// NUMBER TEXT
		BitmapItemStyle temperatureValueStyle = new BitmapItemStyle();
		temperatureValueStyle.setBitmapWidth(detailActivityTemperatureValueBitmapWidth);
		temperatureValueStyle.setBitmapHeight(detailActivityTemperatureValueBitmapHeight);
		temperatureValueStyle.setTextX(detailActivityTemperatureValueTextX);
		temperatureValueStyle.setTextY(detailActivityTemperatureValueTextY);
		temperatureValueStyle.setTextSize(detailActivityTemperatureValueTextSize);
		temperatureValueStyle.setTextAlign(detailActivityTemperatureValueTextAlign);
		temperatureValueStyle.setTypeface(detailActivityTemperatureValueTypeface);
		temperatureValueStyle.setSensitiveAdjustmentX(detailActivityTemperatureValueSensitiveAdjustmentX);
		temperatureValueStyle.setSensitiveAdjustmentY(detailActivityTemperatureValueSensitiveAdjustmentY);
		temperatureValueStyle.setAdditionalTextSize(detailActivityTemperatureValueAdditionalTextSize);
		// As in portrait, only the temperature and humidity value styles enable this flag.
		temperatureValueStyle.setBaseNeeded(true);
		temperatureValueStyle.setGlowRadius(detailActivityTemperatureValueGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT, temperatureValueStyle);

		// NUMBER ICON
		BitmapItemStyle temperatureTypeStyle = new BitmapItemStyle();
		temperatureTypeStyle.setBitmapWidth(detailActivityTemperatureValueIconBitmapWidth);
		temperatureTypeStyle.setBitmapHeight(detailActivityTemperatureValueIconBitmapHeight);
		temperatureTypeStyle.setTextX(detailActivityTemperatureValueIconTextX);
		temperatureTypeStyle.setTextY(detailActivityTemperatureValueIconTextY);
		temperatureTypeStyle.setTextSize(detailActivityTemperatureValueIconTextSize);
		temperatureTypeStyle.setTextAlign(detailActivityTemperatureValueIconTextAlign);
		temperatureTypeStyle.setTypeface(detailActivityTemperatureValueIconTypeface);
		temperatureTypeStyle.setSensitiveAdjustmentX(detailActivityTemperatureValueIconSensitiveAdjustmentX);
		temperatureTypeStyle.setSensitiveAdjustmentY(detailActivityTemperatureValueIconSensitiveAdjustmentY);
		temperatureTypeStyle.setAdditionalTextSize(detailActivityTemperatureValueIconAdditionalTextSize);
		temperatureTypeStyle.setBaseNeeded(false);
		temperatureTypeStyle.setGlowRadius(detailActivityTemperatureValueIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_ICON, temperatureTypeStyle);

		// DEGREE TYPE
		BitmapItemStyle degreeTypeStyle = new BitmapItemStyle();
		degreeTypeStyle.setBitmapWidth(detailActivityTemperatureSmallDegreeTypeIconBitmapWidth);
		degreeTypeStyle.setBitmapHeight(detailActivityTemperatureSmallDegreeTypeIconBitmapHeight);
		degreeTypeStyle.setTextX(detailActivityTemperatureSmallDegreeTypeIconTextX);
		degreeTypeStyle.setTextY(detailActivityTemperatureSmallDegreeTypeIconTextY);
		degreeTypeStyle.setTextSize(detailActivityTemperatureSmallDegreeTypeIconTextSize);
		degreeTypeStyle.setTextAlign(detailActivityTemperatureSmallDegreeTypeIconTextAlign);
		degreeTypeStyle.setTypeface(detailActivityTemperatureSmallDegreeTypeIconTypeface);
		degreeTypeStyle.setSensitiveAdjustmentX(detailActivityTemperatureSmallDegreeTypeIconSensitiveAdjustmentX);
		degreeTypeStyle.setSensitiveAdjustmentY(detailActivityTemperatureSmallDegreeTypeIconSensitiveAdjustmentY);
		degreeTypeStyle.setAdditionalTextSize(detailActivityTemperatureSmallDegreeTypeIconAdditionalTextSize);
		degreeTypeStyle.setBaseNeeded(false);
		degreeTypeStyle.setGlowRadius(detailActivityTemperatureSmallDegreeTypeIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_SMALL_DEGREE_TYPE_TEXT,
				degreeTypeStyle);

		// TEMPERATURE MIN - MAX
		BitmapItemStyle minMaxStyle = new BitmapItemStyle();
		minMaxStyle.setBitmapWidth(detailActivityTemperatureMinMaxBitmapWidth);
		minMaxStyle.setBitmapHeight(detailActivityTemperatureMinMaxBitmapHeight);
		minMaxStyle.setTextX(detailActivityTemperatureMinMaxTextX);
		minMaxStyle.setTextY(detailActivityTemperatureMinMaxTextY);
		minMaxStyle.setTextSize(detailActivityTemperatureMinMaxTextSize);
		minMaxStyle.setTextAlign(detailActivityTemperatureMinMaxTextAlign);
		minMaxStyle.setTypeface(detailActivityTemperatureMinMaxTypeface);
		minMaxStyle.setSensitiveAdjustmentX(detailActivityTemperatureMinMaxSensitiveAdjustmentX);
		minMaxStyle.setSensitiveAdjustmentY(detailActivityTemperatureMinMaxSensitiveAdjustmentY);
		minMaxStyle.setAdditionalTextSize(detailActivityTemperatureMinMaxAdditionalTextSize);
		minMaxStyle.setBaseNeeded(false);
		minMaxStyle.setGlowRadius(detailActivityTemperatureMinMaxGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_MIN_MAX_TEXT, minMaxStyle);

		// HUMIDITY NUMBER VALUE
		BitmapItemStyle humidityValueStyle = new BitmapItemStyle();
		humidityValueStyle.setBitmapWidth(detailActivityHumidityValueBitmapWidth);
		humidityValueStyle.setBitmapHeight(detailActivityHumidityValueBitmapHeight);
		humidityValueStyle.setTextX(detailActivityHumidityValueTextX);
		humidityValueStyle.setTextY(detailActivityHumidityValueTextY);
		humidityValueStyle.setTextSize(detailActivityHumidityValueTextSize);
		humidityValueStyle.setTextAlign(detailActivityHumidityValueTextAlign);
		humidityValueStyle.setTypeface(detailActivityHumidityValueTypeface);
		humidityValueStyle.setSensitiveAdjustmentX(detailActivityHumidityValueSensitiveAdjustmentX);
		humidityValueStyle.setSensitiveAdjustmentY(detailActivityHumidityValueSensitiveAdjustmentY);
		humidityValueStyle.setAdditionalTextSize(detailActivityHumidityValueAdditionalTextSize);
		humidityValueStyle.setBaseNeeded(true);
		humidityValueStyle.setGlowRadius(detailActivityHumidityValueGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT, humidityValueStyle);

		// HUMIDITY NUMBER ICON
		BitmapItemStyle humidityTypeStyle = new BitmapItemStyle();
		humidityTypeStyle.setBitmapWidth(detailActivityHumidityValueIconBitmapWidth);
		humidityTypeStyle.setBitmapHeight(detailActivityHumidityValueIconBitmapHeight);
		humidityTypeStyle.setTextX(detailActivityHumidityValueIconTextX);
		humidityTypeStyle.setTextY(detailActivityHumidityValueIconTextY);
		humidityTypeStyle.setTextSize(detailActivityHumidityValueIconTextSize);
		humidityTypeStyle.setTextAlign(detailActivityHumidityValueIconTextAlign);
		humidityTypeStyle.setTypeface(detailActivityHumidityValueIconTypeface);
		humidityTypeStyle.setSensitiveAdjustmentX(detailActivityHumidityValueIconSensitiveAdjustmentX);
		humidityTypeStyle.setSensitiveAdjustmentY(detailActivityHumidityValueIconSensitiveAdjustmentY);
		humidityTypeStyle.setAdditionalTextSize(detailActivityHumidityValueIconAdditionalTextSize);
		humidityTypeStyle.setBaseNeeded(false);
		humidityTypeStyle.setGlowRadius(detailActivityHumidityValueIconGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_ICON, humidityTypeStyle);

		// HUMIDITY NUMBER SMALL PERCENTAGE
		BitmapItemStyle humiditySmallPEercentageStyle = new BitmapItemStyle();
		humiditySmallPEercentageStyle.setBitmapWidth(detailActivityHumiditySmallPercentageBitmapWidth);
		humiditySmallPEercentageStyle.setBitmapHeight(detailActivityHumiditySmallPercentageBitmapHeight);
		humiditySmallPEercentageStyle.setTextX(detailActivityHumiditySmallPercentageTextX);
		humiditySmallPEercentageStyle.setTextY(detailActivityHumiditySmallPercentageTextY);
		humiditySmallPEercentageStyle.setTextSize(detailActivityHumiditySmallPercentageTextSize);
		humiditySmallPEercentageStyle.setTextAlign(detailActivityHumiditySmallPercentageTextAlign);
		humiditySmallPEercentageStyle.setTypeface(detailActivityHumiditySmallPercentageTypeface);
		humiditySmallPEercentageStyle.setSensitiveAdjustmentX(detailActivityHumiditySmallPercentageSensitiveAdjustmentX);
		humiditySmallPEercentageStyle.setSensitiveAdjustmentY(detailActivityHumiditySmallPercentageSensitiveAdjustmentY);
		humiditySmallPEercentageStyle.setAdditionalTextSize(detailActivityHumiditySmallPercentageAdditionalTextSize);
		humiditySmallPEercentageStyle.setBaseNeeded(false);
		humiditySmallPEercentageStyle.setGlowRadius(detailActivityHumiditySmallPercentageGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_SMALL_PERCENTAGE,
				humiditySmallPEercentageStyle);

		// HUMIDITY MIN-MAX
		BitmapItemStyle humidityMinMaxStyle = new BitmapItemStyle();
		humidityMinMaxStyle.setBitmapWidth(detailActivityHumidityMinMaxBitmapWidth);
		humidityMinMaxStyle.setBitmapHeight(detailActivityHumidityMinMaxBitmapHeight);
		humidityMinMaxStyle.setTextX(detailActivityHumidityMinMaxTextX);
		humidityMinMaxStyle.setTextY(detailActivityHumidityMinMaxTextY);
		humidityMinMaxStyle.setTextSize(detailActivityHumidityMinMaxTextSize);
		humidityMinMaxStyle.setTextAlign(detailActivityHumidityMinMaxTextAlign);
		humidityMinMaxStyle.setTypeface(detailActivityHumidityMinMaxTypeface);
		humidityMinMaxStyle.setSensitiveAdjustmentX(detailActivityHumidityMinMaxSensitiveAdjustmentX);
		humidityMinMaxStyle.setSensitiveAdjustmentY(detailActivityHumidityMinMaxSensitiveAdjustmentY);
		humidityMinMaxStyle.setAdditionalTextSize(detailActivityHumidityMinMaxAdditionalTextSize);
		humidityMinMaxStyle.setBaseNeeded(false);
		humidityMinMaxStyle.setGlowRadius(detailActivityHumidityMinMaxGlowRadius);
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_MIN_MAX, humidityMinMaxStyle);

		// SEPERATOR
		BitmapItemStyle seperatorStyle = new BitmapItemStyle();
		seperatorStyle.setBitmapWidth(detailActivitySeperatorBitmapWidth);
		seperatorStyle.setBitmapHeight(detailActivitySeperatorBitmapHeight);
		seperatorStyle.setTextX(detailActivitySeperatorTextX);
		seperatorStyle.setTextY(detailActivitySeperatorTextY);
		seperatorStyle.setTextSize(detailActivitySeperatorTextSize);
		seperatorStyle.setTextAlign(detailActivitySeperatorTextAlign);
		seperatorStyle.setTypeface(detailActivitySeperatorTypeface);
		seperatorStyle.setSensitiveAdjustmentX(detailActivitySeperatorSensitiveAdjustmentX);
		seperatorStyle.setSensitiveAdjustmentY(detailActivitySeperatorSensitiveAdjustmentY);
		seperatorStyle.setAdditionalTextSize(detailActivitySeperatorAdditionalTextSize);
		seperatorStyle.setBaseNeeded(false);
		seperatorStyle.setGlowRadius(detailActivitySeperatorGlowRadius);
		// The ninth and last put. The landscape table now holds the same ids as the portrait one,
		// with landscape values.
		hashtableItemStyle.put(Constants.BITMAP_ITEM_STYLE_ID_SEPERATOR, seperatorStyle);
	}

	/**
	 * Converts a size given in density-independent units into pixels using the display density,
	 * rounding by adding 0.5 before the int cast. The method is public and uses no instance state.
	 * Its result depends only on the passed context's display metrics.
	 */
	public int getScaledValue(Context mContext, int intValue) {
		float density = mContext.getResources().getDisplayMetrics().density;
		if (density != 1.0f) {
			// At density 1.5, 155 becomes 232.5 + 0.5 = 233, and 90 becomes 135.5, so 135. At
			// density 2.0, 120 becomes 240.5, so 240. For negative inputs the cast truncates
			// toward zero, so -40 at 1.5 gives -59.
			return (int) (intValue * density + 0.5f);
		}
		// At density 1.0 the input is returned as it is. For non-negative numbers this matches the
		// formula, but a negative offset such as -40 stays -40 instead of becoming -39.5 truncated
		// to -39.
		return intValue;
	}

	/**
	 * A new SimpleDateFormat is built on every call, so no formatter state is shared between
	 * callers. Both the formatter and the Calendar use the device's default locale and time zone,
	 * so the same milliseconds can print differently on devices set to different zones.
	 */
	public static String getDate(long milliSeconds, String dateFormat) {
		// Create a DateFormatter object for displaying date in specified format.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

		// Create a calendar object that will convert the date and time value in milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		// Going through Calendar only to get back a Date gives the same instant as formatting the
		// milliseconds directly. The result is the pattern filled in for that instant in the
		// default zone.
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}

}
