// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.transport;

import java.net.HttpURLConnection;

/**
 * The HTTP connection of a transport's last call (none before the first call).
 */
public class ServiceConnection {
	private HttpURLConnection connection;

	ServiceConnection(HttpURLConnection connection) {
		this.connection = connection;
	}

	public void disconnect() {
		if (connection != null)
			connection.disconnect();
	}
}
