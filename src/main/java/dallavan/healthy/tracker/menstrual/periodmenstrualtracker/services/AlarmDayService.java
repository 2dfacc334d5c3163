/*
 * Started service that posts one notification per start: it reads an id and text from the starting
 * intent, puts the text in a custom multi-line layout, and makes a tap open TrackerActivity in a
 * fresh task. onBind throws, so the service can only be started, never bound. The intent's id is
 * also the notification id, so a later start with the same id replaces the earlier notification.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities.TrackerActivity;
import unnamed.NotificationSetup;

public class AlarmDayService extends Service {
    private String tag = AlarmDayService.class.getSimpleName();
    private RemoteViews remoteViews;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // -1 marks a missing id; such an intent posts nothing but still stops the service
            // below.
            int id = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
            if (id != -1) {
                String content = intent.getStringExtra("EXTRA_NOTIFICATION_CONTENT");
                showNotification(content, id);
            }
        }
        // Each start posts at most one note, so the service stops once it is handled.
        stopSelf(startId);
        // Not sticky, so if the process is killed the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }


    public void showNotification(String msg, int id) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A new RemoteViews is built on each call; the field holds only the latest one.
        remoteViews = new RemoteViews(getPackageName(), R.layout.content_notifi_multi_line);

        remoteViews.setTextViewText(R.id.textNotification, msg);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationSetup.Channel.Notification.id).setSmallIcon(R.mipmap.ic_launcher);


        Intent intent = new Intent(getApplicationContext(), TrackerActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK drops any
        // existing task so TrackerActivity starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every notification the same PendingIntent,
        // and this intent carries no extras, so each tap opens the same screen.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingNotificationIntent);


        builder.setTicker(getString(R.string.app_name));
        // Tapping the notification also removes it.
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setOngoing(false);
        builder.setCustomContentView(remoteViews);

        notificationManager.notify(id, builder.build());
    }
}
