/*
 * Restores the temperature notification after the device boots. On ACTION_BOOT_COMPLETED it reads
 * the notification preference, which counts as enabled when unset. If enabled, it starts the
 * notification service and requests an immediate refresh. Any other action is only logged.
 */
package com.ixvadex.thermometerlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class StartUpBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

	   String action = intent.getAction();
	   Log.d(Constants.LOG_TAG, "StartUpBroadcastReceiver" + action);
	   	
       if (action.equals(Intent.ACTION_BOOT_COMPLETED))
       {
	    	SharedPreferences mPrefs= context.getSharedPreferences(Constants.SHARED_PREFS_NAME,Context.MODE_PRIVATE);
	         
			boolean notificationStatus = Constants.isProVersion(context)? true:true;
			// A stored preference wins over the default; an unset key yields true.
			notificationStatus = mPrefs.getBoolean(Constants.SHARED_PREF_KEY_IS_NOTIFICATION_ENABLED, notificationStatus);
			
			if(notificationStatus)
			{
				
				 // setPackage limits the action intent to this app's own service.
				 Intent startServiceIntent = new Intent(Constants.getACTION_STRING_NOTIFICATION_SERVICE(context)).setPackage(context.getPackageName());
				 context.startService (startServiceIntent);
				 
				 // Refreshes at once instead of waiting for the first time tick.
				 NotificationService.refreshNotificationBar(context);
				 
			}
         
       }

   
    }

}
