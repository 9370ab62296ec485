/*
 * Installs itself as the process-wide uncaught exception handler. On a crash it starts a report
 * thread, which shows a toast and tries to upload the error to a SOAP service; if the upload
 * fails, the error is appended to a log file on storage. init has to run first so that the
 * context, app name and toast length are set. After reporting, the crashing thread waits three
 * seconds and then exits the app through ActivityStack.
 */
package com.renviza.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressLint("HandlerLeak")
public class CrashReporter implements Thread.UncaughtExceptionHandler {
	private CrashReporter(){
		
	}
	
	private static CrashReporter instance = null;
	
	public static CrashReporter getInstance(){
		if(instance == null)
			instance = new CrashReporter();
		return instance;
	}
	
	/**
	 * Appends a CRLF, the message, "--" and a yyyy-MM-dd HH:mm:ss timestamp to LOG.TXT in the
	 * logDirName folder, and creates the folder and file when they are missing. Nothing is written
	 * when storage is not mounted.
	 */
	void writeLog(String logInfo){
		if(StorageUtils.isStorageMounted()){
			String logPath = StorageUtils.buildStoragePath(logDirName);
			try {
				File dir = new File(logPath);
				if(!dir.exists())
					dir.mkdirs();
				logPath += File.separator + "LOG.TXT";
				File file = new File(logPath);
				if (!file.exists())
					file.createNewFile();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String date = format.format(new Date(System.currentTimeMillis()));
				try (FileOutputStream out = new FileOutputStream(file, true)) {
					out.write(("\r\n" + logInfo + "--" + date).getBytes());
				}
			} catch (IOException e) {
				LogUtil.logError();
			}
		}
	}
	
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	Context context;
	
	/**
	 * Only the localized message is handed to the report thread. handled stays true, so the method
	 * returns true even for a null throwable.
	 */
	private boolean reportThrowable(Throwable ex){
		boolean handled = true;
		if (ex != null) {
			String description = ex.getLocalizedMessage();
			new ExceptionReportThread(this, description).start();
		}
		return handled;
	}
	
	/**
	 * Returns true only when the network is available, the call succeeds and the response text
	 * ends with "OK". displayPixels is sent as width*height, e.g. "1080*1920".
	 */
	final boolean uploadException(String logInfo){
		boolean result = false;
		if(NetworkUtil.isNetworkAvailable(context, false)){
			try{
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	        	DisplayMetrics dm = context.getResources().getDisplayMetrics();
		    	SoapObject request = new SoapObject(namespace, methodName);
		        request.addProperty("softName", softName);
		        request.addProperty("softVersion", info.versionCode);
		        request.addProperty("logDes", logInfo);
		        request.addProperty("phoneFactory", Build.MANUFACTURER);
		        request.addProperty("phoneModel", android.os.Build.MODEL);
		        request.addProperty("oSVersion", android.os.Build.VERSION.RELEASE);
		        request.addProperty("displayPixels", dm.widthPixels + "*" + dm.heightPixels);
		        request.addProperty("DPI", dm.densityDpi);
		    	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        envelope.bodyOut = request;
		        envelope.dotNet = true;
		        envelope.setOutputSoapObject(request);
		        HttpTransportSE transport = new HttpTransportSE(serviceUrl);
		        transport.call(namespace + methodName, envelope);
		        String resultString = envelope.getResponse().toString();
		        if(resultString.endsWith("OK"))
		        	result = true;
			} catch (Exception e) {
				LogUtil.logError();
			}
		}
		return result;
	}
	
	public void init(Context context, String softName, int softId){
		this.context = context;
		this.softName = softName;
		this.softId = softId;
		// The previous handler is kept so that uncaughtException can pass the crash on to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	private String softName;
	/**
	 * The report thread passes this to showToast as the toast length argument.
	 */
	int softId = 0;
	
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// reportThrowable returns true here, so the else branch runs: the three-second sleep gives
		// the report thread time to show its toast and try the upload before the app exits.
		if (!reportThrowable(e) && defaultHandler != null)
			defaultHandler.uncaughtException(t, e);
		else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException ex) {
				LogUtil.logError();
			}
			ActivityStack.getInstance().exitApp(context);
		}
	}
	
	
	/**
	 * Upload settings; the SOAPAction is namespace directly followed by methodName.
	 */
	public static String namespace = "http://tempuri.org/";
	public static String serviceUrl = "http://www.appvendor.example/Mobileutil/WebService/ExceptionService.asmx";
	public static String methodName = "InsertException";
	public static String logDirName = "KDLOG";
}
