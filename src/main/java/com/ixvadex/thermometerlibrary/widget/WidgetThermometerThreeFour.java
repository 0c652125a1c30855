/*
 * Keeps widgets of this class current and builds their views. Each update picks a layout for the
 * widget id, builds a fresh RemoteViews with a click pending intent on the background layout, and
 * passes it to the base-class method. Two lazily built receivers, held in static fields, drive the
 * refreshes: screen-on refreshes all widgets and starts minute ticks, and a tick that finds the
 * screen off stops them.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.TypefaceFactory;

public class WidgetThermometerThreeFour extends WidgetAbstract{
	
	
	/**
	 * Static, so every instance of this class shares one receiver object; register and unregister
	 * calls must name the same object to match.
	 */
	static BroadcastReceiver broadcastReceiverScreenOnOffInWidget;
	static BroadcastReceiver broadcastReceiverTimeTickInWidget;
	static BroadcastReceiver broadcastReceiverUserPresentInWidget;

	Helper helper = new Helper();
	Uri pathUri;
	Bitmap bitmapGlobal=null;
	TypefaceFactory typefaceFactory;
	WidgetLayoutOrganizer widgetLayoutOrganizer;
	Bitmap bitmapTransparentBackgroundToRecycle = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public BroadcastReceiver getBroadcastReceiverScreenOnOffInWidget() {
		if (broadcastReceiverScreenOnOffInWidget != null)
			return broadcastReceiverScreenOnOffInWidget;

		broadcastReceiverScreenOnOffInWidget = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {// should turnoff
					Log.d(Constants.LOG_TAG,"WidgetAlarmClockTwoFour broadcastReceiverScreenOnOff OFF");

				} else {// should turnon
					Log.d(Constants.LOG_TAG,"WidgetAlarmClockTwoFour broadcastReceiverScreenOnOff ON");
					refreshAllWidgetsDirectly(context);

					// Time-tick broadcasts come once a minute and reach only receivers registered
					// in code, so the tick receiver is registered here, on the application
					// context.
					IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
					context.getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(), intentFilterTimeTick);
				}				
			}
		};
		return broadcastReceiverScreenOnOffInWidget;
	}

	@Override
	public BroadcastReceiver getBroadcastReceiverTimeTickInWidget() {
		if (broadcastReceiverTimeTickInWidget != null)
			return broadcastReceiverTimeTickInWidget;

		broadcastReceiverTimeTickInWidget = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(Constants.LOG_TAG,"WidgetAbstract onReceive broadcastReceiverTimeTickInWidget");
				// The refresh comes before the screen check, so a tick arriving with the screen
				// off still refreshes once before the receiver removes itself.
				refreshAllWidgetsDirectly(context);
				if(!IsScreenOn(context))
				{
					try
					{
						// Unregistering a receiver that is not registered throws, so the error is
						// caught and only printed.
						context.getApplicationContext().unregisterReceiver(getBroadcastReceiverTimeTickInWidget());
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					Log.d(Constants.LOG_TAG,"TimeService broadcastReceiverTimeTick IsScreenOn False");
				}
			}
		};
		return broadcastReceiverTimeTickInWidget;
	}

	@Override
	public void updateDisplayState(Context context, int widgetId)
	{
		int resourceIdLayout = getSuitableWidgetLayout(context, widgetId);
		Log.d(Constants.LOG_TAG,"resourceIdLayout= "+resourceIdLayout);
		
		final RemoteViews remoteViews;
		// The views object is new on each call and holds none of the earlier settings, so the
		// click handler below is attached every time.
		remoteViews = new RemoteViews(context.getPackageName(), resourceIdLayout);

		//???!!!!Do these settings every single time!!!!!!
		remoteViews.setOnClickPendingIntent(R.id.LinearLayoutForBackground, WidgetHelper.makeControlPendingIntent(context, Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION, widgetId));

		setWidgetLayoutsWhenEverythingIsOkay(context, widgetId, resourceIdLayout, remoteViews);
	}
}
