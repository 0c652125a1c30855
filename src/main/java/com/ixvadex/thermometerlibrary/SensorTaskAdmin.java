/*
 * Takes one reading from a chosen sensor and hands it, truncated to an int, to a MySensorListener.
 * startSensorLevelTask picks the temperature, humidity or pressure listener and registers it when
 * the device has that sensor. Each listener unregisters itself on its first matching event and
 * then forwards the value. A timer also unregisters it after two seconds, so the listener is
 * removed even when no event ever arrives. The shared SensorManager field is filled lazily by
 * getSensorManager before any listener is registered.
 */
package com.ixvadex.thermometerlibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Timer;
import java.util.TimerTask;

public class SensorTaskAdmin {
	

    Context context;

    /**
     * Set by getSensorManager; the listeners read this field in their callbacks, which can only
     * fire after startSensorLevelTask has filled it.
     */
    SensorManager mySensorManager;
    MySensorListener sensorListener;
	
	
	
	public SensorTaskAdmin(Context context, MySensorListener sensorListener) {
		
		this.context= context;
		this.sensorListener = sensorListener;
	}
	
	
	final SensorEventListener pressureSensorListener = new SensorEventListener() {

	    public void onAccuracyChanged(Sensor sensor, int acc) {
	    }

	    public void onSensorChanged(SensorEvent event) {

	        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {

	            int pressureLevel = (int) event.values[0];
	            
           	 // Unregistering before calling out stops further events from reaching this listener
           	 // once a value has been delivered.
           	 mySensorManager.unregisterListener(pressureSensorListener);
           	sensorListener.onSensorChange(pressureLevel);   

	        }

	    }
	};
	
	
	private final SensorEventListener AmbientHumiditySensorListener = new SensorEventListener() {

	    public void onAccuracyChanged(Sensor sensor, int acc) {
	    }

	    public void onSensorChanged(SensorEvent event) {

	        if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
	           
	        	int humidityLevel = (int)event.values[0];
	        	 mySensorManager.unregisterListener(AmbientHumiditySensorListener);
	        	 sensorListener.onSensorChange(humidityLevel);
	        	
	        }

	    }
	};
	
	
	private final SensorEventListener AmbientTemperatureSensorListener = new SensorEventListener() {

	    public void onAccuracyChanged(Sensor sensor, int acc) {
	    }

	    public void onSensorChanged(SensorEvent event) {

	        if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
	            
	        	 // The cast truncates toward zero: 21.8 becomes 21 and -3.6 becomes -3.
	        	 int temperatureLevel = (int)event.values[0];
	        	 mySensorManager.unregisterListener(AmbientTemperatureSensorListener);
	        	 sensorListener.onSensorChange(temperatureLevel);
	      
	        }

	    }
	};

	/**
	 * Any value other than the temperature or humidity constant falls through to pressure.
	 */
	public void startSensorLevelTask(int typeSensor) {
	    	
	    	SensorManager mySensorManager = getSensorManager();
	    	
		
	    	if(typeSensor== Constants.TYPE_TEMPERATURE)
			{
	    		registerSensorListener(mySensorManager, AmbientTemperatureSensorListener, Sensor.TYPE_AMBIENT_TEMPERATURE);
	    		 // The backup timer is scheduled whether or not a sensor was found and registered.
	    		 setUnregisterBackup(AmbientTemperatureSensorListener);
	    		
			}
	    	else if(typeSensor==Constants.TYPE_HUMIDITY)
			{
	    		
	    		registerSensorListener(mySensorManager, AmbientHumiditySensorListener, Sensor.TYPE_RELATIVE_HUMIDITY);
	    		 setUnregisterBackup(AmbientHumiditySensorListener);
	    		
			}
	    	else
	    	{
	    		
	    		registerSensorListener(mySensorManager, pressureSensorListener, Sensor.TYPE_PRESSURE);
	    		 setUnregisterBackup(pressureSensorListener);
	    		
	    	}
	    	
	}

	private void registerSensorListener(SensorManager mSensorManager,SensorEventListener sensorListener, int type_Sensor) {

		Sensor mySensor = mSensorManager.getDefaultSensor(type_Sensor);
		// Without a matching sensor nothing is registered, and the MySensorListener is never
		// called.
		if (mySensor != null) {
			mSensorManager.registerListener(sensorListener, mySensor,
					SensorManager.SENSOR_DELAY_NORMAL);

		}

	}
	
	
	public SensorManager getSensorManager() {

		// Created on first use and then reused by the callbacks and the backup timer.
		if (mySensorManager == null) {
			mySensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);

		}

		return mySensorManager;
	}
	
	public void setUnregisterBackup(final SensorEventListener sensorEventListener)
	{
		//this is a backup plan to unregister sensor in case something goes wrong
						
						final Timer myTimer = new Timer();
						// The 2000 ms delay gives the sensor time to deliver a first event before
						// the listener is removed.
						myTimer.schedule(new TimerTask()
						{
						public void run() 
						{ 
							
							getSensorManager().unregisterListener(sensorEventListener);
							
							// Cancelling ends the timer's background thread; each call to
							// setUnregisterBackup creates its own Timer.
							myTimer.cancel();
						}
						}, 2000L);
	}


}
