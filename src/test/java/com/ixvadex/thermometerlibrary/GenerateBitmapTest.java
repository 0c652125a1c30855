/*
 * Robolectric tests of GenerateBitmap.getBitmapByWidgetStyle on a one-layer 1x4 style built from
 * JSON, run in native graphics mode so pixels are really drawn. They check where left-aligned text
 * lands at a scaled ratio, that a failing image file leaves the text drawn, and that the
 * Fahrenheit conversion is applied once per object.
 */
package com.ixvadex.thermometerlibrary;

import static com.ixvadex.thermometerlibrary.ThermometerActivityTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateBitmapTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** A 1x4 style of one layer holding the given font and image objects. */
	private static WidgetStyle style(float ratio, String fontObjects, String imageObjects) {
		return (WidgetStyle) Helper.jSonToObject("{\"typeWidget\": 14, \"scaleWidgetRatio\": " + ratio
				+ ", \"listLayerObject\": [{\"listFontObject\": [" + fontObjects + "], \"listImageObject\": [" + imageObjects + "]}]}",
				WidgetStyle.class);
	}

	private static String temperatureAt(int x, int y, String align) {
		// Type 54 is the temperature item. Colour -1 is opaque white, base 0 is fully transparent,
		// and glow 0 keeps the shadow layer off, so only the digits leave pixels.
		return "{\"x\": " + x + ", \"y\": " + y + ", \"align\": \"" + align + "\", \"typeFontObject\": 54, \"fontName\": \"ixvadex_digital.ttf\","
				+ " \"textSize\": 20, \"colorMain\": -1, \"colorGlow\": -16726017, \"colorBase\": 0, \"glowRadius\": 0}";
	}

	/** The left-most column that has a drawn pixel, -1 when nothing is drawn. */
	private static int firstDrawnColumn(Bitmap bitmap) {
		// Scans column by column, so the first hit is the left-most x that has any non-zero alpha.
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
					return x;
				}
			}
		}
		return -1;
	}

	@Test
	public void leftAlignedTextStartsAtItsScaledPointLikeTheOtherObjects() {
		Bitmap drawn = new GenerateBitmap().getBitmapByWidgetStyle(context, style(2f, temperatureAt(30, 10, "LEFT"), ""), 20, 50, 1000);

		// x 30 at ratio 2 is column 60; the text's own bitmap begins there
		int first = firstDrawnColumn(drawn);
		// The lower bound fails if x was left unscaled at 30; the upper bound leaves room only for
		// the glyph's side bearing.
		assertTrue("first drawn column " + first, first >= 60 && first < 80);
	}

	@Test
	public void anImageWhoseFileIsMissingLeavesTheRestOfTheStyleDrawn() {
		WidgetStyle widgetStyle = style(1f, temperatureAt(30, 10, "LEFT"), "{\"fileName\": \"widget_styles/none.png\"}");
		widgetStyle.setFolderPath(context.getFilesDir().getPath());

		Bitmap drawn = new GenerateBitmap().getBitmapByWidgetStyle(context, widgetStyle, 20, 50, 1000);

		// The text still starts at or after x 30, so the failed image neither stopped the drawing
		// nor painted to its left.
		assertTrue(firstDrawnColumn(drawn) >= 30);
	}

	@Test
	public void eachTemperatureObjectShowsFahrenheitOnceAndTheLogKeepsCelsius() {
		preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, false).commit();
		// Two objects sit in one layer: a conversion run twice on shared data would make one of
		// them show 154, from 68 * 1.8 + 32.
		WidgetStyle widgetStyle = style(1f, temperatureAt(30, 10, "LEFT") + "," + temperatureAt(30, 50, "LEFT"), "");

		new GenerateBitmap().getBitmapByWidgetStyle(context, widgetStyle, 20, 50, 1000);

		// 20 C is 68 F
		for (FontObject fontObject : widgetStyle.getListLayerObject().get(0).getListFontObject()) {
			assertEquals("68", fontObject.getItemText());
		}
		// The unit goes back to Celsius before the max is read, since reads follow the chosen
		// unit; 20 shows the log still holds the Celsius value.
		preferences().edit().putBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true).commit();
		assertEquals(20, Helper.getTemperatureMax(context));
	}
}
