/*
 * Runs the app in a JVM test as a screenshot tool rather than a check. It resolves the launcher
 * activity, feeds it ambient temperature readings one at a time and saves the drawn window after
 * each one. The sensor has to exist before the activity is set up. Each reading is followed by a
 * main-looper idle so the redraw is done before the capture.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): opens the app as the launcher does, gives it each ambient
 * temperature reading of -Dtemperature (comma separated, in Celsius) and writes the screen after
 * each one to target/main-screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMainScreen {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so the activity opened is
		// whichever one the app declares, and its class is loaded by name.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcherActivity = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		ThermometerActivityTest.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		Activity activity = Robolectric.buildActivity(launcherActivity, launch).setup().get();

		// Without the property, one reading of 23.5 is sent; "20, 25" gives two readings and two
		// files, since each part is trimmed.
		String[] readings = System.getProperty("temperature", "23.5").split(",");
		for (int i = 0; i < readings.length; i++) {
			ThermometerActivityTest.sendReading(Sensor.TYPE_AMBIENT_TEMPERATURE, Float.parseFloat(readings[i].trim()));
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			View screen = activity.getWindow().getDecorView();
			// The bitmap takes the decor view's laid-out size: 360x640 dp at xhdpi (2 px per dp)
			// gives 720x1280 pixels.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// Files are numbered from 1, so the first reading writes main-screen-1.png.
			File png = new File("target/main-screen-" + (i + 1) + ".png").getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Main screen after " + readings[i].trim() + " C: " + png);
		}
	}
}
