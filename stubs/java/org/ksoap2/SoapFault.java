// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP Fault read from a reply. The transport puts it in bodyIn; getResponse() throws it.
 */
public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;

	@Override
	public String getMessage() {
		return faultstring;
	}
}
