/*
 * Registers itself for updates from the first enabled provider, trying GPS before the network, and
 * hands each new fix to the one LocationChangedListener set afterwards. canGetLocation tells
 * whether that registration succeeded, and stopUsingGPS removes it again. Fixes that arrive before
 * a listener is set are dropped.
 */
package com.e3s3.smarttourismjt.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Android's own location: updates from GPS or the network, whichever is on.
 */
public class GPSTracker implements LocationListener {

	public interface LocationChangedListener {
		void onChange(Location location);
	}

	public boolean canGetLocation;

	private final LocationManager mLocationManager;
	private LocationChangedListener mListener;

	public GPSTracker(Context context) {
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Once one provider registers, canGetLocation is true and the network provider is no
		// longer requested, so at most one provider is registered.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (!canGetLocation && mLocationManager.isProviderEnabled(provider)) {
				try {
					// Asks for a fix at most every 60000 ms, and only after a move of 10 m.
					mLocationManager.requestLocationUpdates(provider, 60000, 10, this);
					canGetLocation = true;
				} catch (SecurityException e) {
					// Thrown when the location permission is missing; the flag stays false, so the
					// next provider in the array is still tried.
					canGetLocation = false;
				}
			}
		}
	}

	public void setLocationChangedListener(LocationChangedListener listener) {
		mListener = listener;
	}

	public void stopUsingGPS() {
		mLocationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		if (mListener != null) {
			mListener.onChange(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
