/*
 * Runs an APK download as a started service. onStartCommand fills an UpdateFile from the intent
 * extras and hands it to a DownloadController together with a main-thread handler. Progress
 * messages redraw one notification, and a done message with a path opens the package installer.
 * The failure code removes the notification, and both done and failure stop the service.
 */
package com.renviza.util.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.renviza.util.DownloadController;
import com.renviza.util.R;
import com.renviza.util.StorageUtils;
import com.renviza.util.update.UpdateFile;

import java.io.File;

/**
 * Downloads the APK named by the extras "URL" and "APP_NAME" with a DownloadController, shows the
 * progress in a notification and opens the installer when the file is complete.
 */
public class SoftUpdateService extends Service {
	private static final String CHANNEL_ID = "soft_update";
	private static final int NOTIFICATION_ID = 2458;
	/**
	 * 2456 is the code the first failing DownloadWorker posts; the progress and done codes are
	 * handed to the controller in onStartCommand.
	 */
	private static final int MSG_PROGRESS = 1, MSG_DONE = 2, MSG_FAILED = 2456;
	
	private NotificationManager notificationManager;
	
	/**
	 * Bound to the main looper, so the notification and startActivity run on the main thread
	 * whichever thread the controller posts from.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case MSG_PROGRESS:
				// arg1 is drawn as the percent on a bar whose maximum is 100.
				showProgress(R.string.down_soft_notice_titile, msg.arg1);
				break;
			// The done code comes twice: once when the task is finished, with the APK path in obj,
			// and once, empty, when the controller has no task left.
			case MSG_DONE:
				if(msg.obj != null)
				{
					showProgress(R.string.down_soft_complete, 100);
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(new File((String) msg.obj)), "application/vnd.android.package-archive");
					// NEW_TASK is required because a Service has no activity task to start into.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				}
				stopSelf();
				break;
			case MSG_FAILED:
				// Removes the ongoing progress notification so no stuck bar is left behind.
				notificationManager.cancel(NOTIFICATION_ID);
				stopSelf();
				break;
			}
		}
	};
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Channels exist only from Android O; IMPORTANCE_LOW keeps the repeated progress updates
		// silent.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.down_soft_notice_titile), NotificationManager.IMPORTANCE_LOW));
		
		UpdateFile file = new UpdateFile();
		file.url = intent.getStringExtra("URL");
		// The APK is saved in the directory named by a string resource, as APP_NAME plus .apk.
		file.directory = StorageUtils.buildStoragePath(getString(R.string.down_soft_notice_path));
		file.fileName = intent.getStringExtra("APP_NAME") + ".apk";
		
		DownloadController controller = new DownloadController(file, handler);
		controller.setProgressMessage(MSG_PROGRESS);
		controller.setDoneMessage(MSG_DONE);
		showProgress(R.string.down_soft_notice_titile, 0);
		controller.startNextTask();
		// With NOT_STICKY, a killed process does not restart the service with a null intent.
		return START_NOT_STICKY;
	}
	
	private void showProgress(int titleId, int percent){
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_content_view);
		views.setTextViewText(R.id.notification_content_view_text_title, getString(titleId));
		views.setTextViewText(R.id.notification_content_view_text_progress, percent + "%");
		views.setProgressBar(R.id.notification_content_view_progress, 100, percent, false);
		// From O a builder must name its channel; older versions use the plain constructor.
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
		builder.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContent(views)
				.setOngoing(percent < 100);
		// Reusing one id replaces the notification on each update instead of stacking new ones.
		notificationManager.notify(NOTIFICATION_ID, builder.build());
	}
}
