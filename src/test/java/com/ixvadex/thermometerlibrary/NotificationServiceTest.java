/*
 * Robolectric tests of the notification and sensor services. A temperature reading becomes the
 * notification's small icon in the chosen unit, and readings after minute ticks are posted again.
 * The settings row stops and restarts the service, boot starts it only when notifications are on,
 * and the sensor service stores the first pressure reading and stops itself. Sensors and readings
 * come from the ThermometerActivityTest helpers.
 */
package com.ixvadex.thermometerlibrary;

import static com.ixvadex.thermometerlibrary.ThermometerActivityTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ixvadex.thermometer.digital.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private ShadowNotificationManager notifications() {
		return Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** The actions of the services started since the last call (binding records one without). */
	private static List<String> startedActions() {
		List<String> actions = new ArrayList<String>();
		// Drains the queue of started-service intents, so each call sees only the starts made
		// since the last one; the boot test compares the whole list.
		for (Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	@Test
	public void readingBecomesTheNotificationAndEachMinuteTickPostsItAgain() {
		// Fahrenheit is chosen before the service is created, so the first posted icon shows the
		// converted value.
		preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, false).commit();
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		Robolectric.buildService(NotificationService.class).create();

		context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Idling the main looper runs the tick's receiver before the reading is sent.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 21.6f);

		Notification notification = notifications().getNotification(0);
		// 21 C is 69 F
		assertEquals(R.drawable.icon_69, notification.getSmallIcon().getResId());
		assertEquals(R.layout.custom_notification, notification.contentView.getLayoutId());
		assertEquals(ThermometerActivity.class.getName(),
				Shadows.shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true).commit();
		context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, -3.2f);
		// The listener gets -3.2 truncated to -3, which the expected resource name writes as
		// icon_3_.
		assertEquals(R.drawable.icon_3_, notifications().getNotification(0).getSmallIcon().getResId());
	}

	@Test
	public void settingsSwitchesTheNotificationOffAndOn() {
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		SettingsActivity settings = SettingsActivityTest.openFromMainScreen().get();
		// The service that opening settings ran, kept by the helper so that its stop can be
		// checked.
		NotificationService service = ThermometerActivityTest.lastNotificationService;
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 20f);
		assertNotNull(notifications().getNotification(0));

		settings.findViewById(R.id.linearLayoutNotification).performClick();

		// Switching off both cancels the posted notification and has the service stop itself.
		assertEquals(0, notifications().size());
		assertTrue(Shadows.shadowOf(service).isStoppedBySelf());

		settings.findViewById(R.id.linearLayoutNotification).performClick();
		// Uses contains rather than equals, since binding also queues an entry without an action.
		assertTrue(startedActions().contains(Constants.getACTION_STRING_NOTIFICATION_SERVICE(context)));
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 20f);
		assertEquals(R.drawable.icon_20, notifications().getNotification(0).getSmallIcon().getResId());
	}

	@Test
	public void bootStartsTheServiceAndPostsAReadingOnlyWhenNotificationsAreOn() {
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		// The disabled pass runs first, so the enabled pass has to post icon_25 itself rather than
		// find a notification left from before.
		for (boolean enabled : new boolean[] { false, true }) {
			preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, enabled).commit();

			context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, 25f);

			List<String> started = startedActions();
			if (enabled) {
				// Exactly one start, carrying the notification service's action.
				assertEquals(Arrays.asList(Constants.getACTION_STRING_NOTIFICATION_SERVICE(context)), started);
				assertEquals(R.drawable.icon_25, notifications().getNotification(0).getSmallIcon().getResId());
			} else {
				assertTrue(started.isEmpty());
				assertEquals(0, notifications().size());
			}
		}
	}

	@Test
	public void sensorServiceStoresTheFirstPressureReadingAndStops() {
		ThermometerActivityTest.addSensor(Sensor.TYPE_PRESSURE);
		// startCommand(0, 1) delivers a start with no flags and start id 1.
		SensorService service = Robolectric.buildService(SensorService.class).create().startCommand(0, 1).get();

		ThermometerActivityTest.sendReading(Sensor.TYPE_PRESSURE, 1013.7f);

		// 1013.7 is stored truncated under the key pressure, and the service then stops without
		// waiting for more readings.
		assertEquals(1013, preferences().getInt("pressure", 0));
		assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
	}
}
