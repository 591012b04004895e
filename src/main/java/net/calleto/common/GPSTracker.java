package net.calleto.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import net.calleto.ttzsj.qihoo.pinball;

/**
 * Asks the GPS, or else the network, location provider for the position and hands the first fix
 * to the game through pinball.cb_getGpsPosition. canGetLocation is false when neither is on.
 * Built on a thread with a looper (pinball builds it on the UI thread).
 */
public class GPSTracker implements LocationListener
{
	public boolean canGetLocation;
	private Context m_context;
	private LocationManager m_locationManager;
	
	public GPSTracker(Context context)
	{
		m_context = context;
		m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String provider = null;
		if (m_locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			provider = LocationManager.GPS_PROVIDER;
		}
		else if (m_locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			provider = LocationManager.NETWORK_PROVIDER;
		}
		canGetLocation = provider != null;
		if (canGetLocation)
		{
			m_locationManager.requestLocationUpdates(provider, 0, 0, this);
		}
	}
	
	@Override
	public void onLocationChanged(Location location)
	{
		m_locationManager.removeUpdates(this);
		((pinball) m_context).cb_getGpsPosition(location.getLatitude(), location.getLongitude());
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
	
	@Override
	public void onProviderEnabled(String provider)
	{
	}
	
	@Override
	public void onProviderDisabled(String provider)
	{
	}
}
