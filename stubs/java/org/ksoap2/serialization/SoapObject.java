// Stand-in for ksoap2-android (org.ksoap2), written from this app's calls; not the library's code.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with child elements: the request's method element, or a complex element of a reply.
 * An element read back empty is a SoapObject with no properties, shown as "anyType{}".
 */
public class SoapObject {
	private String namespace;
	private String name;
	private List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		PropertyInfo info = new PropertyInfo();
		info.setName(name);
		info.setValue(value);
		if (value != null)
			info.setType(value.getClass());
		return addProperty(info);
	}

	public SoapObject addProperty(PropertyInfo info) {
		properties.add(info);
		return this;
	}

	public Object getProperty(int index) {
		return properties.get(index).getValue();
	}

	public Object getProperty(String name) {
		for (PropertyInfo info : properties) {
			if (name.equals(info.getName()))
				return info.getValue();
		}
		throw new RuntimeException("illegal property: " + name);
	}

	public String getPropertyAsString(int index) {
		Object value = getProperty(index);
		return value == null ? null : value.toString();
	}

	public boolean hasProperty(String name) {
		for (PropertyInfo info : properties) {
			if (name.equals(info.getName()))
				return true;
		}
		return false;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	String getNamespace() {
		return namespace;
	}

	String getName() {
		return name;
	}

	PropertyInfo getPropertyInfo(int index) {
		return properties.get(index);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("anyType{");
		for (PropertyInfo info : properties)
			text.append(info.getName()).append('=').append(info.getValue()).append("; ");
		return text.append('}').toString();
	}
}
