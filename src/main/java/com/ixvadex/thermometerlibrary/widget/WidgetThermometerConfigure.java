package com.ixvadex.thermometerlibrary.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.SettingsActivity;
import com.ixvadex.widgetdesign.pojo.FontObject;
import com.ixvadex.widgetdesign.pojo.LayerObject;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import java.io.File;
import java.io.IOException;

/**
 * The page Android opens when a widget is placed: it shows the styles of the widget's type and
 * stores the chosen one.
 */
public class WidgetThermometerConfigure extends FragmentActivity {

	/**
	 * Unpacked by Helper.unzipFromAssets, which cuts 20 characters off the file's path: with a name
	 * of 20 characters the styles land in the files folder, where their image paths point.
	 */
	public static final String STYLES_ZIP_FILE_NAME = "widget_styles_01.zip";

	int appWidgetId;
	int nextColorId = 0;
	ViewPager viewPager;
	FragmentPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Backing out leaves the widget unplaced.
		setResult(RESULT_CANCELED);
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		final int widgetType = getAppWidgetTypeByAppWidgetId(this, appWidgetId);

		new WidgetAbstract().openZipAndSaveItIntoContextOneTime(this, appWidgetId, "is_widget_styles_zip_unpacked",
				STYLES_ZIP_FILE_NAME, getStyleJsonName(widgetType, 1));

		setContentView(R.layout.fragment_pager_for_widget);
		viewPager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return WidgetThermometerMainFragment.newInstance(position, appWidgetId);
			}

			@Override
			public int getCount() {
				return getStyleCount(WidgetThermometerConfigure.this, widgetType);
			}
		};
		viewPager.setAdapter(pagerAdapter);

		findViewById(R.id.addToWidgetButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getShownPage().saveWidgetStyleJsonToSharedPreferences(getApplicationContext(), appWidgetId);
				WidgetAbstract.refreshAppWidgets(getApplicationContext(), appWidgetId);
				setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
				finish();
			}
		});

		findViewById(R.id.buttonMainColor).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeColorOfShownPage();
			}
		});
	}

	WidgetThermometerMainFragment getShownPage() {
		return (WidgetThermometerMainFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
	}

	/** Gives every font object of the shown style the next colours of the settings palette. */
	private void changeColorOfShownPage() {
		SettingsActivity.ColorContainer colors = SettingsActivity.arrayColorContainer[nextColorId];
		nextColorId = (nextColorId + 1) % SettingsActivity.arrayColorContainer.length;
		WidgetThermometerMainFragment page = getShownPage();
		for (LayerObject layerObject : page.widgetStyle.getListLayerObject()) {
			for (FontObject fontObject : layerObject.getListFontObject()) {
				page.refreshScreen(this, appWidgetId, colors.mainColor, colors.glowColor, colors.baseColor, fontObject);
			}
		}
	}

	/** The Constants.Source_Widget_* type of a widget provider, -1 for a provider without one. */
	public static int getAppWidgetType(WidgetAbstract widget) {
		return getAppWidgetType(widget.getClass());
	}

	private static int getAppWidgetType(Class<?> providerClass) {
		if (WidgetThermometerOneOne.class.equals(providerClass)) {
			return Constants.Source_Widget_1x1;
		} else if (WidgetThermometerOneFour.class.equals(providerClass)) {
			return Constants.Source_Widget_1x4;
		} else if (WidgetThermometerTwoTwo.class.equals(providerClass)) {
			return Constants.Source_Widget_2x2;
		} else if (WidgetThermometerTwoFour.class.equals(providerClass)) {
			return Constants.Source_Widget_2x4;
		} else if (WidgetThermometerThreeFour.class.equals(providerClass)) {
			return Constants.Source_Widget_3x4;
		}
		return -1;
	}

	/** The provider class of a placed widget, null when Android doesn't know the id. */
	public static Class<?> getAppWidgetClassByAppWidgetId(Context context, int appWidgetId) {
		AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId);
		if (info == null) {
			return null;
		}
		try {
			return Class.forName(info.provider.getClassName());
		} catch (ClassNotFoundException e) {
			Log.e(Constants.LOG_TAG, "WidgetThermometerConfigure unknown provider " + info.provider, e);
			return null;
		}
	}

	public static int getAppWidgetTypeByAppWidgetId(Context context, int appWidgetId) {
		return getAppWidgetType(getAppWidgetClassByAppWidgetId(context, appWidgetId));
	}

	/** Folder that the styles are unpacked into, the same cut as Helper.unzipFromAssets makes. */
	static String getStylesFolderPath(Context context) {
		String path = context.getFileStreamPath(STYLES_ZIP_FILE_NAME).getPath();
		return path.substring(0, path.length() - 20);
	}

	static String getStyleJsonName(int widgetType, int page) {
		return "widget_styles/" + widgetType + "_" + page + ".json";
	}

	/** How many styles the unpacked data has for the widget type, numbered from 1. */
	static int getStyleCount(Context context, int widgetType) {
		int count = 0;
		while (new File(getStylesFolderPath(context) + getStyleJsonName(widgetType, count + 1)).exists()) {
			count++;
		}
		return count;
	}

	/** Style number page (from 1) of a widget type, read from the unpacked styles; null if none. */
	public static WidgetStyle getWidgetStyleByFragment(Context context, int widgetType, int page) {
		String folderPath = getStylesFolderPath(context);
		WidgetStyle widgetStyle = null;
		try {
			widgetStyle = (WidgetStyle) Helper.readfileToJsonObject(folderPath + getStyleJsonName(widgetType, page), WidgetStyle.class);
		} catch (IOException e) {
			Log.e(Constants.LOG_TAG, "WidgetThermometerConfigure getWidgetStyleByFragment", e);
		}
		if (widgetStyle != null) {
			widgetStyle.setFolderPath(folderPath);
		}
		return widgetStyle;
	}
}
