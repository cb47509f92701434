/*
 * Builds and posts a notification each time the alarm broadcast arrives. The notification has the
 * app name as its title, the reminder string as its text, and a tap target that starts
 * MainActivity.
 */
package com.banane.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.branorex.chankya.MainActivity;
import com.branorex.chankya.R;

/**
 * The twice-daily reminder that MainActivity.setAlarm() schedules: a notification that opens the
 * app.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * A fixed id, so a later reminder replaces one still showing instead of adding a second.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Wraps an explicit intent for MainActivity so that the system can start it later, when
		// the notification is tapped.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
		// Auto-cancel removes the notification once the user taps it.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.reminder_text))
				.setContentIntent(open)
				.setAutoCancel(true);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(NOTIFICATION_ID, builder.build());
	}
}
