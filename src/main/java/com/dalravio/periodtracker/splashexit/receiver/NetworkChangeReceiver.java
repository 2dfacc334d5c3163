/*
 * Forwards each received broadcast to the context it was built with: an ExitActivity or
 * SplashActivity host gets onNetworkChanged, and any other host gets nothing. The intent is never
 * read, so the broadcasts registered for decide when the callback runs.
 */
package com.dalravio.periodtracker.splashexit.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.dalravio.periodtracker.splashexit.activity.ExitActivity;
import com.dalravio.periodtracker.splashexit.activity.SplashActivity;

public class NetworkChangeReceiver  extends WakefulBroadcastReceiver {
    Context host;

    public NetworkChangeReceiver(Context context) {
        this.host = context;
    }

    /**
     * With this constructor host stays null, and since instanceof is false for null, onReceive
     * ignores every broadcast.
     */
    public NetworkChangeReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ((this.host instanceof ExitActivity)) {
            ((ExitActivity) this.host).onNetworkChanged();
            return;
        }
        if ((this.host instanceof SplashActivity)) {
            ((SplashActivity) this.host).onNetworkChanged();
            return;
        }

    }
}
