package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Square cells showing PickerEvent values: the horizontal strips of CalendarFragment and
 * MonthFragment (blank values pad the ends) and DateFragment's day grid. The RecyclerView is made
 * exactly count cells wide, so the middle cell of a strip sits under the centre marker.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

	public interface OnItemClickListener {
		/** isLeft: the tapped cell lies right of the centre, so the strip moves left to centre it. */
		void onItemClicked(int position, boolean isLeft);
	}

	private final Context context;
	private final ArrayList<PickerEvent> items;
	private final int itemWidth;
	private final int count;
	private OnItemClickListener listener;

	public CalendarAdapter(Context context, ArrayList<PickerEvent> items, int itemWidth, int count) {
		this.context = context;
		this.items = items;
		this.itemWidth = itemWidth;
		this.count = count;
	}

	public CalendarAdapter setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		recyclerView.getLayoutParams().width = itemWidth * count;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView view = new TextView(context);
		view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
		view.setGravity(Gravity.CENTER);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		((TextView) holder.itemView).setText(items.get(position).value);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

		Holder(View view) {
			super(view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			listener.onItemClicked(getAdapterPosition(), v.getLeft() * 2 + v.getWidth() > ((View) v.getParent()).getWidth());
		}
	}
}
