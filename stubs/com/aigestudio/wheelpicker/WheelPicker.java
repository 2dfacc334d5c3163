/*
 * Unlike the library's wheel, which scrolls and flings with animation, this stub jumps one row per
 * row height of drag without inertia. It also calls the listener on every lift or cancel, even
 * after a tap that changed nothing.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.aigestudio.wheelpicker.WheelPicker (cn.aigestudio.wheelpicker:WheelPicker), which
 * cannot be had here; only the members MoodOptionActivity and ReminderOptionActivity call. It draws
 * the items around the selected one, a vertical drag moves the selection one item per row height,
 * and lifting the finger reports the item it settled on. setSelectedItemPosition reports nothing.
 */
public class WheelPicker extends View {
	public interface OnItemSelectedListener {
		void onItemSelected(WheelPicker picker, Object data, int position);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List data = new ArrayList();
	private int selected;
	private int visibleCount = 3;
	private int selectedColor = Color.BLACK;
	private int itemColor = Color.GRAY;
	private OnItemSelectedListener listener;
	private float downY;
	private int downPosition;

	public WheelPicker(Context context) {
		this(context, null);
	}

	public WheelPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setData(List data) {
		this.data = data;
		invalidate();
	}

	public void setSelectedItemPosition(int position) {
		selected = position;
		invalidate();
	}

	public void setSelectedItemTextColor(int color) {
		selectedColor = color;
		invalidate();
	}

	public void setItemTextColor(int color) {
		itemColor = color;
		invalidate();
	}

	public void setVisibleItemCount(int count) {
		visibleCount = count;
		invalidate();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float rowHeight = (float) getHeight() / visibleCount;
		float centre = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
		for (int i = -visibleCount / 2; i <= visibleCount / 2; i++) {
			int position = selected + i;
			if (position >= 0 && position < data.size()) {
				paint.setColor(i == 0 ? selectedColor : itemColor);
				canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, centre + i * rowHeight, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				downPosition = selected;
				return true;
			case MotionEvent.ACTION_MOVE:
				// Dragging up brings later items to the centre.
				int position = downPosition + Math.round((downY - event.getY()) * visibleCount / getHeight());
				selected = Math.max(0, Math.min(data.size() - 1, position));
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (listener != null && selected < data.size()) {
					listener.onItemSelected(this, data.get(selected), selected);
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
