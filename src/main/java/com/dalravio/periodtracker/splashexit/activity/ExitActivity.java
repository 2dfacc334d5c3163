package com.dalravio.periodtracker.splashexit.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalravio.periodtracker.splashexit.receiver.NetworkChangeReceiver;
import com.u.securekeys.SecureEnvironment;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

/**
 * Opened by Back on the tracker: asks whether to leave the app. The buttons call onLeave and
 * onCancel through android:onClick.
 */
public class ExitActivity extends AppCompatActivity {
	private final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(this);
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AdConfig.getAdUnitId(this, SecureEnvironment.a("admob_inter")));
		onNetworkChanged();
	}

	public void onLeave(View view) { finishAffinity(); }

	/** Back to the tracker, with the interstitial over it if one has loaded. */
	public void onCancel(View view) {
		if (AdConfig.adsEnabled && interstitialAd.isLoaded()) { interstitialAd.show(); }
		finish();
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
