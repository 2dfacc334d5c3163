/*
 * Hosts the main three-page screen: a non-swipeable pager holding the home, calendar and account
 * fragments, under a tab strip of custom icon-and-label views whose colours follow the selection.
 * onCreate reads the active user from UserStore and works on its copy, then binds the views and
 * builds the pager and tabs; when there is no active user it shows a toast and stops before any of
 * that. Fragment callbacks start other activities with request codes 18, 19 and 20, and
 * onActivityResult sends each result back to the matching fragment. An interstitial ad is loaded
 * at start, shown after the edit, mood, profile and reminder screens open if it has loaded, and
 * reloaded when it closes.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.ui.DisableSwipViewPager;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AccountFragment;
import unnamed.BaseFragment;
import unnamed.CycleSettings;
import unnamed.HomeFragment;
import unnamed.Logger;
import unnamed.NumberParser;
import unnamed.PeriodCalendarFragment;
import unnamed.Preferences;
import unnamed.UserStore;
import unnamed.AdConfig;
import unnamed.dav;
import unnamed.daw;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

/**
 * The activity is the listener for all three fragments, so each fragment action arrives in one of
 * the overrides below.
 */
public class TrackerActivity extends AppCompatActivity implements PeriodCalendarFragment.OnMoodSelectedListener, AccountFragment.OnAccountActionListener,
        HomeFragment.OnHomeActionListener {

    private static final String logTag = TrackerActivity.class.getSimpleName();

    private DisableSwipViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Indexed in step with tabTitles and with the page order in setupAdapter; createTabViews loops
     * over this array's length and calls getTabAt for each index, so both arrays and the page list
     * must keep the same count and order.
     */
    private int[] tabIcons = new int[]{
            R.drawable.home_a,
            R.drawable.calerdar_a,
            R.drawable.setting_a,
    };

    private int[] tabTitles = new int[]{
            R.string.home,
            R.string.calendar,
            R.string.setting,
    };

    private InterstitialAd interstitialAd;

    private BaseFragment homeFragment;
    private BaseFragment calendarFragment;
    private BaseFragment accountFragment;

    /**
     * Stays null if onCreate found no active user; otherwise holds the copy given to the home and
     * calendar pages and sent to the edit screen.
     */
    private CycleSettings accountUser = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        // The ad is created and its load requested before the user check, so it exists even when
        // onCreate returns early.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        UserStore.logUsers(true);
        accountUser = UserStore.getActiveUser();
        if (accountUser == null) {
            Logger.log(logTag, "ERROR 1");
            // Returning here skips bindViews and setupPager, so viewPager, tabLayout and all three
            // fragment fields stay null for this instance.
            UserStore.showToast(this);
            return;
        }
        accountUser = accountUser.copy();
        Logger.log(logTag, "Active AccountUser is " + accountUser.toString());
        bindViews();
        setupPager();

        showAd(TrackerActivity.this, new ShowAdCallback(this));
    }

    private void setupPager() {
        // With paging off, the page changes only through tab taps or showSecondPage.
        viewPager.setPagingEnabled(false);
        setupAdapter(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, which creates one tab per adapter page; before that,
        // getTabAt(i) has no tab to return.
        createTabViews();
        tabLayout.addOnTabSelectedListener(new TabStyleListener(this));
    }

    /**
     * Needs the custom view set in createTabViews, since it looks up tv_content and iv_icon inside
     * it and tints both with the same colour.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_content)).setTextColor(ContextCompat.getColor(this, isSelected ? R.color.md_blue_700 : R.color.textColorUnselected));
        ((ImageView) tab.getCustomView().findViewById(R.id.iv_icon)).getDrawable().setColorFilter(ContextCompat.getColor(this, isSelected ? R.color.md_blue_700 : R.color.textColorUnselected), PorterDuff.Mode.SRC_IN);
    }

    private void createTabViews() {
        for (int i = 0; i < tabIcons.length; i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            tvContent.setText(getResources().getString(tabTitles[i]));
            ivIcon.setImageResource(tabIcons[i]);
            // Tab 0 is coloured as selected up front to match the pager's first page, because the
            // style listener is added only after the tabs are built.
            if (i == 0) {
                tvContent.setTextColor(ContextCompat.getColor(this, R.color.md_blue_700));
                ivIcon.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.md_blue_700), PorterDuff.Mode.SRC_IN);
            } else {
                tvContent.setTextColor(ContextCompat.getColor(this, R.color.textColorUnselected));
                ivIcon.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.textColorUnselected), PorterDuff.Mode.SRC_IN);
            }
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
    }

    private void setupAdapter(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // Home and calendar share the same accountUser copy; the account page gets only the
        // listener.
        homeFragment = new HomeFragment().setListener(this).setAccountUser(accountUser);
        calendarFragment = new PeriodCalendarFragment().setListener(this).setAccountUser(accountUser);
        accountFragment = new AccountFragment().setListener(this);
        // Adding order fixes the page indices: 0 home, 1 calendar, 2 account, matching tabIcons,
        // tabTitles and showSecondPage.
        adapter.addFragment(homeFragment, "ONE");
        adapter.addFragment(calendarFragment, "TWO");
        adapter.addFragment(accountFragment, "THREE");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showSecondPage() {
        // Index 1 is the calendar page; false jumps there without animation.
        viewPager.setCurrentItem(1, false);
    }

    @Override
    public void openEditInput() {
        Intent intent = new Intent(this, EditInputActivity.class);
        intent.putExtra("EXTRA_ACTIVE_ACCOUNT_USER", accountUser);
        // Request code 18 is what onActivityResult uses to refresh the home and calendar pages
        // when this screen returns OK.
        startActivityForResult(intent, 18);
        showInterstitialIfLoaded();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(logTag, "data=" + data);
        // For code 18, both pages are given UserStore.getActiveUser() afresh rather than the
        // accountUser field, which keeps the copy taken in onCreate.
        if (resultCode == RESULT_OK && requestCode == 18) {
            if (homeFragment != null) {
                homeFragment.setAccountUser(UserStore.getActiveUser());
                ((HomeFragment) homeFragment).reloadUser();

                // calendarFragment is not null-checked because setupAdapter sets it together with
                // homeFragment.
                calendarFragment.setAccountUser(UserStore.getActiveUser());
                ((PeriodCalendarFragment) calendarFragment).reloadCycle();
            }
        } else if (resultCode == RESULT_OK && requestCode == 19) {
            ((PeriodCalendarFragment) calendarFragment).updateListMoods();
        } else if (requestCode == 20) {
            // Request code 20 comes from openProfile: a cancel also closes this activity, while OK
            // with data passes the returned avatar path to the account page.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else if (resultCode == RESULT_OK && data != null) {
                String pathAvatar = data.getStringExtra("EXTRA_PATH_AVATAR_USER");
                Logger.log(logTag, "onActivityResult pathAvatar=" + pathAvatar);
                ((AccountFragment) accountFragment).updateAvatar(pathAvatar);
            }
        }
    }

    @Override
    public void onModeSelected(String pickDate, String tag) {
        Logger.log(logTag, "onMoodOptionClicked=" + pickDate);
        // A null or empty date means no day is picked, so a toast asks for one and no screen
        // opens.
        if (pickDate == null || pickDate.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_day), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, MoodOptionActivity.class);
        intent.putExtra("EXTRA_FLAG_PROFILE_EDITABLE", false);
        intent.putExtra("EXTRA_MOOD_OPTION_DATE", pickDate);
        intent.putExtra("EXTRA_MOOD_OPTION_TAG", tag);
        // Code 19 makes onActivityResult refresh the calendar's mood list when the mood screen
        // returns OK.
        startActivityForResult(intent, 19);
        showInterstitialIfLoaded();
    }

    @Override
    public void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        // The profile screen's result arrives as code 20: cancel finishes this activity, OK
        // carries the avatar path.
        startActivityForResult(intent, 20);
        showInterstitialIfLoaded();
    }

    @Override
    public void onEditAccount() {
        // Editing from the account page reuses the home page's edit flow and request code 18.
        openEditInput();
    }

    @Override
    public void openReminds() {
        Intent intent = new Intent(this, RemindsActivity.class);
        // Started without a result, so nothing is refreshed when it returns.
        startActivity(intent);
        showInterstitialIfLoaded();
    }

    @Override
    public void onRateApp() {
        NumberParser.openStorePage(this);
    }

    @Override
    public void onShareApp() {
        NumberParser.shareStoreLink(this);
    }

    @Override
    public void onMoreApps() {
        NumberParser.openMoreApps(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished; the exit screen opens on top
        // of it.
        startActivity(new Intent(this, com.dalravio.periodtracker.splashexit.activity.ExitActivity.class));
    }

    @Override
    public void onIdle() {
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate stopped at the user check, so release runs only for a built pager.
        if (calendarFragment != null)
            ((PeriodCalendarFragment) calendarFragment).release();
        super.onDestroy();
    }

    /**
     * Keeps pages and titles in two parallel lists indexed by position; addFragment appends to
     * both, keeping them the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        final TrackerActivity outerActivity;

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(TrackerActivity activity, FragmentManager fm) {
            super(fm);
            outerActivity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onResume() {
        // Restart from the main screen when the stored language differs from the current locale
        String currentLanguage = Locale.getDefault().toString();
        // With no stored value the default is the current locale, so the names match and nothing
        // happens.
        String storedLanguage = Preferences.getInstance().getString("EXTRA_CHANGING_LANGUAGE_NAME", currentLanguage);
        Logger.log(logTag, "lan:" + currentLanguage + " " + storedLanguage);
        // On a mismatch this screen is closed and MainActivity started in its place, and the
        // stored name is written back.
        if (!storedLanguage.equals(currentLanguage)) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            Preferences.getInstance().putString("EXTRA_CHANGING_LANGUAGE_NAME", storedLanguage);
        }
        super.onResume();
    }

    public static void showAd(Activity activity, daw listener) {
        dav.a(activity)
                .b(0)
                .a(1)
                .c(99)
                .a(false)
                .a(listener).a();
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.getAdUnitId(this, SecureEnvironment.a("admob_inter")));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is dismissed, so a later navigation has one
                // ready.
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }
        });


        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialIfLoaded() {
        // The global AdConfig switch is checked first; when it is off or the ad has not loaded
        // yet, navigation goes on without an ad.
        if (!AdConfig.adsEnabled) return;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Passes tab selection changes to updateTabStyle; a reselected tab keeps its colours.
     */
    class TabStyleListener implements TabLayout.OnTabSelectedListener {
        final TrackerActivity activity;

        TabStyleListener(TrackerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            activity.updateTabStyle(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            activity.updateTabStyle(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Passed as the listener to showAd in onCreate; it declares no methods of its own.
     */
    class ShowAdCallback implements daw {
        final TrackerActivity activity;

        ShowAdCallback(TrackerActivity activity) {
            this.activity = activity;
        }
    }
}
