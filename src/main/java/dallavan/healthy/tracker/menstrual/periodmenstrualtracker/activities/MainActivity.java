/*
 * Entry screen. If a stored user is flagged active, it goes straight to TrackerActivity. Otherwise
 * it walks through three pickers in order (period length, cycle length, last period start),
 * building a CycleSettings record in activeRecord. Each callback validates its value, writes it to
 * the record and advances with selectTab; the date pick saves the record through UserStore and
 * opens the tracker. Back steps to the previous picker and sets reEditing, so the next period pick
 * reloads and resets the active user instead of creating a new one.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.u.securekeys.SecureEnvironment;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppState;
import unnamed.CalendarDay;
import unnamed.CalendarFragment;
import unnamed.CalendarMonth;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.DateFragment;
import unnamed.InterstitialAd;
import unnamed.Logger;
import unnamed.MonthFragment;
import unnamed.NumberParser;
import unnamed.PickerEvent;
import unnamed.BaseFragment;
import unnamed.Preferences;
import unnamed.UserStore;

public class MainActivity extends AppCompatActivity implements MonthFragment.OnMonthPickedListener, CalendarFragment.OnDateSelectedListener, DateFragment.OnDatePickedListener {
	private final static String logTag = MainActivity.class.getSimpleName();

	// UI stuff
	private BaseFragment dayFragment;
	private BaseFragment monthFragment;
	private BaseFragment dateFragment;
	private FragmentManager fragmentManager = null;

	// State stuff
	private int currentTab = -1;
	/**
	 * Record built across the three steps: set in onDateSelected, then filled by onMonthPicked and
	 * onDatePicked, which dereference it without a null check.
	 */
	private CycleSettings activeRecord = null;
	/**
	 * True once a default user has been created here; backing out from the first step calls
	 * removeActiveUser and clears the flag.
	 */
	private boolean dataChanged = false;
	/**
	 * Set when back moves to an earlier step. The next period pick then reloads the active user,
	 * and the next cycle pick zeroes lastPeriodStart.
	 */
	private boolean reEditing = false;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_2);

		// Stores the current default locale string under a preferences key.
		Preferences.getInstance().putString("EXTRA_CHANGING_LANGUAGE_NAME", Locale.getDefault().toString());

		interstitialAd = createInterstitialAd();

		loadInterstitialAd();
		CalendarMonth.init();

		// The first user with active set wins: the tracker opens and onCreate returns before any
		// picker is built.
		List<CycleSettings> users = UserStore.loadUsers();
		if (users.size() > 0) { CycleSettings user;
			for (int i = 0; i < users.size(); i++) { user = users.get(i);
				if (user.active) {
					openTracker(user);
					return;
				}
			}
		}
		
		// Reached only when no stored user is active.
		AppState.fromMainScreen = true;
		initFragments();
	}

	private void initFragments() {
		// Building a fragment manager to handle the step screens
		fragmentManager = getSupportFragmentManager();
		dayFragment = new CalendarFragment().setListener(this);
		monthFragment = new MonthFragment().setListener(this);
		dateFragment = new DateFragment().setListener(this);

		// To avoid having multiple fragments open on the backstack...
		if (getBackStackCount(fragmentManager) > 0) {
			popBackStackAll(fragmentManager);
		}

		addFragment(fragmentManager, dateFragment);
		addFragment(fragmentManager, monthFragment);
		addFragment(fragmentManager, dayFragment);

		// Unlike the edit screen, setup opens on step 1 straight away.
		selectTab(1);
	}

	/**
	 * Steps are cumulative. Tab 1 shows all three fragments, tab 2 hides the period picker and
	 * sets AppState.fraction on the date picker and 1.0 on the month picker, and tab 3 leaves only
	 * the date picker, at fraction 1.0.
	 */
	private void selectTab(int tab) {
		switch (tab) {
			case 1:
			{
				showFragment(fragmentManager, dateFragment);
				showFragment(fragmentManager, monthFragment);
				showFragment(fragmentManager, dayFragment);
				break;
			}
			case 2:
			{
				((DateFragment)dateFragment).setFraction(AppState.fraction);

				((MonthFragment)monthFragment).setFraction(1.0f);

				showFragment(fragmentManager, dateFragment);
				showFragment(fragmentManager, monthFragment);
				hideFragment(fragmentManager, dayFragment);
				break;
			}
			case 3:
			{
				((DateFragment)dateFragment).setFraction(1.0f);

				showFragment(fragmentManager, dateFragment);
				hideFragment(fragmentManager, monthFragment);
				hideFragment(fragmentManager, dayFragment);
				break;
			}
		}

		currentTab = tab;
	}

	private void addFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.pickerFrame, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * Show and hide both run with the slide-in and slide-out animations, unlike the edit screen's
	 * helpers.
	 */
	private void showFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
	}

	private void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
		fragmentTransaction.hide(fragment);
		fragmentTransaction.commit();
	}

	private int getBackStackCount(FragmentManager fragmentManager) {
		return fragmentManager.getBackStackEntryCount();
	}

	private void popBackStackAll(FragmentManager fragmentManager) { fragmentManager.popBackStack(R.id.pickerFrame, FragmentManager.POP_BACK_STACK_INCLUSIVE); }

	@Override
	public void onDateSelected(PickerEvent event) {
		// Flush any existing active record
		if (activeRecord != null) {
			activeRecord = null;
		}
		
		// On a re-edit the active user is reloaded and its cycle length and start reset to 0;
		// otherwise a new default user is created and dataChanged marks it for removal on back.
		if (reEditing) {
			activeRecord = loadActiveRecord(); // Load the active record again
			activeRecord.lastPeriodStart = 0;
			activeRecord.cycleLength = 0;
			reEditing = false;
		} else {
			activeRecord = UserStore.createDefaultUser();
			dataChanged = true;
		}
		
		// Stops here if either source returned no record, logging and showing a toast.
		if (activeRecord == null) {
			Logger.log(logTag, "ERROR 2");
			UserStore.showToast(this);
			return;
		}

		// A -1 from NumberParser counts as failure and keeps the user on this step; e.g. " 5 " is
		// trimmed to "5", stored as 5, and step 2 opens.
		activeRecord.periodLength = NumberParser.parseInt(event.value.trim());

		if (activeRecord.periodLength == -1) {
			Logger.log(logTag, "ERROR 3");
			UserStore.showToast(this);
			return;
		}

		selectTab(2);
	}

	private CycleSettings loadActiveRecord() {
		return UserStore.getActiveUser();
	}

	/**
	 * Stores the cycle length on activeRecord and advances to the date step; a parsed -1 logs,
	 * toasts and stays on this step.
	 */
	@Override
	public void onMonthPicked(PickerEvent event) {
		if (reEditing) {
			activeRecord.lastPeriodStart = 0;
		}
		 
		activeRecord.cycleLength = NumberParser.parseInt(event.value);

		if (activeRecord.cycleLength == -1) {
			Logger.log(logTag, "ERROR 4");
			UserStore.showToast(this);
			return;
		}

		selectTab(3);
	}

	/**
	 * Back steps 3 to 2 and 2 to 1, marking reEditing; on step 1 or any other value, a newly
	 * created user is removed before leaving.
	 */
	@Override
	public void onBackPressed() {
		if (currentTab == 3) {
			selectTab(2);
			reEditing = true;
		} else if (currentTab == 2) {
			selectTab(1);
			reEditing = true;
		} else {
			if (dataChanged) {
				UserStore.removeActiveUser();
				dataChanged = false;
			}
			super.onBackPressed();
		}
	}

	/**
	 * A parsed time of 0 or less is rejected with a toast, and the user stays on the date step.
	 * Otherwise the calendar moves to that day, the date picker refreshes, the record is saved as
	 * the active user and the tracker opens.
	 */
	@Override
	public void onDatePicked(CalendarDay selectedDate) {
		if (selectedDate == null) {
			Logger.log(logTag, "ERROR 5");
			UserStore.showToast(this);
			return;
		}
		
		activeRecord.lastPeriodStart = DateFormatter.parse(selectedDate.dateText, "EEE, d MMM yyyy");
		Logger.log(logTag, "selectedDate.dateInLong=" + activeRecord.lastPeriodStart + "_date=" + selectedDate.dateText);
		if (activeRecord.lastPeriodStart <= 0) {
			Logger.log(logTag, "ERROR 6");
			UserStore.showToast(this);
			
		} else {
			if (selectedDate != null) {
				Date date = new Date(DateFormatter.parse(selectedDate.dateText, "EEE, d MMM yyyy"));
				if (date != null) {
					CalendarMonth.setCurrentCalendar(CalendarMonth.toCalendar(date));

					((DateFragment)dateFragment).refresh();

					UserStore.replaceActiveUser(activeRecord);
					openTracker(activeRecord);
				}
			}
		}
	}

	private InterstitialAd createInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AdConfig.getAdUnitId(this, SecureEnvironment.a("admob_inter")));
		interstitialAd.setAdListener(new AdListener() {
			@Override public void onAdLoaded() { }
			@Override public void onAdFailedToLoad() { }
			@Override public void onAdClosed() { loadInterstitialAd(); }
		});
		return interstitialAd;
	}

	private void loadInterstitialAd() { AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitialAd() {
		if(!AdConfig.adsEnabled) { return; }
		if (interstitialAd != null && interstitialAd.isLoaded()) { interstitialAd.show(); }
	}
	
	/**
	 * Passes the user as an extra to TrackerActivity, may show an interstitial, then finishes so
	 * this screen is no longer on the back stack.
	 */
	private void openTracker(CycleSettings activeUser) { Intent intent = new Intent(this, TrackerActivity.class);
		intent.putExtra("EXTRA_ACTIVE_ACCOUNT_USER", activeUser);
		startActivity(intent);

		showInterstitialAd();

		finish();
	}
	
}
