/*
 * Checks the main thermometer screen under Robolectric and holds static helpers that the other
 * test classes reuse. The helpers add a fake sensor, push a reading to all registered listeners,
 * run the notification service the activity starts, open the app's preferences and read an
 * ImageView's bitmap. A test adds its sensors first, builds the activity, then sends readings. The
 * assertions compare shown bitmaps with ones drawn by Helper from the same text and style, and
 * check what the readings left in preferences.
 */
package com.ixvadex.thermometerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;


import com.ixvadex.thermometer.digital.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermometerActivityTest {

	/**
	 * Looked up on each call from the current application, so it follows the environment of
	 * whichever test is running.
	 */
	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Gives this device a sensor of the type: the host's part. */
	public static void addSensor(int type) {
		// sendReading finds the sensor with getDefaultSensor, so each type must be added here
		// before readings of it are sent.
		Shadows.shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(type));
	}

	/** Sends one reading of the sensor type to every listener. */
	public static void sendReading(int type, float value) {
		ShadowSensorManager shadow = Shadows.shadowOf(sensorManager());
		// The event carries a one-element values array holding the reading.
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager().getDefaultSensor(type)).setValues(new float[] { value }).build());
	}

	/**
	 * Runs the service that the activity asked to start, as Android would, and lets the app's
	 * bindService calls reach it.
	 */
	static NotificationService lastNotificationService;

	/**
	 * Skips other services the activity started until it finds one with the notification action,
	 * so the activity must have started that service. The service is created and given start id 1.
	 * Its binder is registered for the NotificationService component, so later bindService calls
	 * connect to this same instance, which is also kept in lastNotificationService.
	 */
	static NotificationService runStartedNotificationService(Activity activity) {
		Intent started = Shadows.shadowOf(activity).getNextStartedService();
		while (!Constants.getACTION_STRING_NOTIFICATION_SERVICE(activity).equals(started.getAction())) {
			started = Shadows.shadowOf(activity).getNextStartedService();
		}
		NotificationService service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();
		Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(activity, NotificationService.class), service.onBind(started));
		lastNotificationService = service;
		return service;
	}

	/** The app's preferences file. */
	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
	 */
	static Bitmap shownBitmap(ImageView imageView) {
		return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
	}

	@Test
	public void readingIsDrawnInFahrenheitAndRecordedInCelsius() {
		Context context = RuntimeEnvironment.getApplication();
		// Stores Fahrenheit as the unit before the activity is built; commit writes it before the
		// next lines run.
		preferences().edit()
				.putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, false).commit();
		addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		ThermometerActivity activity = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		ImageView value = (ImageView) activity.findViewById(R.id.imageViewTemperatureValue);
		// Captured before any reading so the test can show that the value image actually changed.
		Bitmap placeholder = shownBitmap(value);

		// 23.7 C becomes the maximum and 18.2 C the latest reading and the minimum. 18.2 C is
		// 64.76 F, shown as "64", so the value is truncated, not rounded.
		sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 23.7f);
		sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 18.2f);

		Bitmap expected = Helper.getBitmapFromText(context, "64", Constants.getApplicationMainColor(context),
				Constants.getApplicationGlowColor(context), Constants.getApplicationBaseColor(context),
				activity.hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE);
		assertFalse(shownBitmap(value).sameAs(placeholder));
		assertTrue(shownBitmap(value).sameAs(expected));
		assertEquals("64", activity.textTemperature);
		// stored in Celsius, read back in the unit shown
		assertEquals(18, preferences()
				.getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 0));
		// The stored 18 C reads back as 64 F (64.4 truncated); the maximum, 23 C, is 73.4 F and
		// reads back as 73.
		assertEquals(64, Helper.getTemperatureMin(context));
		// (18 + 23) / 2 = 20.5 C, 68.9 F, truncated
		assertEquals(68.0f, Helper.getTemperatureAverage(context), 0f);
		assertEquals(73, Helper.getTemperatureMax(context));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutBannerContainer).getVisibility());
	}

	@Test
	public void iconValueAndUnitAreOnScreenInBothOrientations() {
		addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		// The qualifiers are set before each build, so each new activity inflates the layout for
		// that orientation.
		for (String qualifiers : new String[] { "w360dp-h640dp-port-xhdpi", "w640dp-h360dp-land-xhdpi" }) {
			RuntimeEnvironment.setQualifiers(qualifiers);
			ThermometerActivity activity = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
			sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, -12.5f);
			ShadowLooper.idleMainLooper();

			// -12.5 shows as "-12": truncation toward zero, where flooring would give -13.
			assertEquals("-12", activity.textTemperature);
			for (int id : new int[] { R.id.imageViewTemperatureIcon, R.id.imageViewTemperatureValue, R.id.imageViewSmallDegreeType }) {
				// getGlobalVisibleRect is true only if some part of the view is on screen, so a
				// view pushed past the screen edge fails, with the qualifiers as the message.
				assertTrue(qualifiers, activity.findViewById(id).getGlobalVisibleRect(new Rect()));
			}
		}
	}

	@Test
	public void bannerCrossOpensBuyProOnMainAndDetailScreens() {
		// Both screens carry the same banner and dialog, so one loop checks both.
		Activity[] screens = { Robolectric.buildActivity(ThermometerActivity.class).setup().get(),
				Robolectric.buildActivity(ThermometerDetailActivity.class).setup().get() };
		for (Activity screen : screens) {
			screen.findViewById(R.id.imageViewAdsCross).performClick();
			ShadowLooper.idleMainLooper();
			// The cross opens a dialog; its positive button must start a view intent for the pro
			// app's store page.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			Intent store = Shadows.shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.ixvadex.thermometer.digital.pro", store.getDataString());

			screen.findViewById(R.id.imageViewAdsCross).performClick();
			ShadowLooper.idleMainLooper();
			// Declining instead must hide the whole banner container.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(View.GONE, screen.findViewById(R.id.linearLayoutBannerContainer).getVisibility());
		}
	}
}
