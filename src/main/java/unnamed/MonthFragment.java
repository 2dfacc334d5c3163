/*
 * Cycle-length picker built on the linear calendar layout, with its position label and done button
 * hidden. The strip is five cells wide, so the middle cell is always the first visible item plus
 * two. Item index and length differ by 18 throughout: scrollToItem, taps and Next all rely on that
 * fixed offset.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cycle-length picker: CalendarFragment's horizontal strip holding the lengths UserStore keeps,
 * 20 to 80 days. Next hands the centred length to the listener.
 */
public class MonthFragment extends BaseFragment implements View.OnClickListener, CalendarAdapter.OnItemClickListener {

	public interface OnMonthPickedListener {
		void onMonthPicked(PickerEvent event);
	}

	private OnMonthPickedListener listener;
	/** Two blanks, 20 to 80 at indexes 2 to 62, two blanks: every length can reach the centre. */
	private ArrayList<PickerEvent> items = new ArrayList<>();
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;

	public MonthFragment setListener(OnMonthPickedListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_linear_calendar, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.lbl_date_title)).setText(R.string.month_picker_title);
		((TextView) view.findViewById(R.id.lbl_date_subtitle)).setText(R.string.month_picker_subtitle);
		view.findViewById(R.id.lbl_position).setVisibility(View.GONE);
		view.findViewById(R.id.btn_date_done).setVisibility(View.GONE);
		view.findViewById(R.id.btn_next).setOnClickListener(this);

		// 65 items: index 2 holds "20" and index 62 holds "80", each with two blanks beyond so the
		// end values can still sit in the middle cell.
		for (int i = 0; i < 65; i++) {
			PickerEvent item = new PickerEvent();
			item.value = i < 2 || i > 62 ? "" : "" + (i + 18);
			items.add(item);
		}
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView = view.findViewById(R.id.linear_calendar_dates);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(new CalendarAdapter(context, items,
				(int) context.getResources().getDimension(R.dimen.linear_calendar_item_width), 5)
				.setOnItemClickListener(this));
	}

	/** Centres the given length: it sits at index length - 18, two after the first shown item. */
	public void scrollToItem(int length) {
		// Example: length 28 sits at index 10, so index 8 becomes the first shown cell.
		layoutManager.scrollToPositionWithOffset(length - 20, 0);
	}

	@Override
	public void onItemClicked(int position, boolean isLeft) {
		// Relies on scrollToPosition moving only far enough to bring the target into view: for a
		// tap right of centre, position + 2 lands at the right edge and leaves position in the
		// middle. A tap on the middle cell targets the already visible first cell, so nothing
		// moves.
		recyclerView.scrollToPosition(position + (isLeft ? 2 : -2));
	}

	@Override
	public void onClick(View v) {
		// Reads the middle cell at tap time, so the listener gets whatever length the strip
		// currently centres.
		listener.onMonthPicked(items.get(layoutManager.findFirstVisibleItemPosition() + 2));
	}
}
