package com.ixvadex.thermometerlibrary;

/**
 * Receives the first reading that SensorTaskAdmin takes from a sensor, truncated to int.
 */
public interface MySensorListener {

	void onSensorChange(int value);
}
