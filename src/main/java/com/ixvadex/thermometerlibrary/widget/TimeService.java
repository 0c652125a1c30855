/*
 * Keeps the app's widgets refreshed once a minute while the screen is on. onCreate refreshes all
 * widgets and registers the screen on/off receiver on the service's own context. If the screen is
 * already on, it also registers the minute-tick receiver on the application context. Each
 * screen-on refreshes and registers the tick receiver again. Each tick refreshes and, once it
 * finds the screen off, the tick receiver unregisters itself, so ticks stop at the first tick
 * after screen-off rather than at screen-off itself. onDestroy undoes both registrations.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.ixvadex.thermometerlibrary.Constants;

public class TimeService extends Service
{
	/**
	 * One static instance shared by every TimeService and created only by
	 * getBroadcastReceiverTimeTickInWidget. Register and unregister calls must pass this same
	 * object, or the unregister will not find the registration.
	 */
	static BroadcastReceiver broadcastReceiverTimeTickInWidget;

	@Override
	public void onCreate()
	{
		Log.d(Constants.LOG_TAG, "TimeService");
		WidgetHelper.refreshAllWidgets(getApplicationContext());
		registerScreenOnOffBroadcastReceiver();
		// With the screen already on, no screen-on comes to start the minute ticks.
		if (IsScreenOn(this))
			getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(), new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public void onDestroy()
	{
		// Unregistered on the service context because registerScreenOnOffBroadcastReceiver
		// registered it there.
		unregisterReceiver(broadcastReceiverScreenOnOff);
		// Goes through WidgetHelper because a tick with the screen off may already have
		// unregistered this receiver.
		WidgetHelper.unregisterTimeTick(getApplicationContext(), getBroadcastReceiverTimeTickInWidget());
	}

	private void registerScreenOnOffBroadcastReceiver()
	{
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(broadcastReceiverScreenOnOff, intentFilter);
	}

	BroadcastReceiver broadcastReceiverScreenOnOff = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Log.d(Constants.LOG_TAG, "TimeService onReceive broadcastReceiverScreenOnOff");
			// Screen-off only logs; ticks go on until the next tick sees the screen off.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
				Log.d(Constants.LOG_TAG, "TimeService broadcastReceiverScreenOnOff OFF");
			else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
			{
				Log.d(Constants.LOG_TAG, "TimeService broadcastReceiverScreenOnOff ON");
				WidgetHelper.refreshAllWidgets(context);
				// ACTION_TIME_TICK is only delivered to receivers registered at run time, so it
				// has to be registered here.
				IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
				context.getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(), intentFilterTimeTick);
			}
		}
	};

	public BroadcastReceiver getBroadcastReceiverTimeTickInWidget()
	{
		// Created on first use, so every caller gets the same receiver object.
		if (broadcastReceiverTimeTickInWidget == null)
		{
			broadcastReceiverTimeTickInWidget = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					Log.d(Constants.LOG_TAG, "WidgetAbstract onReceive broadcastReceiverTimeTickInWidget");
					WidgetHelper.refreshAllWidgets(context);
					if (!IsScreenOn(context))
					{
						// Stop receiving time ticks while the screen is off
						try
						{
							context.getApplicationContext().unregisterReceiver(getBroadcastReceiverTimeTickInWidget());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						Log.d(Constants.LOG_TAG, "TimeService broadcastReceiverTimeTick IsScreenOn False");
					}
				}
			};
		}
		return broadcastReceiverTimeTickInWidget;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		Log.d(Constants.LOG_TAG, "TimeService onBind");
		return null;
	}
	
	/**
	 * Asks PowerManager, taken from the given context, whether the screen is on.
	 */
	public boolean IsScreenOn(Context context)
	{
		PowerManager powermanager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		return powermanager.isScreenOn();
	}
}
