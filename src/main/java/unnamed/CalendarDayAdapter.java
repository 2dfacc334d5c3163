package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cells of the calendar page's month grid and of its weekday header: the label on the colour of
 * its cycle mark, bold for today, framed when selected. Null cells stay empty, and only real day
 * cells report taps, which also move the frame.
 */
public class CalendarDayAdapter extends RecyclerView.Adapter<CalendarDayAdapter.Holder> {
	private final Context context;
	private ArrayList<CalendarDay> days;
	private int selectedPosition;
	private OnDayClickListener listener;
	/** Indexes of the first and last real day cells. */
	public int startPosition;
	public int endPosition;

	public CalendarDayAdapter(Context context, ArrayList<CalendarDay> days, int selectedPosition) {
		this.context = context;
		updateDays(days, selectedPosition);
	}

	public CalendarDayAdapter setListener(OnDayClickListener listener) {
		this.listener = listener;
		return this;
	}

	public void updateDays(ArrayList<CalendarDay> days, int selectedPosition) {
		this.days = days;
		this.selectedPosition = selectedPosition;
		startPosition = -1;
		for (int i = 0; i < days.size(); i++) {
			if (days.get(i) != null) {
				if (startPosition == -1) startPosition = i;
				endPosition = i;
			}
		}
		notifyDataSetChanged();
	}

	public String getFirstDate() {
		return days.get(startPosition).dateText;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
		// A seventh of the screen, so seven cells fill a row in the grid and in the horizontal header.
		view.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / 7;
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		CalendarDay day = days.get(position);
		holder.itemView.setBackgroundColor(position == selectedPosition ? ContextCompat.getColor(context, R.color.md_blue_700) : Color.TRANSPARENT);
		holder.label.setText(day == null ? "" : day.label);
		holder.label.setBackgroundColor(day == null ? Color.TRANSPARENT : markColor(day.style));
		holder.label.setTypeface(null, day != null && day.style.today ? Typeface.BOLD : Typeface.NORMAL);
	}

	/**
	 * Ovulation wins over period, period over fertile. Starts, ends and ovulation get the full
	 * colour, the days between them a lighter one.
	 */
	private int markColor(DayStyle s) {
		int res = s.ovulation ? R.color.colorOvulation : s.periodStart || s.periodDay || s.periodEnd ? R.color.colorPeriod
				: s.fertileStart || s.fertileDay || s.fertileEnd ? R.color.colorTextDim : 0;
		if (res == 0) return Color.TRANSPARENT;
		int color = ContextCompat.getColor(context, res);
		return s.periodStart || s.periodEnd || s.fertileStart || s.fertileEnd || s.ovulation ? color : color & 0x80FFFFFF;
	}

	@Override
	public int getItemCount() {
		return days.size();
	}

	class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final TextView label;

		Holder(View view) {
			super(view);
			label = view.findViewById(R.id.day_label);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			int position = getAdapterPosition();
			CalendarDay day = days.get(position);
			if (day == null || !day.isDay) return;
			selectedPosition = position;
			notifyDataSetChanged();
			listener.onDaySelected(position);
		}
	}

	public interface OnDayClickListener {
		void onDaySelected(int position);
	}
}
