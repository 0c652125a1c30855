/*
 * Robolectric tests of the settings screen, opened the way the user opens it. Each test clicks one
 * row and checks what it stores in the shared preferences, which screen or link it starts, or what
 * it redraws. Shown bitmaps are compared pixel for pixel with what Helper.getBitmapFromText draws
 * from the same colours and item style, which needs native graphics mode.
 */
package com.ixvadex.thermometerlibrary;

import static com.ixvadex.thermometerlibrary.ThermometerActivityTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.ixvadex.thermometer.digital.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Opens Settings the way the user does: the settings icon of the main screen. */
	public static ActivityController<SettingsActivity> openFromMainScreen() {
		ThermometerActivity main = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		// Runs the notification service that the main screen started, so settings opens with it
		// running, as NotificationServiceTest relies on.
		ThermometerActivityTest.runStartedNotificationService(main);
		main.findViewById(R.id.imageViewSettingsActivity).performClick();
		Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the click's own intent, so settings gets exactly what the main screen sends.
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
	}

	private static Bitmap shown(SettingsActivity settings, int id) {
		return ThermometerActivityTest.shownBitmap((ImageView) settings.findViewById(id));
	}

	@Test
	public void unitToggleIsStoredAndShownOnTheMainScreen() {
		SettingsActivity settings = openFromMainScreen().get();
		Bitmap celsiusIcon = shown(settings, R.id.imageViewFahrenHeitOrCelciusIcon);

		settings.findViewById(R.id.linearLayoutFahrenheitOrCelcius).performClick();

		// Read with a default of true, so the assertion fails when nothing was stored.
		assertFalse(preferences().getBoolean(Constants.SHARED_PREF_KEY_IS_CELCIUS, true));
		assertFalse(shown(settings, R.id.imageViewFahrenHeitOrCelciusIcon).sameAs(celsiusIcon));
		// A new main screen is built after the toggle, so this checks the unit it reads when it is
		// created.
		ThermometerActivity main = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		// The expected mark is drawn with the app colours and the main screen's own item style, so
		// only the text can differ.
		Bitmap fahrenheit = Helper.getBitmapFromText(context, " 'F", Constants.getApplicationMainColor(context),
				Constants.getApplicationGlowColor(context), Constants.getApplicationBaseColor(context),
				main.hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_MAIN_SCREEN_SMALL_DEGREE_TYPE);
		assertTrue(ThermometerActivityTest.shownBitmap((ImageView) main.findViewById(R.id.imageViewSmallDegreeType)).sameAs(fahrenheit));
	}

	@Test
	public void clearMinMaxResetsTheLogsAndShowsTheToast() {
		Helper.setMinAverageMaxIntoSharedPreferences(context, Constants.TYPE_TEMPERATURE, 21);
		SettingsActivity settings = openFromMainScreen().get();

		settings.findViewById(R.id.linearLayoutClearMinMax).performClick();

		// The reset values lie beyond any stored reading, which HelperTest shows is at most three
		// characters long.
		assertEquals(10000, preferences().getInt(Constants.SHARED_PREF_KEY_MIN_TEMPERATURE, 0));
		assertEquals(-10000, preferences().getInt(Constants.SHARED_PREF_KEY_MAX_TEMPERATURE, 0));
		// The toast is recognised by the custom image view in its layout.
		assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.imageViewCustomToast));
	}

	@Test
	public void changeColorStoresTheNextPaletteColoursAndRedrawsTheRows() {
		SettingsActivity settings = openFromMainScreen().get();
		Bitmap before = shown(settings, R.id.imageViewTutorialText);

		settings.findViewById(R.id.linearLayoutChangeColor).performClick();

		// After one click the stored colours are entry 1 and the next id is 2, so a freshly opened
		// screen applies index 1 first rather than 0.
		SettingsActivity.ColorContainer first = SettingsActivity.arrayColorContainer[1];
		assertEquals(first.glowColor, Constants.getApplicationGlowColor(context));
		assertEquals(first.baseColor, Constants.getApplicationBaseColor(context));
		assertEquals(2, settings.getNextColorId());
		// The rows are redrawn in the new colours, so the tutorial row's bitmap no longer matches
		// the one captured before.
		assertFalse(shown(settings, R.id.imageViewTutorialText).sameAs(before));
	}

	@Test
	public void tutorialRowOpensTheTutorialWithItsTwoLines() {
		SettingsActivity settings = openFromMainScreen().get();

		settings.findViewById(R.id.linearLayoutTutorial).performClick();

		Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the very intent that settings started.
		TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
		assertNotNull(((ImageView) tutorial.findViewById(R.id.imageViewTutorialText1)).getDrawable());
		assertNotNull(((ImageView) tutorial.findViewById(R.id.imageViewTutorialText2)).getDrawable());
	}

	@Test
	public void notificationRowFlipsTheStoredSetting() {
		SettingsActivity settings = openFromMainScreen().get();

		settings.findViewById(R.id.linearLayoutNotification).performClick();

		assertFalse(preferences().getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, true));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void storeRowsSendTheirLinksAndILikeAppUsesItsOwnStyles() {
		SettingsActivity settings = openFromMainScreen().get();

		int[] rows = { R.id.linearLayoutILikeApp, R.id.linearLayoutOtherApp, R.id.linearLayoutBuyPro };
		String[] links = { "market://details?id=com.ixvadex.thermometer.digital", "market://search?q=pub:IxvaDex",
				"market://details?id=com.ixvadex.thermometer.digital.pro" };
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			// Taken right after each click, so each intent is matched to its own row.
			Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
		// Drawn with the screen's current colours and item style under the text's own style id;
		// the shown image must match it exactly.
		Bitmap text = Helper.getBitmapFromText(context, context.getString(R.string.i_like_app), settings.mainColor, settings.glowColor,
				settings.baseColor, settings.hashtableItemStyle, Constants.BITMAP_ITEM_STYLE_ID_SETTINGS_I_LIKE_APP_TEXT);
		assertTrue(shown(settings, R.id.imageViewILikeAppText).sameAs(text));
		// the whole text stands inside its row: nothing is drawn at the row's left or right edge
		for (int y = 0; y < text.getHeight(); y++) {
			// Column 0 and the last column stay fully transparent in every row, so no glyph or
			// glow is cut by the bitmap's edge.
			assertEquals(0, Color.alpha(text.getPixel(0, y)));
			assertEquals(0, Color.alpha(text.getPixel(text.getWidth() - 1, y)));
		}
	}
}
