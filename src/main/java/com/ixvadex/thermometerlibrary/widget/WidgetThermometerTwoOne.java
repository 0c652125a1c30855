/*
 * Builds the views for widgets of this class and keeps them refreshed while the screen is on.
 * updateDisplayState picks a layout for the widget id, makes a new RemoteViews with a click
 * pending intent on the background layout and hands it to the base class. The screen receiver
 * refreshes all widgets on any event other than screen-off and registers the minute tick receiver;
 * that receiver refreshes on each tick and unregisters itself once the screen is off.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;
import com.ixvadex.thermometerlibrary.Constants;
import com.ixvadex.thermometerlibrary.Helper;
import com.ixvadex.thermometerlibrary.TypefaceFactory;

public class WidgetThermometerTwoOne extends WidgetAbstract{

	/**
	 * Static, so all instances share one receiver per role; each getter builds its receiver once
	 * and then returns it, keeping register and unregister calls on the same object.
	 */
	static BroadcastReceiver broadcastReceiverScreenOnOffInWidget;
	static BroadcastReceiver broadcastReceiverTimeTickInWidget;
	static BroadcastReceiver broadcastReceiverUserPresentInWidget;

	Helper helper = new Helper();
	Bitmap bitmapGlobal=null;
	TypefaceFactory typefaceFactory;
	WidgetLayoutOrganizer widgetLayoutOrganizer;
	boolean isTemperatureReturned = false, isHumidityReturned = false, isPressureReturned = false;
	int temperatureLevel = -1000, humidityLevel = -1000, pressureLevel = -1000;

	public static final String URI_SCHEME = "alarmclockwakeuplibrary";

	@Override
	public BroadcastReceiver getBroadcastReceiverScreenOnOffInWidget() {
		if (broadcastReceiverScreenOnOffInWidget != null)
			return broadcastReceiverScreenOnOffInWidget;

		broadcastReceiverScreenOnOffInWidget = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only screen-off is tested; every other action reaching this receiver is handled
				// as screen-on.
				if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {// should turnoff
					Log.d(Constants.LOG_TAG,"WidgetAlarmClockTwoOne broadcastReceiverScreenOnOff OFF");

				} else {// should turnon
					Log.d(Constants.LOG_TAG,"WidgetAlarmClockTwoOne broadcastReceiverScreenOnOff ON");
					refreshAllWidgetsDirectly(context);

					IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
					// Time ticks reach only receivers registered in code, so the registration
					// happens here, on the application context rather than the one passed to this
					// call.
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
				refreshAllWidgetsDirectly(context);
				// Checked after the refresh, so the last tick with the screen off still redraws
				// the widgets before the tick receiver is removed.
				if(!IsScreenOn(context))
				{
					try
					{
						// Throws if the receiver is not registered; the catch keeps that from
						// escaping onReceive.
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
		Log.d(Constants.LOG_TAG,"WidgetAlarmClockTwoOne updateDisplayState "+widgetId);
		int resourceIdLayout = getSuitableWidgetLayout(context, widgetId);
		
		final RemoteViews remoteViews;
		// Built fresh on each call with no actions yet, so the click handler below is set again
		// every time.
		remoteViews = new RemoteViews(context.getPackageName(), resourceIdLayout);

		//???!!!!Do these settings every single time!!!!!!
		remoteViews.setOnClickPendingIntent(R.id.LinearLayoutForBackground, WidgetHelper.makeControlPendingIntent(context, Constants.WIDGET_CLICK_ACTION_OPEN_APPLICATION, widgetId));

		setWidgetLayoutsWhenEverythingIsOkay(context,widgetId,resourceIdLayout,remoteViews);
	}
}
