package unnamed;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Picks the first day of the last period on a grid of CalendarMonth's current month; a tapped day
 * goes to the listener with its date as "EEE, d MMM yyyy" text.
 */
public class DateFragment extends BaseFragment implements View.OnClickListener, CalendarAdapter.OnItemClickListener {

	public interface OnDatePickedListener {
		void onDatePicked(CalendarDay selectedDate);
	}

	private OnDatePickedListener listener;
	/** The 42 cells of CalendarMonth.getCalendarDays(); null cells lie outside the month. */
	private ArrayList<Date> dates;
	private ArrayList<PickerEvent> items = new ArrayList<>();
	private CalendarAdapter adapter;
	private TextView monthTitle;

	public DateFragment setListener(OnDatePickedListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_date_picker, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState);
		monthTitle = view.findViewById(R.id.date_month_title);
		view.findViewById(R.id.date_previous).setOnClickListener(this);
		view.findViewById(R.id.date_next).setOnClickListener(this);
		RecyclerView grid = view.findViewById(R.id.date_grid);
		grid.setLayoutManager(new GridLayoutManager(context, 7));
		adapter = new CalendarAdapter(context, items, (int) context.getResources().getDimension(R.dimen.date_cell_size), 7)
				.setOnItemClickListener(this);
		grid.setAdapter(adapter);
		refresh();
	}

	/** Redraws the grid around CalendarMonth's current month. */
	public void refresh() {
		dates = CalendarMonth.getCalendarDays();
		items.clear();
		for (Date date : dates) {
			PickerEvent item = new PickerEvent();
			item.value = date == null ? "" : "" + date.getDate();
			items.add(item);
		}
		// Cell 20 lies in the month whichever of cells 0 to 6 holds its first day.
		monthTitle.setText(DateFormatter.format(dates.get(20).getTime(), "MMM yyyy"));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.date_previous) CalendarMonth.previousMonth();
		else CalendarMonth.nextMonth();
		refresh();
	}

	@Override
	public void onItemClicked(int position, boolean isLeft) {
		Date date = dates.get(position);
		if (date == null) return;
		CalendarDay day = new CalendarDay();
		day.dateText = DateFormatter.format(date.getTime(), "EEE, d MMM yyyy");
		listener.onDatePicked(day);
	}
}
