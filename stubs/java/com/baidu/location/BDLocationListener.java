// Device stand-in for the Baidu location SDK (com.baidu.location), written from this app's calls.
package com.baidu.location;

/**
 * Receives each fix a started LocationClient reports, on the main thread.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
