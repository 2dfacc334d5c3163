/*
 * Lets the user change the active user's period length, cycle length and last period start, each
 * through its own picker. The three picker fragments are added once into one frame and switched
 * with show/hide transactions. Tapping a tab opens one picker and the overlay. A pick callback
 * writes the value back through UserStore, updates the matching label and closes the picker with
 * selectTab(-1). The *Value strings mirror the active user's settings as loaded at creation. Back
 * first closes an open picker, and only when none is open does it leave the screen and possibly
 * show an interstitial ad.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u.securekeys.SecureEnvironment;

import java.util.Date;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppState;
import unnamed.BannerAdView;
import unnamed.CalendarDay;
import unnamed.CalendarFragment;
import unnamed.CalendarMonth;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.DateFragment;
import unnamed.InterstitialAd;
import unnamed.MonthFragment;
import unnamed.NumberParser;
import unnamed.PickerEvent;
import unnamed.BaseFragment;
import unnamed.UserStore;

public class EditInputActivity extends AppCompatActivity implements View.OnClickListener, MonthFragment.OnMonthPickedListener, CalendarFragment.OnDateSelectedListener, DateFragment.OnDatePickedListener {

	/**
	 * Display strings for period length, cycle length and formatted last period start, filled by
	 * loadIntentData and by each pick callback.
	 */
	private String dayValue = null;
	private String monthValue = null;
	private String dateValue = null;

	private View doneButton;
	private View dayTab;
	private View monthTab;
	private View dateTab;

	private TextView dayText;
	private TextView monthText;
	private TextView dateText;

	private BaseFragment dayFragment;
	private BaseFragment monthFragment;
	private BaseFragment dateFragment;
	private FragmentManager fragmentManager = null;
	/**
	 * Which picker is open: 1 period length, 2 cycle length, 3 date, -1 none; it drives overlay
	 * visibility and back handling.
	 */
	private int currentTab = -1;

	private View overlayView;

	private BannerAdView bannerAd = null;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_input);
		touchTimestamp();
		// Values are loaded before the views are found, and findViews must run before refreshTexts
		// and bindClickListeners, which dereference the view fields.
		loadIntentData();
		findViews();
		refreshTexts();
		bindClickListeners();

		AppState.fromMainScreen = false;

		// Fragments are built before selectTab, which dereferences overlayView; with -1 no
		// fragment transaction runs, so it only sets currentTab and hides the overlay.
		initFragments();

		selectTab(-1);

   	    // The banner is built in code, given its size and a unit id resolved through AdConfig,
   	    // added to the page_ad container and then loaded.
   	    bannerAd = new BannerAdView(this);
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdUnitId(AdConfig.getAdUnitId(this, SecureEnvironment.a("admob_banner")));

		LinearLayout layout = findViewById(R.id.page_ad);
		layout.addView(bannerAd);

		AdRequest bannerRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(bannerRequest);

		// The interstitial is created and loaded up front so it can be ready by the time the user
		// backs out.
		interstitialAd = createInterstitialAd();
		loadInterstitialAd();
	}

	private void touchTimestamp() {
		long timestamp = System.currentTimeMillis()%2;
	}

	/**
	 * Each picker gets this activity as its listener. Any back stack entries are popped first,
	 * then the three fragments are added into pickerFrame in date, month, day order, each in its
	 * own committed transaction.
	 */
	private void initFragments() {
		fragmentManager = getSupportFragmentManager();
		
		dayFragment = new CalendarFragment().setListener(this);
		monthFragment = new MonthFragment().setListener(this);
		dateFragment = new DateFragment().setListener(this);

		if (getBackStackCount(fragmentManager) > 0) {
			popBackStackAll(fragmentManager);
		}

		addFragment(fragmentManager, dateFragment);
		addFragment(fragmentManager, monthFragment);
		addFragment(fragmentManager, dayFragment);
	}

	/**
	 * Shows the chosen picker and hides the other two. For tabs 1 and 2 the picker is first
	 * scrolled to the stored value, e.g. a periodLength of 5 calls scrollToItem(5); tab 3 does no
	 * scrolling. Any other value, such as -1, matches no case and only updates currentTab and the
	 * overlay.
	 */
	private void selectTab(int tab) { int index = -1;
		switch (tab) {
			case 1: {
				index = UserStore.getActiveUser().periodLength;
				if (index != -1) {
					((CalendarFragment)dayFragment).scrollToItem(index);
				}
				showFragment(fragmentManager, dayFragment); hideFragment(fragmentManager, dateFragment); hideFragment(fragmentManager, monthFragment); break;
			} case 2: {
				index = UserStore.getActiveUser().cycleLength;
				if (index != -1) {
					((MonthFragment)monthFragment).scrollToItem(index);
				}
				showFragment(fragmentManager, monthFragment); hideFragment(fragmentManager, dateFragment); hideFragment(fragmentManager, dayFragment); break;
			} case 3: {
				showFragment(fragmentManager, dateFragment); hideFragment(fragmentManager, monthFragment); hideFragment(fragmentManager, dayFragment); break;
			}
		}
		
		currentTab = tab;
		// The overlay is visible exactly while a tab is selected and gone when the tab is -1.
		overlayView.setVisibility(currentTab != -1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Values come from the active user's settings: lengths become decimal strings, e.g. 28 becomes
	 * "28", and the start time is formatted as weekday, day, month name and year.
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			CycleSettings settings = UserStore.getActiveUser();
			dayValue = settings.periodLength + "";
			monthValue = settings.cycleLength + "";
			dateValue = DateFormatter.format(settings.lastPeriodStart, "EEE, d MMM yyyy");
		}
	}

	private void bindClickListeners() { doneButton.setOnClickListener(this);
		dayTab.setOnClickListener(this);
		monthTab.setOnClickListener(this);
		dateTab.setOnClickListener(this);
		overlayView.setOnClickListener(this);
	}

	private void refreshTexts() { dayText.setText(dayValue); monthText.setText(monthValue); dateText.setText(dateValue); }

	private void findViews() { doneButton = findViewById(R.id.btnDone);
		dayTab = findViewById(R.id.tabDay);
		monthTab = findViewById(R.id.tabMonth);
		dateTab = findViewById(R.id.tabDate);
		dayText = findViewById(R.id.txtDay);
		monthText = findViewById(R.id.txtMonth);
		dateText = findViewById(R.id.txtDate);
		
		overlayView = findViewById(R.id.overlayFilter);
	}

	/**
	 * Tabs open their picker, and Done sets RESULT_OK and closes the screen; views with other ids,
	 * including the overlay, match no case here.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tabDay: selectTab(1); break;
			case R.id.tabMonth: selectTab(2); break;
			case R.id.tabDate: selectTab(3); break;
			case R.id.btnDone: setResult(RESULT_OK); finish(); break;
		}
	}

	/**
	 * Each helper commits its own transaction, so the show and hide calls in selectTab are
	 * separate commits applied in call order.
	 */
	private void addFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.pickerFrame, fragment);
		fragmentTransaction.commit();
	}

	private void showFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
	}

	private void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(fragment);
		fragmentTransaction.commit();
	}

	private int getBackStackCount(FragmentManager fragmentManager) {
		return fragmentManager.getBackStackEntryCount();
	}

	private void popBackStackAll(FragmentManager fragmentManager) { fragmentManager.popBackStack(R.id.pickerFrame, FragmentManager.POP_BACK_STACK_INCLUSIVE); }

	/**
	 * Period-length pick: parses the picked text, stores it on the active user, saves the user
	 * back through UserStore, updates the label and closes the picker.
	 */
	@Override
	public void onDateSelected(PickerEvent event) {
		CycleSettings settings = UserStore.getActiveUser();
		settings.periodLength = NumberParser.parseInt(event.value);
		dayValue = settings.periodLength + "";
		UserStore.replaceActiveUser(settings);
		dayText.setText(dayValue);
		selectTab(-1);
	}

	/**
	 * Same flow as onDateSelected, but for cycle length, fed by the month picker.
	 */
	@Override
	public void onMonthPicked(PickerEvent event) {
		CycleSettings settings = UserStore.getActiveUser();
		settings.cycleLength = NumberParser.parseInt(event.value);
		monthValue = settings.cycleLength + "";
		UserStore.replaceActiveUser(settings);
		monthText.setText(monthValue);
		selectTab(-1);
	}

	/**
	 * Parses the picked day text with the same pattern used for display. It moves CalendarMonth's
	 * current calendar to that day and refreshes the date picker. Then it stores the parsed time
	 * as lastPeriodStart, reformats it for the label, saves and closes the picker. A null
	 * selection does nothing.
	 */
	@Override
	public void onDatePicked(CalendarDay selectedDate) {
		if (selectedDate != null) { Date date = new Date(DateFormatter.parse(selectedDate.dateText, "EEE, d MMM yyyy"));
			if (date != null) {
				CalendarMonth.setCurrentCalendar(CalendarMonth.toCalendar(date));
				((DateFragment)dateFragment).refresh();
				CycleSettings settings = UserStore.getActiveUser();
				settings.lastPeriodStart = DateFormatter.parse(selectedDate.dateText, "EEE, d MMM yyyy");
				dateValue = DateFormatter.format(settings.lastPeriodStart, "EEE, d MMM yyyy");
				UserStore.replaceActiveUser(settings);
				dateText.setText(dateValue);
				selectTab(-1);
			}
		}
	}

	/**
	 * When an ad is closed a new one is requested, so another ad is loading for the next showing.
	 */
	private InterstitialAd createInterstitialAd() { InterstitialAd interstitialAd = new InterstitialAd(this);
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

	/**
	 * Shows an ad only when ads are globally enabled and one has finished loading; otherwise it
	 * returns without effect.
	 */
	private void showInterstitialAd() {
		if(!AdConfig.adsEnabled) { return; }
		if (interstitialAd != null && interstitialAd.isLoaded()) { interstitialAd.show(); }
	}

	@Override
	public void onBackPressed() {
		// Back with a picker open only closes it; with none open the screen finishes first, then
		// an interstitial may be shown.
		if (currentTab != -1) {
			selectTab(-1);
		} else {
			super.onBackPressed();

			showInterstitialAd();
		}
	}
	
}
