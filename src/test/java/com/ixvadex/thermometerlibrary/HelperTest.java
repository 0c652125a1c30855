/*
 * Robolectric tests of Helper: the per-type minimum, average and maximum logs in the shared
 * preferences, the unit they are read in, reading an empty JSON file, and the truncation in unit
 * conversions.
 */
package com.ixvadex.thermometerlibrary;

import static com.ixvadex.thermometerlibrary.ThermometerActivityTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void minAverageMaxFollowEachTypeAndSkipLongValues() {
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, 20);
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, -5);
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, 31);
		// four characters: dropped
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, -100);
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_HUMIDITY, 40);
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_HUMIDITY, 55);
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_PRESSURE, 999);

		// The average is the midpoint of min and max, not the mean: (-5 + 31) / 2 = 13 and (40 +
		// 55) / 2 = 47.5, while the mean of 20, -5 and 31 would be 15.33.
		assertEquals(-5, Helper.getTemperatureMin(context));
		assertEquals(13.0f, Helper.getTemperatureAverage(context), 0f);
		assertEquals(31, Helper.getTemperatureMax(context));
		assertEquals(40, Helper.getHumidityMin(context));
		assertEquals(47.5f, Helper.getHumidityAverage(context), 0f);
		assertEquals(55, Helper.getHumidityMax(context));
		// A single pressure value becomes both bounds, read here straight from the preferences.
		assertEquals(999, preferences().getInt(Constants.SHARED_PREF_KEY_MAX_PRESSURE, 0));
		assertEquals(999, preferences().getInt(Constants.SHARED_PREF_KEY_MIN_PRESSURE, 0));
	}

	@Test
	public void temperatureLogsAreReadInTheChosenUnit() {
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, 21);
		// Only the reading unit changes; the stored 21 stays as it is.
		preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, false).commit();

		// 21 * 1.8 + 32 = 69.8, truncated
		assertEquals(69, Helper.getTemperatureMin(context));
		assertEquals(69, Helper.getTemperatureMax(context));
		// humidity has no unit to convert: nothing stored reads -1
		assertEquals(-1, Helper.getHumidityMin(context));
	}

	@Test
	public void anEmptyStyleFileReadsAsNoStyle() throws Exception {
		File empty = new File(context.getFilesDir(), "empty.json");
		empty.createNewFile();

		// An empty file gives null rather than throwing.
		assertNull(Helper.readfileToJsonObject(empty.getPath(), Object.class));
	}

	@Test
	public void unitConversionsTruncateTowardZero() {
		// 21.5 * 1.8 + 32 = 70.7 gives 70, and -21 * 1.8 + 32 = -5.8 gives -5 rather than -6, so
		// the fraction is cut toward zero.
		assertEquals(70.0f, Helper.convertCelciusToFahrenheit(21.5f), 0f);
		assertEquals(-5.0f, Helper.convertCelciusToFahrenheit(-21f), 0f);
		// (70 - 32) / 1.8 = 21.1 gives 21, and (20 - 32) / 1.8 = -6.67 gives -6, where rounding
		// would give -7.
		assertEquals(21, Helper.convertFahrenheitToCelcius(70f));
		assertEquals(-6, Helper.convertFahrenheitToCelcius(20f));
	}
}
