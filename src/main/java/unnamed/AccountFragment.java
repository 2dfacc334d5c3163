package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The settings page: the active user's avatar and name, and rows for the profile, the cycle data,
 * the reminders and the three store options.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {
	private CircleImageView avatarImage;
	private TextView nameText;
	private OnAccountActionListener listener;

	public AccountFragment setListener(OnAccountActionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account, container, false);
		avatarImage = view.findViewById(R.id.account_avatar);
		nameText = view.findViewById(R.id.account_name);
		for (int id : new int[]{R.id.row_profile, R.id.row_edit, R.id.row_reminders, R.id.row_rate, R.id.row_share, R.id.row_more}) {
			view.findViewById(id).setOnClickListener(this);
		}
		updateAvatar(UserStore.getActiveUser().avatarPath);
		return view;
	}

	/**
	 * Shows the avatar at path, or the default one when it does not decode, and the stored name
	 * (the profile screen's default when empty), which the profile screen may have changed too.
	 */
	public void updateAvatar(String path) {
		int size = (int) getResources().getDimension(R.dimen.avatar_width);
		Bitmap bitmap = BitmapLoader.load(path, size, size);
		if (bitmap == null) {
			avatarImage.setImageResource(R.drawable.default_avatar);
		} else {
			avatarImage.setImageBitmap(bitmap);
		}
		String name = UserStore.getActiveUser().name;
		nameText.setText(name == null || name.equals("") ? getString(R.string.default_user_name) : name);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.row_profile:
				listener.openProfile();
				break;
			case R.id.row_edit:
				listener.onEditAccount();
				break;
			case R.id.row_reminders:
				listener.openReminds();
				break;
			case R.id.row_rate:
				listener.onRateApp();
				break;
			case R.id.row_share:
				listener.onShareApp();
				break;
			default:
				listener.onMoreApps();
		}
	}

	public interface OnAccountActionListener {
		void openProfile();

		void onEditAccount();

		void openReminds();

		void onRateApp();

		void onShareApp();

		void onMoreApps();
	}
}
