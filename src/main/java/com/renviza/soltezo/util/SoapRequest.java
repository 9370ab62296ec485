/*
 * Wraps ksoap2 calls to a .NET-style SOAP 1.1 service. Each method builds a request from a
 * parameter map and posts it with a 20-second timeout. A call that throws a transport exception is
 * tried once more, and then the response body is read. callSoapString returns the first response
 * property as text, and callSoapObject returns the whole response object. Both methods return null
 * on a fault or exception and log errors through LogUtil instead of throwing.
 */
package com.renviza.soltezo.util;

import java.util.ArrayList;
import java.util.Map;

import com.renviza.util.LogUtil;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapRequest {
    /**
     * Returns the first property of the response body as a string, or null when the server faults,
     * the call fails, or the body cannot be read as a SoapObject.
     */
    public static String callSoapString(String url, String namespace, String methodName, Map<String, Object> params)
    {
        String returnValue = null;
        // The SOAPAction is the namespace and the method name joined with no separator, so
        // namespace "urn:x/" and method "Get" give "urn:x/Get".
        String operationName = namespace + methodName;

        SoapObject request = new SoapObject(namespace, methodName);
        if(params != null){
            // Each entry becomes a named request property whose type is taken from the value's
            // runtime class; a null value is still added, only without a type.
            for(String key : params.keySet()){
                PropertyInfo pi = new PropertyInfo();
                pi.setName(key);
                pi.setValue(params.get(key));
                if(params.get(key) != null)
                    pi.setType(params.get(key).getClass());
                request.addProperty(pi);
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        // dotNet mode encodes parameters the way ASP.NET services expect, and implicitTypes
        // together with disabled adornments leave xsi:type and id/root attributes out of the XML.
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        HttpTransportSE httpTransport = new HttpTransportSE(url, 20000);
        try
        {
            httpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        	java.util.List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        	headers.add(new HeaderProperty("Connection", "close"));
        	// the call is attempted at most twice
            for(int i = 0; i < 2; i++)
            	try {
        			// break leaves the loop after the first call that returns without throwing; an
        			// exception is logged and the same envelope is sent once more.
        			httpTransport.call(operationName, envelope, headers);
        			break;
            	}
            	catch (Exception e) {
            		e.printStackTrace();
            		LogUtil.log(methodName + ": " + e.getMessage());
            	}
            // A server-side fault is logged and leaves the result null.
            if(envelope.bodyIn instanceof SoapFault){
            	SoapFault fault = (SoapFault)envelope.bodyIn;  
            	LogUtil.log(methodName + ": " + fault.faultstring);
            }
            else{
            	SoapObject resultSoapObject = (SoapObject) envelope.bodyIn;
            	// Only the first child of the response body is read; any further properties are
            	// ignored.
            	returnValue = resultSoapObject.getPropertyAsString(0);
            }              
        }
        catch (Exception e)
        {
            // Any exception while reading the response ends up here, so the caller gets null.
            e.printStackTrace();
            LogUtil.log(methodName + ": " + e.getMessage());
        }
        finally{
			if(httpTransport != null){
				// reset and disconnect run on every path, including after an exception, so the
				// connection is released on every return.
				httpTransport.reset();
				try {
					httpTransport.getServiceConnection().disconnect(); 
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.log(methodName + ": " + e.getMessage());
				}
	       }
        }
        return returnValue;
    }

    /**
     * Same steps as callSoapString, but returns the response object itself so the caller can walk
     * nested properties, or null on a fault, an exception or an absent response.
     */
    public static SoapObject callSoapObject(String url, String namespace, String methodName, Map<String, Object> params)
    {
        SoapObject returnValue = null;
        String operationName = namespace + methodName;

        SoapObject request = new SoapObject(namespace, methodName);
        if(params != null){
            for(String key : params.keySet()){
                PropertyInfo pi = new PropertyInfo();
                pi.setName(key);
                pi.setValue(params.get(key));
                if(params.get(key) != null)
                    pi.setType(params.get(key).getClass());
                request.addProperty(pi);
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        HttpTransportSE httpTransport = new HttpTransportSE(url, 20000);
        try
        {
            httpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        	java.util.List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        	headers.add(new HeaderProperty("Connection", "close"));
        	// the call is attempted at most twice
            for(int i = 0; i < 2; i++)
            	try {
        			httpTransport.call(operationName, envelope, headers);
        			break;
            	}
            	catch (Exception e) {
            		e.printStackTrace();
            		LogUtil.log(methodName + ": " + e.getMessage());
            	}
            if(envelope.bodyIn instanceof SoapFault){
            	SoapFault fault = (SoapFault)envelope.bodyIn;  
            	LogUtil.log(methodName + ": " + fault.faultstring);
            }
            else{
	            // A primitive response makes this cast throw, and the outer catch then returns
	            // null.
	            if(envelope.getResponse() != null)
	            	returnValue = (SoapObject)envelope.getResponse();
            }              
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.log(methodName + ": " + e.getMessage());
        }
        finally{
			if(httpTransport != null){
				httpTransport.reset();
				try {
					httpTransport.getServiceConnection().disconnect(); 
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.log(methodName + ": " + e.getMessage());
				}
	       }
        }
        return returnValue;
    }
}
