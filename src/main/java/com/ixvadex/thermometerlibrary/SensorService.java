package com.ixvadex.thermometerlibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.util.Log;

/**
 * Started service that takes a single reading from pressure, ambient temperature or humidity, then
 * stops itself.
 */
public class SensorService extends Service implements SensorEventListener
{
	private SensorManager sensorManager 				= null;
	private Sensor sensorPressure 						= null;
	private Sensor sensorAmbientTemperature				= null;
	private	Sensor sensorAmbientHumidity 				= null;
	Context context;
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	@Override
	 public int onStartCommand(Intent intent, int flags, int startId)
	{
		
		 // onSensorChanged uses this field. Events only arrive after the registrations below, so
		 // it is set first.
		 context = getApplicationContext();//to be able use everywhere in class
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorPressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
	    sensorManager.registerListener(this, sensorPressure, SensorManager.SENSOR_DELAY_NORMAL);

	    sensorAmbientTemperature = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		sensorManager.registerListener(this, sensorAmbientTemperature, SensorManager.SENSOR_DELAY_NORMAL);
		
		sensorAmbientHumidity = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
		sensorManager.registerListener(this, sensorAmbientHumidity, SensorManager.SENSOR_DELAY_NORMAL);

		// START_STICKY lets the system restart the service after killing it. The intent is not
		// read, so a null restart intent does no harm.
		return START_STICKY;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		//You must implement this callback in your code
	    //The method notifies you when sensor accuracy changes, in case you need to act on it
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		 // Only pressure is stored, truncated to int: 1013.7 is saved as 1013. commit() writes
		 // synchronously.
		 SharedPreferences mPrefs = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);//to be able be used in function
		 SharedPreferences.Editor ed = mPrefs.edit();
		 // Whichever sensor reports first ends the service, so pressure is saved only when it is
		 // the first event.
		 if (event.sensor.getType()==Sensor.TYPE_AMBIENT_TEMPERATURE) 
		 {
			 Log.d(Constants.LOG_TAG, "SensorService AMBIENT_TEMPERATURE=" + event.values[0]);
		 }
		 else if (event.sensor.getType()==Sensor.TYPE_PRESSURE)
		 {
			 Log.d(Constants.LOG_TAG, "SensorService PRESSURE=" + event.values[0]);
			 
			 ed.putInt("pressure",(int)event.values[0]);
			 ed.commit();
			 
		 }else if (event.sensor.getType()==Sensor.TYPE_RELATIVE_HUMIDITY)
		 {
			 Log.d(Constants.LOG_TAG, "SensorService RELATIVE_HUMIDITY=" + event.values[0]);
		 }
		 // one reading is enough; stop listening and shut the service down
		 sensorManager.unregisterListener(this);
		 this.stopSelf();
		 
	}
}
