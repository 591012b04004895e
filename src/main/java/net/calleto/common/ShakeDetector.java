package net.calleto.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * Tells the game (Lua onShake) when the acceleration changes faster than the speed given to start:
 * the change between two readings, summed over the axes in m/s^2, per second between them.
 */
public class ShakeDetector implements SensorEventListener
{
	private SensorManager m_sensorManager;
	private int   m_speed;
	private long  m_lastTime;
	private float m_lastX, m_lastY, m_lastZ;
	
	public ShakeDetector(Context context)
	{
		m_sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}
	
	public void start(int speed)
	{
		m_speed = speed;
		m_lastTime = 0;
		Sensor accelerometer = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		m_sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}
	
	public void stop()
	{
		m_sensorManager.unregisterListener(this);
	}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// event timestamps are in nanoseconds
		long elapsed = event.timestamp - m_lastTime;
		if (m_lastTime != 0 && elapsed > 0)
		{
			float change = Math.abs(x - m_lastX) + Math.abs(y - m_lastY) + Math.abs(z - m_lastZ);
			if (change * 1e9f / elapsed > m_speed)
			{
				GameHelper.callLuaFunc("onShake", new ArrayList<Object>());
			}
		}
		m_lastTime = event.timestamp;
		m_lastX = x;
		m_lastY = y;
		m_lastZ = z;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
