// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.serialization;

/**
 * A reply element that held text: toString() is that text, whitespace kept.
 */
public class SoapPrimitive {
	private String value;

	SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
