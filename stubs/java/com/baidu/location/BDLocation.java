// Device stand-in for the Baidu location SDK (com.baidu.location), written from this app's calls.
package com.baidu.location;

/**
 * One fix: the coordinates of the Android Location it was taken from, unconverted.
 */
public class BDLocation {
	private double latitude;
	private double longitude;

	BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
