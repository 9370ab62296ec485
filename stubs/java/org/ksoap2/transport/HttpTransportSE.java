// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * POSTs a SOAP 1.1 envelope to a URL with HttpURLConnection and reads the reply into the envelope.
 * A reply of HTTP 500 is read from the error stream (it normally holds a SOAP Fault).
 */
public class HttpTransportSE {
	private static final int DEFAULT_TIMEOUT = 20000;

	private String url;
	private int timeout;
	private String xmlVersionTag = "";
	private ServiceConnection serviceConnection = new ServiceConnection(null);

	public HttpTransportSE(String url) {
		this(url, DEFAULT_TIMEOUT);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		call(soapAction, envelope, null);
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope, List<HeaderProperty> headers)
			throws IOException, XmlPullParserException {
		StringBuilder request = new StringBuilder(xmlVersionTag);
		envelope.write(request);
		byte[] body = request.toString().getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		serviceConnection = new ServiceConnection(connection);
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", "ksoap2-android");
		connection.setRequestProperty("SOAPAction", soapAction);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		if (headers != null) {
			for (HeaderProperty header : headers)
				connection.setRequestProperty(header.getKey(), header.getValue());
		}
		connection.setFixedLengthStreamingMode(body.length);
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();

		int status = connection.getResponseCode();
		InputStream in;
		if (status == HttpURLConnection.HTTP_INTERNAL_ERROR)
			in = connection.getErrorStream();
		else if (status / 100 == 2)
			in = connection.getInputStream();
		else
			in = null;
		if (in == null)
			throw new IOException("HTTP request failed, HTTP status: " + status);
		if ("gzip".equalsIgnoreCase(connection.getContentEncoding()))
			in = new GZIPInputStream(in);
		byte[] reply = readAll(in);

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new ByteArrayInputStream(reply), null);
		envelope.parse(parser);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		try {
			while ((n = in.read(chunk)) != -1)
				buffer.write(chunk, 0, n);
		} finally {
			in.close();
		}
		return buffer.toByteArray();
	}

	/**
	 * Nothing to reset: each call opens its own connection.
	 */
	public void reset() {
	}

	public ServiceConnection getServiceConnection() {
		return serviceConnection;
	}
}
