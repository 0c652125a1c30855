/*
 * Checks the detail screen, opened with the intent the main screen starts, in both orientations.
 * Each reading, its min/avg/max summary, the separator and the log start time must be drawn as the
 * expected text bitmaps. Readings are sent through the main activity first, so the values the
 * detail screen shows come from them.
 */
package com.ixvadex.thermometerlibrary;

import static com.ixvadex.thermometerlibrary.ThermometerActivityTest.preferences;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.widget.ImageView;

import com.ixvadex.thermometer.digital.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermometerDetailActivityTest {

	/**
	 * Taken once per test instance; Robolectric gives each test a fresh application.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Draws the expected image with Helper from the same text, the app colours and the detail
	 * activity's own style table, then compares pixels; the text is the failure message.
	 */
	private void assertShows(ThermometerDetailActivity detail, int viewId, String text, int styleId) {
		assertTrue(text, ThermometerActivityTest.shownBitmap((ImageView) detail.findViewById(viewId)).sameAs(
				Helper.getBitmapFromText(context, text, Constants.getApplicationMainColor(context), Constants.getApplicationGlowColor(context),
						Constants.getApplicationBaseColor(context), detail.hashtableItemStyle, styleId)));
	}

	@Test
	public void detailIconShowsTheReadingsAndLogsInPortraitAndLandscape() {
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		ThermometerActivityTest.addSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
		ThermometerActivity main = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 19.4f);
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 24.8f);
		ThermometerActivityTest.sendReading(Sensor.TYPE_RELATIVE_HUMIDITY, 41.2f);

		// The click only records the detail intent; it is reused below to build a detail activity
		// in each orientation.
		main.findViewById(R.id.imageViewDetailActivity).performClick();
		Intent intent = Shadows.shadowOf(main).getNextStartedActivity();

		for (String orientation : new String[] { "port", "land" }) {
			// A leading "+" changes only the orientation and keeps the other current qualifiers.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			ThermometerDetailActivity detail = Robolectric.buildActivity(ThermometerDetailActivity.class, intent).setup().get();
			assertShows(detail, R.id.imageViewTemperatureValue, "24", Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_TEXT);
			assertShows(detail, R.id.imageViewTemperatureSmallDegreeType, " 'C", Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_SMALL_DEGREE_TYPE_TEXT);
			// Minimum 19 and maximum 24 are 19.4 and 24.8 truncated; the average is (19 + 24) / 2
			// = 21.5, printed with one decimal.
			assertShows(detail, R.id.imageViewTemperatureMinMax, "MIN.19/AVG.21.5/MAX.24", Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_TEMPERATURE_MIN_MAX_TEXT);
			assertShows(detail, R.id.imageViewHumidityValue, "41", Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_TEXT);
			// A single humidity reading of 41.2 makes minimum, average and maximum all 41, with
			// the average printed as 41.0.
			assertShows(detail, R.id.imageViewHumidityMinMax, "MIN.41/AVG.41.0/MAX.41", Constants.BITMAP_ITEM_STYLE_ID_DETAIL_ACTIVITY_HUMIDITY_MIN_MAX);
			assertShows(detail, R.id.imageViewSeperator, orientation.equals("port") ? "B" : "A", Constants.BITMAP_ITEM_STYLE_ID_SEPERATOR);
			// The expected time comes from the log start stored in preferences, or 0 if none is
			// stored.
			String logStart = ThermometerDetailActivity.getDate(preferences()
					.getLong(Constants.SHARED_PREF_KEY_LOG_TIME_MILLIS, 0), "dd/MM/yyyy  HH:mm:ss");
			assertTrue(ThermometerActivityTest.shownBitmap((ImageView) detail.findViewById(R.id.imageViewLogStartTime)).sameAs(
					Helper.getBitmapLogStartTime(context, logStart, Constants.getApplicationMainColor(context), Constants.getApplicationGlowColor(context), 1)));
		}
	}
}
