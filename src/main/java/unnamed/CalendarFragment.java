/*
 * Shows the twelve months as a horizontal strip of five items and writes the centred month into a
 * round label as the list scrolls. onViewCreated binds the views, fills the padded month list and
 * wires the adapter and scroll listener. It then scrolls so that month 4 starts in the centre. The
 * label text is the shared state: the scroll listener writes it, and the next button reads it back
 * to choose which item goes to the date listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CalendarFragment extends BaseFragment
        implements View.OnClickListener, CalendarAdapter.OnItemClickListener {

    private static final String tag = "s";

    private RecyclerView recyclerView;
    private View nextButton;
    private View todayButton;
    private View indicatorView;

    private TextView titleView;
    private TextView subtitleView;
    private TextView positionText;

    /**
     * Month list given to the adapter. populateItems fills it before the adapter is built.
     */
    private ArrayList<PickerEvent> items = new ArrayList<>();
    private CalendarAdapter adapter;
    private LinearLayoutManager layoutManager = null;

    public interface OnDateSelectedListener {
        void onDateSelected(PickerEvent date);
    }

    /**
     * Null until setListener is called. While it is null, both buttons do nothing.
     */
    private OnDateSelectedListener listener = null;

    public CalendarFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_linear_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. setupViews and setClickListeners use the fields that bindViews sets,
        // and they would hit null views if called first.
        bindViews(view);
        setupViews();
        setClickListeners();
    }

    private void setClickListeners() {
        nextButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
    }

    private void setupViews() {
        Drawable dr = ContextCompat.getDrawable(context, R.drawable.bg_position_circle);
        // SRC_IN keeps the drawable's shape and fills it with the parsed colour.
        dr.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFC107"), PorterDuff.Mode.SRC_IN));
        positionText.setBackgroundDrawable(dr);

        indicatorView.setBackgroundResource(R.drawable.bg_center_indicator);
        if (AppConfig.useExtraTopMargin) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            // The cast truncates the dimension before it is doubled, so 10.6 px becomes 10 and
            // then 20. requestLayout makes the changed margin take effect.
            lp.setMargins(0, (int) context.getResources().getDimension(R.dimen.linear_calendar_indicator_margin) * 2, 0, 0);
            indicatorView.requestLayout();

        }

        titleView.setText(context.getString(R.string.linear_calendar_title));
        subtitleView.setText(context.getString(R.string.linear_calendar_subtitle));

        // The list is filled before the adapter is created and before the scroll, since both read
        // it.
        populateItems();

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the item width in pixels and 5, which matches the five items shown
        // across the strip.
        adapter = new CalendarAdapter(context, items,
                (int)context.getResources().getDimension(R.dimen.linear_calendar_item_width),
                5)
                .setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
        // Every scroll refreshes the centre label.
        recyclerView.addOnScrollListener(new ScrollListener(this));

        scrollToInitial();
    }

    private void scrollToInitial() {
        Logger.log(tag, "init scroll=3");
        // Before the first layout position 3 becomes the first item shown, so month 4 starts in the
        // centre, the same as scrollToItem(4).
        recyclerView.scrollToPosition(3);
    }

    public void scrollToItem(int curPosition) {
        // Month 3 sits at index 4; making index 2 the first of the five shown items centres it.
        layoutManager.scrollToPositionWithOffset(curPosition - 1, 0);
    }

    private void populateItems() {
        // The list is cleared first, so calling this again does not append a second set of months.
        items.clear();

        for (int i = 1; i <= 12; ++i)
        {
            PickerEvent info = new PickerEvent();
            // Month values are the strings "1" to "12".
            info.value = ("" + i);
            items.add(info);
        }

        // add fake items
        PickerEvent dateInfo = new PickerEvent();
        dateInfo.value = ("");

        // One blank object is inserted five times. The two blanks in front let month 1, at index
        // 2, reach the centre slot. Item i then holds month i − 1, across 17 entries.
        items.add(0, dateInfo);
        items.add(0, dateInfo);

        items.add(dateInfo);
        items.add(dateInfo);
        items.add(dateInfo);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.lbl_date_title);
        subtitleView = view.findViewById(R.id.lbl_date_subtitle);
        recyclerView = view.findViewById(R.id.linear_calendar_dates);
        nextButton = view.findViewById(R.id.btn_next);
        todayButton = view.findViewById(R.id.btn_date_done);
        indicatorView = view.findViewById(R.id.view_center_pos);
        positionText = view.findViewById(R.id.lbl_position);
    }

    @Override
    public void onItemClicked(int position, boolean isLeft) {
        Logger.log(tag, "onItemLinearCanlendarClicked=" + position);

        // Shifts the target two places right for a left-side click and two places left otherwise.
        // For example, position 3 clicked on the left scrolls to 5.
        if (recyclerView != null)
            recyclerView.scrollToPosition(position + (isLeft? 2 : -2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_next:
            {
                if (listener == null)
                    return;

                // The label holds the month currently in the centre, as written by the scroll
                // listener.
                String text = positionText.getText().toString().trim();

                int pos = NumberParser.parseInt(text);

                // pos in real list
                pos += 1;

                // Month m sits at index m + 1, so label 4 gives index 5. The range check rejects
                // the leading blanks and anything past the end. For example, a label of 0 gives
                // index 1, which is a blank.
                if (pos >= 2 && pos < items.size())
                {
                    Logger.log(tag, "curPosition=" + pos);
                    listener.onDateSelected(items.get(pos));
                }
                else
                {
                    Logger.log(tag, "curPosition is not valid");
                }
            }
            break;

            case R.id.btn_date_done:
            {
                if (listener != null)
                    listener.onDateSelected(items.get(5));
            }
            break;
        }

    }

    /**
     * Holds an explicit owner reference and forwards every scroll to the owner's label update.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        final CalendarFragment owner;

        ScrollListener(CalendarFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView r, int dx, int dy) {
            super.onScrolled(r, dx, dy);

            owner.updateCurrentPosition();
        }
    }


    private void updateCurrentPosition() {
        // shift past the leading placeholder items to the centered month
        int curPos = layoutManager.findFirstVisibleItemPosition();
        // The three steps add 1 in total. The centre item sits two past the first visible one and
        // holds month index − 1, so first visible 3 shows 4.
        curPos = curPos + 2;
        curPos = curPos + 1;
        curPos -= 2;

        // At the far end the centre can fall on a trailing blank, giving 13, which is capped at
        // 12. An empty list reports -1 and shows 0.
        if (curPos > 12) {
            curPos = 12;
        }

        positionText.setText(String.valueOf(curPos + ""));
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CalendarFragment setListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

}
