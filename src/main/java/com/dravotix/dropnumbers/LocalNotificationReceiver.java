/*
 * Posts a notification when a scheduled broadcast arrives: the notification_id extra is both the
 * notification's id and the request code of the PendingIntent that opens DropNumbers3, and the
 * message extra is its text.
 */
package com.dravotix.dropnumbers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing id gives -1, so all such broadcasts share one notification slot.
		int id = intent.getIntExtra("notification_id", -1);
		String message = intent.getStringExtra("message");

		// tapping the notification opens the game and clears it
		Intent gameIntent = new Intent(context, DropNumbers3.class);
		// Needed because the activity is started from a receiver's context, not from an activity.
		gameIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, gameIntent, PendingIntent.FLAG_IMMUTABLE);

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again under an id that is already shown replaces that notification.
		notificationManager.notify(id, notification);
	}
}
