package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments (and of the pickers): holds the host context and the account user.
 */
public class BaseFragment extends Fragment {

	protected Context context;
	protected CycleSettings user;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	public BaseFragment setAccountUser(CycleSettings user) {
		this.user = user;
		return this;
	}

	/** How much of a stacked picker shows (view alpha, 1 = fully). */
	public void setFraction(float fraction) {
		getView().setAlpha(fraction);
	}
}
