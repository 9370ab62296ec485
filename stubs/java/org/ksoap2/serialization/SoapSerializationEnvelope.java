// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes bodyOut (a SoapObject) as a SOAP 1.1 request and reads a reply into bodyIn:
 * a SoapObject for the response element, or a SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public boolean dotNet;
	public boolean implicitTypes;
	private boolean addAdornments = true;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	/**
	 * The response element's only child (null when it has none); a SoapFault reply is thrown.
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault)
			throw (SoapFault) bodyIn;
		SoapObject body = (SoapObject) bodyIn;
		if (body.getPropertyCount() == 0)
			return null;
		if (body.getPropertyCount() == 1)
			return body.getProperty(0);
		Vector<Object> all = new Vector<Object>();
		for (int i = 0; i < body.getPropertyCount(); i++)
			all.add(body.getProperty(i));
		return all;
	}

	/**
	 * Appends the request envelope for bodyOut.
	 */
	public void write(StringBuilder out) {
		SoapObject request = (SoapObject) bodyOut;
		out.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
				.append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
		out.append("<v:Header /><v:Body>");
		String tag = dotNet ? request.getName() : "n0:" + request.getName();
		out.append('<').append(tag);
		if (dotNet)
			out.append(" xmlns=\"").append(escape(request.getNamespace())).append('"');
		if (addAdornments)
			out.append(" id=\"o0\" c:root=\"1\"");
		if (!dotNet)
			out.append(" xmlns:n0=\"").append(escape(request.getNamespace())).append('"');
		if (request.getPropertyCount() == 0) {
			out.append(" />");
		} else {
			out.append('>');
			for (int i = 0; i < request.getPropertyCount(); i++)
				writeProperty(out, request.getPropertyInfo(i));
			out.append("</").append(tag).append('>');
		}
		out.append("</v:Body></v:Envelope>");
	}

	private void writeProperty(StringBuilder out, PropertyInfo info) {
		Object value = info.getValue();
		out.append('<').append(info.getName());
		if (value == null) {
			out.append(" i:null=\"true\" />");
			return;
		}
		if (!implicitTypes) {
			Object type = info.getType() instanceof Class ? info.getType() : value.getClass();
			out.append(" i:type=\"d:").append(typeName(type)).append('"');
		}
		out.append('>').append(escape(value.toString())).append("</").append(info.getName()).append('>');
	}

	private static String typeName(Object type) {
		if (type == Integer.class)
			return "int";
		if (type == Long.class)
			return "long";
		if (type == Boolean.class)
			return "boolean";
		return "string";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Reads a reply envelope; the parser must be namespace aware and not yet started.
	 */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		parser.nextTag();
		if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Header")) {
			skip(parser);
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, ENV, "Body");
		bodyIn = null;
		if (parser.nextTag() != XmlPullParser.START_TAG)
			return;
		if (ENV.equals(parser.getNamespace()) && parser.getName().equals("Fault"))
			bodyIn = readFault(parser);
		else
			bodyIn = readElement(parser);
	}

	/**
	 * Reads the element at a START_TAG up to its END_TAG: null when marked nil, a SoapObject when it
	 * has child elements or nothing at all, otherwise a SoapPrimitive of its text.
	 */
	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		boolean nil = false;
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			String name = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			if ((name.equals("nil") || name.equals("null")) && (value.equals("true") || value.equals("1")))
				nil = true;
		}
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		boolean hasChildren = false;
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.START_TAG) {
				hasChildren = true;
				PropertyInfo info = new PropertyInfo();
				info.setName(parser.getName());
				info.setValue(readElement(parser));
				object.addProperty(info);
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (nil)
			return null;
		if (!hasChildren && text.length() > 0)
			return new SoapPrimitive(text.toString());
		return object;
	}

	private SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapFault fault = new SoapFault();
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (name.equals("faultcode"))
				fault.faultcode = parser.nextText();
			else if (name.equals("faultstring"))
				fault.faultstring = parser.nextText();
			else
				skip(parser);
		}
		return fault;
	}

	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG)
				depth++;
			else if (event == XmlPullParser.END_TAG)
				depth--;
		}
	}
}
