/*
 * Turns an XML string into a list of objects of a given class by reflection. Each row element that
 * carries attributes yields one new instance, whose declared fields are filled from attributes of
 * the same name. While scanning, the text of errmsg and errcode elements is stored in two static
 * fields shared by all callers. A parsing or conversion error is logged and ends the scan, and the
 * rows collected so far are returned.
 */
package com.renviza.soltezo.util;

import android.text.TextUtils;

import com.renviza.util.LogUtil;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlRowParser {

	/**
	 * Needs a no-argument constructor on c. For example, <row ID="7" Name="a"/> with an int field
	 * ServerId and a String field Name yields one object with ServerId 7 and Name "a".
	 */
	public static <T> List<T> parseRows(String xmlString, Class<T> c){
		List<T> list = new ArrayList<T>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:    
                        break;
                    case XmlPullParser.START_TAG:
                        if ("row".equals(parser.getName())) {
                        	int count = parser.getAttributeCount();
                        	// A row with no attributes produces no object.
                        	if(count > 0){
                        		T obj = c.newInstance();
                        		Field[] fields = c.getDeclaredFields();
                        		Field.setAccessible(fields, true);
                        		for(int i = 0; i < count; i++){
                        			String name = parser.getAttributeName(i);                        			
                        			// Attributes that match no field are skipped, and break stops
                        			// at the first field that matches.
                        			for(Field f : fields){
                        				// the "ID" attribute is stored in the ServerId field
                        				if(name.equals(f.getName()) || (name.equals("ID") && f.getName().equals("ServerId"))){
                        					// int, long and float fields get parsed numbers, and
                        					// any other field gets the raw string. An empty float
                        					// value becomes Float.MIN_VALUE, while an empty or
                        					// non-numeric int or long value throws and stops
                        					// parsing.
                        					if(f.getType().equals(int.class) || f.getType().equals(Integer.class))
                        						f.set(obj, Integer.valueOf(parser.getAttributeValue(i)));
                        					else if(f.getType().equals(float.class) || f.getType().equals(Float.class))
                        						if(TextUtils.isEmpty(parser.getAttributeValue(i)))
                        							f.set(obj, Float.MIN_VALUE);
                        						else
                        							f.set(obj, Float.valueOf(parser.getAttributeValue(i)));
                        					else if(f.getType().equals(long.class) || f.getType().equals(Long.class))
                        						f.set(obj, Long.valueOf(parser.getAttributeValue(i)));
                        					else
                        						f.set(obj, parser.getAttributeValue(i));
                        					break;
                        				}
                        			}
                        		}
                        		list.add(obj);
                        	}                        	
                        }
                        else if("errmsg".equals(parser.getName())){
                        	// next() moves onto the element's text node, so getText returns its
                        	// content.
                        	parser.next();
                        	errorMessage = parser.getText();
                        }
                        else if("errcode".equals(parser.getName())){
                        	parser.next();
                        	errorCode = Integer.valueOf(parser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.toString());
        }
		return list;
	}
	
	/**
	 * These hold the last error text and code that parseRows has seen; callers read them after a
	 * call.
	 */
	public static String errorMessage = "";
	public static int errorCode = 0;
}
