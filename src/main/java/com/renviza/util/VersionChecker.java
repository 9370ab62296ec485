/*
 * Reads the app's version code, version name and label from the package manager. It also asks a
 * SOAP service whether a newer APK exists, sending the current version code and label.
 */
package com.renviza.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VersionChecker {
	private static String namespace = "http://tempuri.org/";
	private static String serviceUrl = "http://www.appvendor.example/MobileUtil/webservice/softservice.asmx";
	private static String methodName = "GetNewAPK";

	public VersionChecker(Context context){
		this.context = context;
	}
	
	/**
	 * Each getter returns a fixed fallback (1, "1.0" or "") when the package lookup throws.
	 */
	public int getVersionCode(){
		int code = 1;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			code = info.versionCode;
		} catch (Exception e) {}
		return code;
	}

	public String getVersionName(){
		String name = "1.0";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			name = info.versionName;
		} catch (Exception e) {}
		return name;
	}
	
	public String getAppName(){
		String name = "";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
			name = pm.getApplicationLabel(info).toString();
		} catch (Exception e) {}
		return name;
	}
	
	/**
	 * Makes the network call on the calling thread. It returns the response only when it starts
	 * with "http", such as a download link, and returns the string "No" for any other response or
	 * any exception.
	 */
	public String getNewApkUrl()
	{
		try {
			int version = getVersionCode();
			String name = getAppName();
			SoapObject request = new SoapObject(namespace, methodName);
			request.addProperty("versionCode", version);
			request.addProperty("appName", name);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.bodyOut = request;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE transport = new HttpTransportSE(serviceUrl);
			// The SOAPAction is namespace directly followed by methodName.
			transport.call(namespace + methodName, envelope);
			String result = envelope.getResponse().toString();
			if(result.startsWith("http"))
				return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "No";
	}
	
	private Context context;
}
