package com.ixvadex.thermometerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermometerActivityTest {

	/** Gives this device an ambient temperature sensor: the host's part. */
	static void addTemperatureSensor() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensorManager = Shadows.shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		sensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE));
	}

	/** Sends one ambient temperature reading to every listener. */
	static void sendTemperature(float celsius) {
		Context context = RuntimeEnvironment.getApplication();
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = Shadows.shadowOf(sensorManager);
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE))
				.setValues(new float[] { celsius }).build());
	}

	static Bitmap shownBitmap(ImageView imageView) {
		return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
	}

	@Test
	public void readingIsDrawnInFahrenheitAndRecordedInCelsius() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences(Constants.SHARED_PREFS_NAME, 0).edit()
				.putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, false).commit();
		addTemperatureSensor();
		ThermometerActivity activity = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		ImageView value = (ImageView) activity.findViewById(R.id.imageViewTemperatureValue);
		Bitmap placeholder = shownBitmap(value);

		sendTemperature(23.7f);
		sendTemperature(18.2f);

		Bitmap expected = Helper.getBitmapFromText(context, "64", Constants.getApplicationMainColor(context),
				Constants.getApplicationGlowColor(context), Constants.getApplicationBaseColor(context),
				activity.hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_TEMPERATURE_VALUE);
		assertFalse(shownBitmap(value).sameAs(placeholder));
		assertTrue(shownBitmap(value).sameAs(expected));
		assertEquals("64", activity.textTemperature);
		// stored in Celsius, read back in the unit shown
		assertEquals(18, context.getSharedPreferences(Constants.SHARED_PREFS_NAME, 0)
				.getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 0));
		assertEquals(64, Helper.getTemperatureMin(context));
		// (18 + 23) / 2 = 20.5 C, 68.9 F, truncated
		assertEquals(68.0f, Helper.getTemperatureAverage(context), 0f);
		assertEquals(73, Helper.getTemperatureMax(context));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutBannerContainer).getVisibility());
	}
}
