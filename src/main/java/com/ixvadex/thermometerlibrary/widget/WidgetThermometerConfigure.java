package com.ixvadex.thermometerlibrary.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.widgetdesign.pojo.WidgetStyle;

import java.io.IOException;

/**
 * The page Android opens when a widget is placed: it shows the styles of the widget's type and
 * stores the chosen one.
 */
public class WidgetThermometerConfigure extends FragmentActivity {

	/** Unpacked by Helper.unzipFromAssets, which needs the name to be 19 characters long. */
	public static final String STYLES_ZIP_FILE_NAME = "widget_styles_1.zip";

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
			Log.e("Thermometer Digital", "WidgetThermometerConfigure unknown provider " + info.provider, e);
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

	/** Style number page (from 1) of a widget type, read from the unpacked styles; null if none. */
	public static WidgetStyle getWidgetStyleByFragment(Context context, int widgetType, int page) {
		String folderPath = getStylesFolderPath(context);
		WidgetStyle widgetStyle = null;
		try {
			widgetStyle = (WidgetStyle) Helper.readfileToJsonObject(folderPath + getStyleJsonName(widgetType, page), WidgetStyle.class);
		} catch (IOException e) {
			Log.e("Thermometer Digital", "WidgetThermometerConfigure getWidgetStyleByFragment", e);
		}
		if (widgetStyle != null) {
			widgetStyle.setFolderPath(folderPath);
		}
		return widgetStyle;
	}
}
