/*
 * Binds each MoodItem into an item_mood row and sends taps on enabled items to the listener as
 * position and tag. The list is held by reference, so its owner edits the items and calls a notify
 * method to redraw rows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The calendar page's log categories: icon, title and the logged value; disabled items are dimmed
 * and do not report taps.
 */
public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.Holder> {
	private final Context context;
	private final ArrayList<MoodItem> items;
	private OnMoodClickListener listener;

	public MoodAdapter(Context context, ArrayList<MoodItem> items) {
		this.context = context;
		this.items = items;
	}

	public MoodAdapter setListener(OnMoodClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mood, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		MoodItem item = items.get(position);
		holder.icon.setImageResource(item.iconRes);
		holder.title.setText(item.title);
		// Blanks the value when hasValue is false, which also clears text left in a recycled row.
		holder.value.setText(item.hasValue ? item.value : "");
		// Rows stay clickable when disabled; only the alpha marks them, and onClick does the
		// filtering.
		holder.itemView.setAlpha(item.enabled ? 1f : 0.4f);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final ImageView icon;
		final TextView title;
		final TextView value;

		Holder(View view) {
			super(view);
			icon = view.findViewById(R.id.mood_icon);
			title = view.findViewById(R.id.mood_title);
			value = view.findViewById(R.id.mood_value);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Looks the item up at tap time, so it reflects any edits made to the list since
			// binding.
			MoodItem item = items.get(getAdapterPosition());
			if (item.enabled) listener.onMoodSelected(getAdapterPosition(), item.tag);
		}
	}

	public interface OnMoodClickListener {
		void onMoodSelected(int position, String tagMood);
	}
}
