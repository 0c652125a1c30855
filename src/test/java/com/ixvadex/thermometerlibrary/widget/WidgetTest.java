/*
 * Exercises the home-screen widget providers as a launcher host would: a widget id is bound and
 * updated, then the configure activity adds it. The image the provider writes to a private file is
 * compared with one drawn from the widget's stored style and the sent readings. Before every test,
 * three sensors are added and static widget state is reset, because cached reading times and the
 * refresh queue live in static fields. Further tests cover the tap intent, a unit change from
 * settings, minute ticks from both time services, a palette change while configuring, saving the
 * image and deletion.
 */
package com.ixvadex.thermometerlibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.GenerateBitmap;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.SettingsActivity;
import com.ixvadex.thermometerlibrary.SettingsActivityTest;
import com.ixvadex.thermometerlibrary.ThermometerActivity;
import com.ixvadex.thermometerlibrary.ThermometerActivityTest;
import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Static, so ids stay distinct across tests in one run, starting at 100.
	 */
	private static int nextAppWidgetId = 100;

	@Before
	public void deviceWithSensors() {
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		ThermometerActivityTest.addSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
		ThermometerActivityTest.addSensor(Sensor.TYPE_PRESSURE);
		// Must happen before any widget is placed, or the app's control broadcasts reach no
		// provider.
		registerControlFiltersAsDeclared();
		// The refresh queue is static, so this drops tasks left by an earlier test.
		WidgetAbstract.queueRefreshWidgetTask.clear();
		forgetRecentReadings();
	}

	/** The widgets keep their last readings for 5 seconds in static fields, across tests too. */
	private static void forgetRecentReadings() {
		WidgetAbstract.timeTemperatureReturned = 0;
		WidgetAbstract.timeHumidityReturned = 0;
		WidgetAbstract.timePressureReturned = 0;
		WidgetAbstract.isSensorLockedFor5Seconds = false;
	}

	/**
	 * Robolectric registers the manifest's receivers under one filter each and drops its data
	 * scheme, so the control broadcasts would reach no provider: register each provider again under
	 * the control filter that the manifest declares for it.
	 */
	private void registerControlFiltersAsDeclared() {
		Intent control = new Intent(Constants.getACTION_WIDGET_CONTROL(context), Uri.parse(WidgetHelper.URI_SCHEME + "://widget"));
		// GET_RESOLVED_FILTER makes each result carry the manifest filter that matched the control
		// intent. The receiver instance already registered for that class is registered a second
		// time under that filter.
		for (ResolveInfo declared : context.getPackageManager().queryBroadcastReceivers(control, PackageManager.GET_RESOLVED_FILTER)) {
			for (ShadowApplication.Wrapper registered : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
				if (registered.broadcastReceiver.getClass().getName().equals(declared.activityInfo.name)) {
					context.registerReceiver(registered.broadcastReceiver, declared.filter);
				}
			}
		}
	}

	private static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowAppWidgetManager widgetHost() {
		return Shadows.shadowOf(AppWidgetManager.getInstance(context));
	}

	/** The launcher's part: binds a new id to the provider and has Android send it the update. */
	private int place(Class<? extends WidgetAbstract> provider) {
		ComponentName component = new ComponentName(context, provider);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = component;
		// The provider is installed before its id is bound; the update broadcast then goes
		// straight to that component with the one new id.
		widgetHost().addInstalledProvider(info);
		int appWidgetId = nextAppWidgetId++;
		widgetHost().bindAppWidgetId(appWidgetId, component);
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId }));
		// Idling lets the provider's posted work finish before the id is returned.
		idle();
		return appWidgetId;
	}

	private ActivityController<WidgetThermometerConfigure> openConfigure(int appWidgetId) {
		return Robolectric.buildActivity(WidgetThermometerConfigure.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).setup();
	}

	/** Places and configures a widget while the sensors answer each request at once. */
	private int placeAndConfigure(Class<? extends WidgetAbstract> provider, float temperature, float humidity, float pressure) {
		int appWidgetId = place(provider);
		// Readings are sent before the configure screen opens and again after the add button, so
		// whichever step asks the sensors gets an answer.
		sendReadings(temperature, humidity, pressure);
		WidgetThermometerConfigure configure = openConfigure(appWidgetId).get();
		configure.findViewById(R.id.addToWidgetButton).performClick();
		idle();
		sendReadings(temperature, humidity, pressure);
		// Adding must close the configure screen with RESULT_OK and the same widget id.
		assertTrue(configure.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(configure).getResultCode());
		assertEquals(appWidgetId, Shadows.shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		return appWidgetId;
	}

	private static void sendReadings(float temperature, float humidity, float pressure) {
		ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, temperature);
		ThermometerActivityTest.sendReading(Sensor.TYPE_RELATIVE_HUMIDITY, humidity);
		ThermometerActivityTest.sendReading(Sensor.TYPE_PRESSURE, pressure);
		idle();
	}

	/** The widget's stored style drawn with the readings, as a PNG file holds it. */
	private Bitmap expectedImage(int appWidgetId, int temperature, int humidity, int pressure) {
		// Reads the style that configuration stored for this id, so it only works after
		// placeAndConfigure.
		WidgetStyle widgetStyle = new Helper().readWidgetStyleStringFromSharedPreferences(context, appWidgetId);
		Bitmap drawn = new GenerateBitmap().getBitmapByWidgetStyle(context, widgetStyle, temperature, humidity, pressure);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Compressing and decoding again makes the expected image a bitmap decoded from bytes,
		// like the written one, so sameAs compares like with like.
		drawn.compress(Bitmap.CompressFormat.PNG, 100, png);
		return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
	}

	private Bitmap writtenImage(int appWidgetId) {
		// The file name is the prefix plus the id, for example main_widget_next_gen100.jpg for id
		// 100.
		return BitmapFactory.decodeFile(context.getFileStreamPath("main_widget_next_gen" + appWidgetId + ".jpg").getPath());
	}

	/** A minute tick after the readings have aged: the widget is drawn with the next readings. */
	private void assertMinuteTickRedraws(int appWidgetId, int temperature, int humidity, int pressure) {
		// Clearing the cached times makes the tick ask the sensors again; the readings are
		// answered after the tick.
		forgetRecentReadings();
		context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		sendReadings(temperature, humidity, pressure);
		assertTrue(writtenImage(appWidgetId).sameAs(expectedImage(appWidgetId, temperature, humidity, pressure)));
	}

	@Test
	public void eachPlacedAndConfiguredWidgetShowsTheThreeReadings() {
		Class<?>[] providers = { WidgetThermometerOneOne.class, WidgetThermometerOneFour.class, WidgetThermometerTwoTwo.class,
				WidgetThermometerTwoFour.class };
		for (Class<?> provider : providers) {
			// Each provider starts with no cached readings, so it does not reuse the previous
			// provider's values within the 5 seconds.
			forgetRecentReadings();
			@SuppressWarnings("unchecked")
			int appWidgetId = placeAndConfigure((Class<? extends WidgetAbstract>) provider, 22.4f, 40.3f, 1008.2f);

			Bitmap written = writtenImage(appWidgetId);
			// 22.4, 40.3 and 1008.2 are drawn as 22, 40 and 1008, each cut to its whole part.
			assertTrue(provider.getSimpleName(), written.sameAs(expectedImage(appWidgetId, 22, 40, 1008)));
			ImageView shown = (ImageView) widgetHost().getViewFor(appWidgetId).findViewById(R.id.imageViewForBackground);
			// The host's view for this id must show the same pixels as the file.
			assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(written));
		}
	}

	@Test
	public void theImageIsSavedWhenTheAppTargetsAPlatformThatRefusesWorldReadableFiles() {
		// From target N on, MODE_WORLD_READABLE throws a SecurityException, so the save must still
		// leave the file and return a content URI.
		context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;

		Uri saved = new WidgetAbstract().saveImageToInternalStorageAndReturnUri(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
				"main_widget_next_gen", context, 7);

		// With id 7 the name is main_widget_next_gen7.jpg, appended to the app's content URI.
		assertEquals(Constants.getCONTENT_URI(context) + "/main_widget_next_gen7.jpg", String.valueOf(saved));
		assertTrue(context.getFileStreamPath("main_widget_next_gen7.jpg").exists());
	}

	@Test
	public void tapOnTheWidgetOpensTheApp() {
		int appWidgetId = placeAndConfigure(WidgetThermometerOneFour.class, 20f, 50f, 1000f);

		widgetHost().getViewFor(appWidgetId).findViewById(R.id.LinearLayoutForBackground).performClick();
		idle();

		// The start is recorded on the application, because the widget has no activity of its own.
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ThermometerActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void unitChangeInSettingsAndTheMinuteTickRedrawTheWidget() {
		int appWidgetId = placeAndConfigure(WidgetThermometerTwoTwo.class, 20f, 50f, 1000f);

		ActivityController<SettingsActivity> settings = SettingsActivityTest.openFromMainScreen();
		// One click toggles the unit; the redraw is checked only after the settings screen pauses
		// and the looper idles.
		settings.get().findViewById(R.id.linearLayoutFahrenheitOrCelcius).performClick();
		settings.pause();
		idle();
		// answers the sensors in case the readings above are more than 5 seconds old by now
		sendReadings(20f, 50f, 1000f);
		assertTrue(writtenImage(appWidgetId).sameAs(expectedImage(appWidgetId, 20, 50, 1000)));

		// Creating this time service sets up the minute-tick path that is checked next.
		Robolectric.buildService(TimeServiceNextGen.class).create();
		assertMinuteTickRedraws(appWidgetId, 31, 35, 990);
	}

	@Test
	public void timeServiceStartedWithTheScreenOnRedrawsTheWidgetEachMinute() {
		int appWidgetId = placeAndConfigure(WidgetThermometerOneFour.class, 20f, 50f, 1000f);

		Robolectric.buildService(TimeService.class).create();
		idle();
		assertMinuteTickRedraws(appWidgetId, 28, 45, 995);
	}

	@Test
	public void changeColorGivesTheShownStyleTheNextPaletteColours() {
		int appWidgetId = place(WidgetThermometerTwoFour.class);
		WidgetThermometerConfigure configure = openConfigure(appWidgetId).get();
		// The shown page holds the style being edited; its background image is captured before the
		// colour change.
		WidgetThermometerMainFragment page = configure.getShownPage();
		Bitmap before = ((BitmapDrawable) ((ImageView) page.getView().findViewById(R.id.imageViewForBackground)).getDrawable()).getBitmap();

		configure.findViewById(R.id.buttonMainColor).performClick();

		// After one press, every font of the first layer takes the glow and base colours of
		// palette entry 0.
		SettingsActivity.ColorContainer first = SettingsActivity.arrayColorContainer[0];
		for (FontObject fontObject : page.widgetStyle.getListLayerObject().get(0).getListFontObject()) {
			assertEquals(first.glowColor, fontObject.getColorGlow());
			assertEquals(first.baseColor, fontObject.getColorBase());
		}
		Bitmap after = ((BitmapDrawable) ((ImageView) page.getView().findViewById(R.id.imageViewForBackground)).getDrawable()).getBitmap();
		// The preview must be redrawn, so its bitmap differs from the earlier one.
		assertFalse(after.sameAs(before));
	}

	@Test
	public void deletedWidgetIsHandledByItsProvider() {
		int appWidgetId = placeAndConfigure(WidgetThermometerOneOne.class, 20f, 50f, 1000f);

		// The broadcast names the provider component directly; the provider is expected to log
		// onDeleted followed by the id under the app's log tag.
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.setComponent(new ComponentName(context, WidgetThermometerOneOne.class))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
		idle();

		assertTrue(ShadowLog.getLogsForTag(Constants.LOG_TAG).stream().anyMatch(log -> log.msg.equals("onDeleted" + appWidgetId)));
	}
}
