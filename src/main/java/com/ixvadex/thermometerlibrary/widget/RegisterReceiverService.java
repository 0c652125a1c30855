/*
 * Service that, when started with an intent, only reads the widgetType and isStartingService
 * extras (defaulting to 1 and true) and logs them.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class RegisterReceiverService extends Service
{
	private static final String LOG_TAG = "WidgetTimer";

	@Override
	public void onStart(Intent intent, int startId)
	{
		if (intent != null)
		{
			int widgetType = intent.getIntExtra("widgetType", 1);
			boolean isStartingService = intent.getBooleanExtra("isStartingService", true);
			Log.d(LOG_TAG, "RegisterReceiverService intent widgetType=" + widgetType + " isStartingService " + isStartingService);
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}

}
