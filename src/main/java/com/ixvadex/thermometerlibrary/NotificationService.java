/*
 * Shows the current ambient temperature in an ongoing notification and refreshes it once a minute.
 * When the service is created and the device has an ambient temperature sensor, it registers a
 * receiver for the per-minute time tick. Each tick calls refreshNotificationBar, which starts a
 * one-shot reading through SensorTaskAdmin. The whole-number result is passed to
 * createNotification, which posts notification id 0 in the unit chosen in preferences. onDestroy
 * unregisters the receiver, and killService removes the app's notifications and stops the service.
 */
package com.ixvadex.thermometerlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvadex.thermometer.digital.library.R;

//BIND Service
public class NotificationService extends Service {

	public static final String SERVICE_TAG = "NOTIFICATION_SERVICE_TAG";
	/**
	 * Returned from onBind; its getService hands this same instance to callers in the same
	 * process.
	 */
	private final IBinder mBinder = new LocalBinder();
	SensorManager mySensorManager;
	/**
	 * Stays null when the device has no ambient temperature sensor, which is why onDestroy checks
	 * it before unregistering.
	 */
	timeTickReceiver myTimeTickReceiver;
	
	@Override
	public void onCreate() {
		Log.d(Constants.LOG_TAG, "NotificationService");

		
		mySensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null when no sensor of this type exists.
		Sensor temperatureSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		
		// refresh the notification every minute only when a temperature sensor exists
		if (temperatureSensor != null) {
			
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
			myTimeTickReceiver = new timeTickReceiver();
			// ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered
			// in code, not declared in the manifest.
			registerReceiver(myTimeTickReceiver, intentFilter);
			
		}
	}	
	
	@Override
	public void onDestroy() {
		if (myTimeTickReceiver != null) {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// so the null check covers devices without the sensor.
			unregisterReceiver(myTimeTickReceiver);
		}
	}
	
	public void killService (){
		 NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		 // cancelAll removes every notification this app has posted, not only id 0.
		 notificationManager.cancelAll();
		 
		 this.stopSelf();
	}

	public class LocalBinder extends Binder {
		NotificationService getService() {
			return NotificationService.this;
		}
	}
	
	 public class timeTickReceiver extends BroadcastReceiver {

			@SuppressWarnings("deprecation")
			@Override
			public void onReceive(Context context, Intent intent) {
				
			String action =	intent.getAction();
				if(action.compareTo(Intent.ACTION_TIME_TICK) == 0)
				{
					
					refreshNotificationBar(context);
								
				}
			
			}
			
	 }
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(Constants.LOG_TAG, "AlarmKlaxon onBind");
		return mBinder;
	}
	
	
	/**
	 * The temperature arrives in Celsius. It is converted only when the stored preference says
	 * Fahrenheit; an unset preference means Celsius. The int cast truncates, so 77.9 shows as 77.
	 */
	public static void createNotification(Context context, int temperature)
	{
		Intent notificationIntent = new Intent(context, ThermometerActivity.class);

		// With FLAG_CANCEL_CURRENT, each refresh cancels the previous PendingIntent with request
		// code 1 and creates a new one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 1,
				notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		 Notification.Builder builder =
	                new Notification.Builder(context);
		
		SharedPreferences mPrefs = context.getSharedPreferences(Constants.SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);
		
		boolean isCelcius = mPrefs.getBoolean(
				
				Constants.SHARED_PREF_KEY_IS_CELCIUS, true);
		
		String degreeDescription;
		
		if(isCelcius)
		{
			degreeDescription = " 'C";
		}else
		{
			degreeDescription = " 'F";
			// Converting before the icon is chosen means the icon follows the shown number, for
			// example 25 °C becomes 77.
			temperature =  (int) Helper.convertCelciusToFahrenheit(temperature);
		}
		
		int iconDrawableId = Helper.getNotificationIcon(temperature);
		
       
		builder.setContentIntent(contentIntent)
				.setSmallIcon(iconDrawableId).setTicker(context.getString(R.string.app_name))
				 .setWhen(System.currentTimeMillis());
		
		Notification notification = builder.build();

		// Plain assignment replaces any flags the builder set; FLAG_NO_CLEAR keeps the
		// notification from being removed by a clear-all.
		notification.flags = Notification.FLAG_NO_CLEAR;
		RemoteViews contentView = new RemoteViews(
				context.getPackageName(),
				R.layout.custom_notification);
		
		Bitmap myBitMapInformation = Helper.getBitmapNotificationInformationIcon(context,
		 "0",
		Color.WHITE,
			 Constants.getApplicationGlowColor(context),
		 12
		 );
		 
		contentView.setImageViewBitmap(R.id.notification_image, myBitMapInformation);	
		
		 // For 25 in Celsius the text drawn is " 25 'C".
		 Bitmap myBitMap =Helper.getBitmapNotificationInformation(context,
		 " " + temperature + degreeDescription,
		 Color.WHITE,
		 Constants.getApplicationGlowColor(context),
		 12
		 );
		 
		contentView.setImageViewBitmap(R.id.notification_title, myBitMap);	
		// The custom RemoteViews replace the builder's standard content layout.
		notification.contentView = contentView;
		
		// The fixed id 0 makes every call replace the previous notification instead of adding a
		// new one.
		notificationManager.notify(0, notification);
	}
	
	
   public static void refreshNotificationBar(Context context)
   {
	   
	   // The reading arrives later on a sensor callback, so the application context is used rather
	   // than the short-lived receiver context.
	   MySensorListener sensorListener = new MySensorListener() {
	    	
	    	public void onSensorChange(int temperature)
	    	{
	    		NotificationService.createNotification(context.getApplicationContext(), temperature);
	    	}
	    	
             };
  
	   SensorTaskAdmin sensorDetector = new SensorTaskAdmin(context.getApplicationContext(),sensorListener);		   
	  
	   // This returns before any reading arrives; the notification updates only if the sensor
	   // delivers a value.
	   sensorDetector.startSensorLevelTask(Constants.TYPE_TEMPERATURE);  
	   
   }
	
}
