package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.ui.CircularPeriodView;

/**
 * Home page: the account user's cycle on the ring, a button to edit the cycle data and one to open
 * the calendar page.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	private CircularPeriodView periodView;
	private OnHomeActionListener listener;

	public HomeFragment setListener(OnHomeActionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		periodView = view.findViewById(R.id.period_view);
		view.findViewById(R.id.edit_cycle_button).setOnClickListener(this);
		view.findViewById(R.id.calendar_button).setOnClickListener(this);
		reloadUser();
		return view;
	}

	/**
	 * Redraws the ring from user; the host sets the edited user first.
	 */
	public void reloadUser() {
		periodView.setParams(user.cycleLength, user.periodLength, user.lastPeriodStart);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.edit_cycle_button) {
			listener.openEditInput();
		} else {
			listener.showSecondPage();
		}
	}

	public interface OnHomeActionListener {
		void showSecondPage();

		void openEditInput();

		void onIdle();
	}
}
