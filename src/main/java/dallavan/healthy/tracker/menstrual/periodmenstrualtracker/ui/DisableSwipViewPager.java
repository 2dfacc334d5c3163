/*
 * A ViewPager whose swiping can be switched off at runtime: while the flag is false it neither
 * intercepts nor consumes touch events, so swipes cannot change the page.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DisableSwipViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public DisableSwipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, the short-circuit skips the superclass call, so the pager never sees
        // the gesture at all.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
