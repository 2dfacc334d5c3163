/*
 * At process start, initialises the preferences store with the application context, then builds an
 * enabled notification setup on the Notification channel.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker;

import android.app.Application;

import unnamed.NotificationSetup;
import unnamed.Preferences;

public class MyApplication extends Application {

	@Override
	public void onCreate() { super.onCreate();
		Preferences.init(getApplicationContext(), true);
		
		NotificationSetup.create(MyApplication.this)
			.setChannel(NotificationSetup.Channel.Notification)
			.setEnabled(true)
			.build();
	}
	
}
