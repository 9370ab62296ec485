// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.serialization;

/**
 * One named value of a SoapObject: a request parameter, or a child element of a reply.
 */
public class PropertyInfo {
	private String name;
	private Object value;
	private Object type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setType(Object type) {
		this.type = type;
	}

	String getName() {
		return name;
	}

	Object getValue() {
		return value;
	}

	Object getType() {
		return type;
	}
}
