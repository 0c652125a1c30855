/*
 * Refreshes the app's widgets when created, every minute, and at each screen-on. onCreate
 * refreshes once, then registers the screen on/off receiver on the service context and the
 * minute-tick receiver on the application context. Screen-on refreshes and registers the tick
 * receiver again. Each tick refreshes, then unregisters the tick receiver if the screen is off, so
 * ticks run only until the first tick that finds the screen dark. onDestroy unregisters both.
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

/**
 * Works like TimeService, but minute ticks start when the service is created even with the screen
 * off; they then stop at the first tick.
 */
public class TimeServiceNextGen extends Service
{
	/**
	 * Its own static field, separate from TimeService's, created lazily by the getter so every
	 * register and unregister call refers to one object.
	 */
	static BroadcastReceiver broadcastReceiverTimeTickInWidget;

	@Override
	public void onCreate()
	{
		Log.d(Constants.LOG_TAG, "TimeServiceNextGen");
		WidgetHelper.refreshAllWidgets(getApplicationContext());
		registerScreenOnOffBroadcastReceiver();
		registerTimeTickBroadcastReceiver(getApplicationContext());
	}

	@Override
	public void onDestroy()
	{
		// Matches the registration on the service context in registerScreenOnOffBroadcastReceiver.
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
	
	private void registerTimeTickBroadcastReceiver(Context context)
	{
		IntentFilter intentFilterTimeTick = new IntentFilter(
				Intent.ACTION_TIME_TICK);
		// Registered on the application context, so the tick receiver and onDestroy unregister it
		// there too.
		context.getApplicationContext().registerReceiver(
				getBroadcastReceiverTimeTickInWidget(), intentFilterTimeTick);
	}

	BroadcastReceiver broadcastReceiverScreenOnOff = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Log.d(Constants.LOG_TAG, "TimeServiceNextGen onReceive broadcastReceiverScreenOnOff");
			// Screen-off only logs; ticks go on until the next tick sees the screen off.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
				Log.d(Constants.LOG_TAG, "TimeServiceNextGen broadcastReceiverScreenOnOff OFF");
			else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
			{
				Log.d(Constants.LOG_TAG, "TimeServiceNextGen broadcastReceiverScreenOnOff ON");
				WidgetHelper.refreshAllWidgets(context);
				IntentFilter intentFilterTimeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
				// ACTION_TIME_TICK is only delivered to receivers registered at run time, so it is
				// registered again here at each screen-on.
				context.getApplicationContext().registerReceiver(getBroadcastReceiverTimeTickInWidget(), intentFilterTimeTick);
			}
		}
	};

	public BroadcastReceiver getBroadcastReceiverTimeTickInWidget()
	{
		if (broadcastReceiverTimeTickInWidget == null)
		{
			broadcastReceiverTimeTickInWidget = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					Log.d(Constants.LOG_TAG, "TimeServiceNextGen onReceive broadcastReceiverTimeTickInWidget");
					WidgetHelper.refreshAllWidgets(context);
					// Checked after refreshing, so the widgets still get one last update at the
					// tick that stops the ticks.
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
						Log.d(Constants.LOG_TAG, "TimeServiceNextGen broadcastReceiverTimeTick IsScreenOn False");
					}
				}
			};
		}
		return broadcastReceiverTimeTickInWidget;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		Log.d(Constants.LOG_TAG, "TimeServiceNextGen onBind");
		return null;
	}
	
	/**
	 * Asks PowerManager, taken from the given context, whether the screen is on; the tick receiver
	 * calls it at every tick.
	 */
	public boolean IsScreenOn(Context context)
	{
		PowerManager powermanager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		return powermanager.isScreenOn();
	}
}
