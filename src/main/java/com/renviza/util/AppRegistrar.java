/*
 * Reports the app to a remote SOAP registration service. register builds a RegisterSoft request
 * carrying the app name, its version code and the device's maker, model and Android release, then
 * sends it from a new thread. The reply or the error is only written to the log.
 */
package com.renviza.util;

import android.content.Context;
import android.os.Build;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AppRegistrar {
	private static String namespace = "http://tempuri.org/";
	private static String serviceUrl = "http://www.appvendor.example/MobileUtil/webservice/softservice.asmx";
	private static String methodName = "RegisterSoft";

	public AppRegistrar(Context context, String appName){
		this.context = context;
		this.appName = appName;
	}
	
	// Reports this install or launch on a worker thread; the reply is the number of registrations
	// the server holds for appName.
	public void register(){
		new Thread(){
			@Override
			public void run() {
				try {
					SoapObject request = new SoapObject(namespace, methodName);
					request.addProperty("softName", appName);
					request.addProperty("softVersion", new VersionChecker(context).getVersionCode());
					request.addProperty("phoneFactory", Build.MANUFACTURER);
					request.addProperty("phoneModel", Build.MODEL);
					request.addProperty("oSVersion", Build.VERSION.RELEASE);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.bodyOut = request;
					// dotNet makes ksoap2 serialize the parameters the way an ASP.NET web service
					// expects them.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE transport = new HttpTransportSE(serviceUrl);
					// The SOAPAction header is the namespace followed by the method name, the
					// usual ASP.NET action form.
					transport.call(namespace + methodName, envelope);
					LogUtil.log(methodName + ": " + envelope.getResponse().toString());
				} catch (Exception e) {
					LogUtil.log(methodName + ": " + e);
				}
			}
		}.start();
	}
	
	/**
	 * Set once by the constructor and read later by the worker thread.
	 */
	private Context context;
	private String appName;
}
