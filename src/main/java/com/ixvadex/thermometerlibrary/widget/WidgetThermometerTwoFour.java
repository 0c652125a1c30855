/*
 * Builds the views for widgets of this class. Each update picks a layout for the widget id,
 * creates a new RemoteViews, attaches a click pending intent to the background layout and passes
 * the result to the base-class method; this class adds no receivers of its own.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.TypefaceFactory;

public class WidgetThermometerTwoFour extends WidgetAbstract{
	
	Helper helper = new Helper();
	Uri pathUri;
	Bitmap bitmapGlobal=null;
	TypefaceFactory typefaceFactory;
	WidgetLayoutOrganizer widgetLayoutOrganizer;
	Bitmap bitmapTransparentBackgroundToRecycle = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context,appWidgetManager,appWidgetIds);
	}

	@Override
	public void updateDisplayState(Context context, int widgetId)
	{
		int resourceIdLayout = getSuitableWidgetLayout(context, widgetId);
		Log.d(Constants.LOG_TAG,"resourceIdLayout= "+resourceIdLayout);

		final RemoteViews remoteViews;
		// A new views object holds none of the earlier settings, so the click handler must be set
		// on it each call before it is handed on.
		remoteViews = new RemoteViews(context.getPackageName(), resourceIdLayout);

		//???!!!!Do these settings every single time!!!!!!
		remoteViews.setOnClickPendingIntent(R.id.LinearLayoutForBackground, WidgetHelper.makeControlPendingIntent(context, Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION, widgetId));

		setWidgetLayoutsWhenEverythingIsOkay(context,widgetId,resourceIdLayout,remoteViews);
	}
}
