/*
 * Builder for one notification channel: setChannel must come before build, because build reads the
 * channel's id. Below API 26 build does nothing.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Registers a notification channel (API 26+): create(context).setChannel(..).setEnabled(..).build().
 * A disabled channel is registered with no importance, so its notifications are not shown.
 */
public class NotificationSetup {
	public enum Channel {
		Notification("notification");

		public final String id;

		Channel(String id) {
			this.id = id;
		}
	}

	private final Context context;
	private Channel channel;
	private boolean enabled;

	private NotificationSetup(Context context) {
		this.context = context;
	}

	public static NotificationSetup create(Context context) {
		return new NotificationSetup(context);
	}

	public NotificationSetup setChannel(Channel channel) {
		this.channel = channel;
		return this;
	}

	public NotificationSetup setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public void build() {
		// NotificationChannel and createNotificationChannel exist only from API 26.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is named after the app; importance is IMPORTANCE_DEFAULT when enabled
			// and IMPORTANCE_NONE otherwise.
			NotificationChannel notificationChannel = new NotificationChannel(channel.id, context.getString(R.string.app_name),
					enabled ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_NONE);
			context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
		}
	}
}
