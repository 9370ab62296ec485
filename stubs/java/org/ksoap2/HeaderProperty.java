// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2;

/**
 * One extra HTTP request header for HttpTransportSE.call.
 */
public class HeaderProperty {
	private String key;
	private String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
