package com.dalravio.periodtracker.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.dalravio.periodtracker.splashexit.receiver.NetworkChangeReceiver;
import com.u.securekeys.SecureEnvironment;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities.MainActivity;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

/**
 * The launcher: shows the app's name for a moment, then MainActivity, which goes on to the tracker
 * when a user is active.
 */
public class SplashActivity extends AppCompatActivity {
	private final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(this);
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AdConfig.getAdUnitId(this, SecureEnvironment.a("admob_inter")));
		onNetworkChanged();

		new Handler().postDelayed(new Runnable() {
			@Override public void run() { startActivity(new Intent(SplashActivity.this, MainActivity.class));
				// Shown over the screen being opened, if an ad has loaded.
				if (AdConfig.adsEnabled && interstitialAd.isLoaded()) { interstitialAd.show(); }
				finish();
			}
		}, 2000);
	}

	@Override
	protected void onResume() { super.onResume();
		registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
	}

	@Override
	protected void onPause() { super.onPause();
		unregisterReceiver(networkReceiver);
	}

	/** Called by NetworkChangeReceiver: an ad that failed while offline may load now. */
	public void onNetworkChanged() { interstitialAd.loadAd(new AdRequest.Builder().build()); }
}
