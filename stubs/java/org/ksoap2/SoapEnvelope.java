// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2;

/**
 * A SOAP 1.1 envelope: what goes out (bodyOut) and what came back (bodyIn).
 */
public class SoapEnvelope {
	public static final int VER11 = 110;

	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
	}
}
