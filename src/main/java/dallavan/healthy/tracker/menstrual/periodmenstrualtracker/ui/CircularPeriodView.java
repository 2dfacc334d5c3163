package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.CircleGeometry;
import unnamed.CycleCalculator;
import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.NumberParser;

/**
 * Draws one menstrual cycle as a ring of day dots starting at the top of the circle, with period
 * and fertile arcs, an ovulation marker, a draggable selected-day dot and a center disc describing
 * the selected day. Nothing is drawn until setParams gives a non-zero cycle length and onMeasure
 * has fixed the center.
 */
public class CircularPeriodView extends View {
    private static final String TAG = CircularPeriodView.class.getSimpleName();

    private PointF center;// Center's place.
    private float angleStep;// = (360.0F / mDayCount) // each day step.
    private float ringRadius;// = (halfSize - mRingWidth / 2 - 5 * mRingWidth / 6) // ring use for draw like earh path(Period,Fertile...).
    private float innerRadius;// = (mRingRadius - 11 * mRingWidth / 8) // ring use for draw Icon(center information).
    private float ringWidth = 50;// width of the earth path.
    private float cornerRadius = 10;
    /**
     * Angles are in degrees, with 0 pointing right and angles growing clockwise on screen, so 270
     * puts day 1 at twelve o'clock.
     */
    private final int startAngle = 270; // The start angle to draw is 270

    private Paint outlinePaint;
    private Paint fillPaint; // Use to paint all Select, earth path, day.
    private Paint strokePaint; //day dot (bold border circle).
    private TextPaint textPaint; // Paint for all text like:date,day,calendar...

    private PointF touchPoint = new PointF();//Point where the touch went down.
    /**
     * Starts as stateUp (1), so the day dot is white until the user touches it.
     */
    private int touchState = 1;//Stade of touch on the circle.
    private RectF dotBounds = new RectF();//Circle region of the Day dot (bold circle),
    // .. (don't use circle radius because Day dot is not enough small then I need touch on it)
    private Region circleRegion = null;//Circle region of the selected (Icon).

    private String weekdayText = null; // Info of the selected Day (use for get text width).
    private String dayNumberText = null;// Info of the selected Day (use for get text width).

    private Context context = null;

    private float dayTextSize = 20;
    private float dateTextSize = 28;
    private float infoTextSize = 35;

    private final int stateDown = 0;//use for check touch stade.
    private final int stateUp = 1;//use for check touch stade.
    private final int stateMove = 2;//use for check touch stade.

    private int normalColor = Color.WHITE;
    private int periodColor = Color.WHITE;
    private int fertileColor = Color.WHITE;
    private int currentColor = Color.WHITE;
    private int ovulationColor = Color.WHITE;

    /**
     * Start of the cycle in epoch milliseconds; day N of the cycle falls at startTime plus (N - 1)
     * days.
     */
    private long startTime = -1;
    private int currentDay = 0;//current day position of the selected.
    private int todayDay = 0;//Day today.
    private int cycleLength = 0;//Cycle length.param get from setParams.
    private int periodLength = 0;//Time of the period.param get from setParams.
    private int fertileStartDay = 0;//Position of the start fertile day.param get from setParams.
    private int fertileEndDay = 0;//Position of the end fertile day.param get from setParams.
    private int ovulationDay = 0;//Position of the ovulation day.param get from setParams.

    /**
     * Initialize the view.
     */
    public CircularPeriodView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Initialize the view.
     */
    public CircularPeriodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Initialize the view.
     */
    public CircularPeriodView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        Resources resources = this.context.getResources();
        this.dayTextSize = resources.getDimension(R.dimen.daytextsize);
        this.dateTextSize = resources.getDimension(R.dimen.datetextsize);
        this.infoTextSize = resources.getDimension(R.dimen.infotextsize);
        this.ringWidth = resources.getDimension(R.dimen.ringwidth);
        this.normalColor = ContextCompat.getColor(this.context, R.color.colorDim);
        this.periodColor = ContextCompat.getColor(this.context, R.color.colorPeriod);
        this.fertileColor = ContextCompat.getColor(this.context, R.color.colorTextDim);
        this.ovulationColor = ContextCompat.getColor(this.context, R.color.colorOvulation);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ringWidth);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(ringWidth);
        outlinePaint.setDither(true);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        outlinePaint.setAntiAlias(true);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // angleStep divides by cycleLength and center is set only in onMeasure, so both must exist
        // before any geometry is computed.
        if (this.cycleLength != 0 && center != null) {
            Logger.log(TAG, "draw:x=" + center.x + "_" + center.y);
            drawCycleRing(canvas); // outside ring.
            drawDayDot(canvas);  // draw the selected day circle(bold)
            drawSelectedDay(canvas); //center inside the big ring.
        }
    }

    private void drawSelectedDay(Canvas canvas) {
        fillPaint.setColor(this.currentColor);
        // The region is built from the measured center and inner radius and then reused for hit
        // tests; computeCenter clears it when the size changes, so it is built again here.
        if (this.circleRegion == null) {
            this.circleRegion = new Region();
            Path circularPath = new Path();
            circularPath.addCircle(center.x, center.y, innerRadius, Path.Direction.CCW);
            circleRegion.setPath(circularPath,
                    new Region((int) (center.x - innerRadius),
                            (int) (center.y - innerRadius),
                            (int) (center.x + innerRadius),
                            (int) (center.y + innerRadius)));
        }

        canvas.drawCircle(center.x, center.y, innerRadius, fillPaint);

        float heightSpace = innerRadius / 5;

        String dateLabel = DateFormatter.format(getDayAtPositionInLong(), "d MMM");
        String info = getInfoAtPosition();

        String day = context.getString(R.string.days);
        day = day + " " + currentDay;

        textPaint.setTextSize(dateTextSize);
        Rect weekBounds = measureText(dateLabel);
        float weekX = center.x - weekBounds.width() / 2.0f;
        float weekY = center.y - 2.0f * innerRadius / 3 + weekBounds.height() / 2;

        // The "today" label replaces the date and is centred by its own width.
        if(currentDay == todayDay){
            dateLabel = context.getString(R.string.today);
            weekX = center.x - measureText(dateLabel).width() / 2.0f;
        }
        canvas.drawText(dateLabel, weekX, weekY, textPaint);

        Rect dayBounds = measureText(day);
        float dayX = center.x - dayBounds.width() / 2.0f;
        // Uses the date's height, not the day label's, so both labels sit the same distance from
        // the center.
        float dayY = center.y + 2.0f * innerRadius / 3 + weekBounds.height() / 2;
        canvas.drawText(day, dayX, dayY, textPaint);

        fillPaint.setColor(Color.WHITE);
        float halfLineWidth = innerRadius - heightSpace;
        float linY = dayY - 2 * dayBounds.height();
        canvas.drawLine(center.x - halfLineWidth, linY, center.x + halfLineWidth, linY, fillPaint);

        textPaint.setTextSize(infoTextSize);
        float widthInfo = 2 * halfLineWidth;
        float startX = center.x;
        String[] lineInfo = autoSplitByWord(info, textPaint, widthInfo);
        // Splits the band between the date line and the divider evenly among the wrapped lines.
        // For example, a 120 px band and 3 lines give 40 px per line.
        float heightInfo = (linY - weekY - heightSpace) / lineInfo.length;
        for (int i = 0; i < lineInfo.length; i++) {
            Rect bounds = measureText(lineInfo[i]);
            float infoX = center.x - bounds.width() / 2.0f;
            float infoY = weekY + +heightSpace / 2 + (i + 1) * heightInfo - heightInfo / 2 + bounds.height() / 2.0f;
            canvas.drawText(lineInfo[i], infoX, infoY, textPaint);
        }
    }

    /**
     * The order of the checks matters. Period days win over everything, ovulation wins over the
     * fertile window, and the day just before the fertile window gets its own label. Any day not
     * matched, such as one beyond the cycle, falls back to the period text.
     */
    private String getInfoAtPosition() {
        if (this.currentDay >= 1 && this.currentDay <= this.periodLength) {
            return context.getString(R.string.period_day);
        } else if (this.currentDay == this.ovulationDay) {
            return context.getString(R.string.prediction_ovulation);
        } else if (this.currentDay == this.fertileStartDay - 1) {
            return context.getString(R.string.periodprediction);
        } else if (this.currentDay > this.periodLength && this.currentDay < this.fertileStartDay) {
            return context.getString(R.string.free_day);
        } else if (this.currentDay >= this.fertileStartDay && this.currentDay <= this.fertileEndDay) {
            return context.getString(R.string.fertile_day);
        } else if (this.currentDay == this.cycleLength) {
            return context.getString(R.string.next_period_day);
        } else if (this.currentDay > this.fertileEndDay && this.currentDay < this.cycleLength) {
            return context.getString(R.string.ovulation_day);
        }
        return context.getString(R.string.period_day);
    }

    private long getDayAtPositionInLong() {
        // The cast to long happens before the multiplication, so large day counts cannot overflow
        // int. Day 1 maps to startTime itself.
        long msToAdd = (long) 24 * 60L * 60L * 1000L * (this.currentDay - 1);
        return this.startTime + msToAdd;
    }

    /**
     * Greedy word wrap. A word that would push the running width past the limit starts a new line.
     * A single word wider than the limit still gets a line of its own.
     */
    private String[] autoSplitByWord(String content, Paint p, float width) {
        Logger.log(TAG, "autoSplitByWord: content=" + content);
        ArrayList<String> lines = new ArrayList<String>();
        String line = "";
        float textWidth = 0;
        String[] words = content.split(" ");
        for (int i = 0; i < words.length; i++) {
            textWidth += p.measureText(words[i] + " ");
            if (Float.compare(textWidth, width) <= 0) {
                line += words[i] + " ";
            } else {
                // Before the first word nothing is built yet, so no empty line is added.
                if (i > 0) {
                    lines.add(line.trim());
                }
                line = words[i] + " ";
                textWidth = p.measureText(words[i] + " ");
            }
            // Flushes the last line being built. Because this is inside the loop, empty content
            // yields one empty line after splitting.
            if (i == words.length - 1 && line != null) {
                lines.add(line.trim());
            }
        }
        Logger.log(TAG, "numLines=" + lines.size());
        return lines.toArray(new String[lines.size()]);
    }

    private void drawDayDot(Canvas canvas) {
        PointF xy = CircleGeometry.pointOnCircle(center, ringRadius, (this.currentDay - 1) * angleStep + startAngle);
        // The shared stroke width is saved and restored so the ring drawing keeps ringWidth.
        float stroke = strokePaint.getStrokeWidth();
        strokePaint.setStrokeWidth(ringWidth / 3);
        strokePaint.setColor((touchState == stateDown || touchState == stateMove) ? this.currentColor : Color.WHITE);

        // The dot is drawn larger than the ring, and dotBounds is its square, which makes it
        // easier to hit with a finger in onTouchEvent.
        float dotRadius = ringWidth * 1.2f;
        dotBounds.set(xy.x - dotRadius, xy.y - dotRadius, xy.x + dotRadius, xy.y + dotRadius);
        canvas.drawCircle(xy.x, xy.y, dotRadius, strokePaint);
        strokePaint.setStrokeWidth(stroke);
        fillPaint.setColor(Color.BLACK);
        // Inner fill radius: the outer radius minus half of the border stroke.
        float innerDotRadius = dotRadius - ringWidth / 3 / 2;
        canvas.drawCircle(xy.x, xy.y, innerDotRadius, fillPaint);
        Logger.log(TAG, "dateInLong id=" + this.currentDay + "_onDrawed=" + DateFormatter.format(getDayAtPositionInLong(), "EEE, d MMM yyyy"));

        weekdayText = DateFormatter.format(getDayAtPositionInLong(), "EEE");
        dayNumberText = DateFormatter.format(getDayAtPositionInLong(), "d");

        textPaint.setTextSize(dayTextSize * 90 / 100);
        Rect day = measureText(weekdayText);
        canvas.drawText(weekdayText, xy.x - day.width() / 2.0f, xy.y - innerDotRadius / 2 + day.height() / 2, textPaint);

        textPaint.setTextSize(dateTextSize *90 / 100);
        Rect date = measureText(dayNumberText);
        canvas.drawText(dayNumberText, xy.x - date.width() / 2.0f, xy.y + innerDotRadius / 2 , textPaint);
    }

    private Rect measureText(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    private void computeCenter(int w, int h) {
        if (center == null || center.x != (float) w * 1 / 2) {
            //Compute radius.
            center = new PointF();
            // Runs on the first measure and again whenever the size changes; the hit-test region
            // is then built again at the next draw.
            circleRegion = null;
            center.set((float) w * 1 / 2, (float) h * 1 / 2);
            // The ring is inset from the edge by half its stroke plus room for the enlarged day
            // dot.
            ringRadius = (float) w * 1 / 2 - ringWidth / 2 - 5 * ringWidth / 6; // radius of ring for draw(Period,Fertile...).
            innerRadius = ringRadius - 11 * ringWidth / 8; //radius of ring for draw(informaition,Icon...).
        }
    }

    private void drawCycleRing(Canvas canvas) {
        strokePaint.setColor(normalColor);//Draw circle.
        canvas.drawCircle(center.x, center.y, ringRadius, strokePaint);

        // Arcs sweep (days - 1) steps because they join dot centers. For example, a 5-day period
        // with a 28-day cycle sweeps 4 × 12.86 ≈ 51.4°.
        drawArc(canvas, startAngle, (this.periodLength - 1) * angleStep, this.periodColor);//Draw period(dot line circle).
        drawArc(canvas, ((this.fertileStartDay - 1) * angleStep) + startAngle, (this.fertileEndDay - this.fertileStartDay) * angleStep, this.fertileColor);//Draw Fertile period(dot line circle)

        float stroke = strokePaint.getStrokeWidth();
        strokePaint.setStrokeWidth(ringWidth / 4);
        strokePaint.setColor(this.ovulationColor);
        PointF point = CircleGeometry.pointOnCircle(center, ringRadius, (this.ovulationDay - 1) * angleStep + startAngle);
        canvas.drawCircle(point.x, point.y, ringWidth / 2 - strokePaint.getStrokeWidth() / 2, strokePaint);
        strokePaint.setStrokeWidth(stroke);

        fillPaint.setColor(Color.WHITE);
        for (int i = 0; i < this.cycleLength; i++) {
            PointF xy = CircleGeometry.pointOnCircle(center, ringRadius, i * angleStep + startAngle);
            canvas.drawCircle(xy.x, xy.y, ringWidth / 5f, fillPaint);
        }
    }

    private void drawArc(Canvas canvas, float startAngle, float sweepAngle, int color) {
        outlinePaint.setColor(color);
        CircleGeometry.drawArc(canvas, center, ringRadius, startAngle, sweepAngle, outlinePaint);
    }

    // Sets the cycle length, the period length and the start time of the cycle.
    public void setParams(int cycle, int duration, long startTime) {
        this.startTime = startTime;
        this.cycleLength = cycle;
        this.periodLength = duration;

        // This holds the current time in milliseconds.
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        if (startTime > nowMillis) {
            // A start in the future gives -1, which no cycle day matches, so the "today" label is
            // never shown.
            this.todayDay = -1;
        } else {
            this.todayDay = DateFormatter.daysBetween(startTime, nowMillis) + 1;
        }
        //In some special case current day > cycle length.
        this.currentDay = this.todayDay;
        // When today falls outside the cycle, the selection falls back to day 1.
        if(this.currentDay > cycleLength || this.currentDay <= 0) {
            this.currentDay = 1;
        }
        // Assumes cycle is non-zero; 0 would give an infinite step. onDraw skips drawing when
        // cycleLength is 0, though.
        this.angleStep = (360.0F / cycle); // each day step.

        // Fertile and ovulation positions are stored as 1-based day numbers relative to startTime,
        // like currentDay.
        this.fertileStartDay = DateFormatter.daysBetween(startTime, CycleCalculator.shiftBackToFertileStart(startTime, cycle)) + 1;
        this.fertileEndDay = DateFormatter.daysBetween(startTime, CycleCalculator.shiftForwardToFertileEnd(startTime, cycle)) + 1;
        this.ovulationDay = DateFormatter.daysBetween(startTime, CycleCalculator.adjustByCycle(startTime, cycle)) + 1;

        this.updateCurrentColor();

        Logger.log(TAG, "setParams: mStartFetileDay=" + this.fertileStartDay + "_mEndFertileDay=" + this.fertileEndDay + "_mOvulationDay=" + this.ovulationDay);
        Logger.log(TAG, "setParams: cycle=" + cycle + "_period=" + duration + "_diffDays=" + this.currentDay);

        invalidate();//Repaint the circle view.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSizeAndState(): Determine the square size of the view from the width spec.
        int size = resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        Logger.log(TAG, "onMeasure=" + size + "_" + size);
        computeCenter(size, size);
        this.setMeasuredDimension(size, size);
    }

    //Make the touch event work on circle view.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // circleRegion is created in the first draw, so touches are ignored until the view has
        // been drawn once.
        if (circleRegion != null && touchPoint != null && dotBounds != null) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A drag can only start on the selected day dot; other down events fall
                    // through and still return true.
                    if (dotBounds.contains(event.getX(), event.getY())) {
                        touchState = stateDown;
                        touchPoint.set(event.getX(), event.getY());
                        currentDay = findTouchedDay(event);
                        updateCurrentColor();
                        Logger.log(TAG, this.currentDay + "");
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float tx = event.getX() - touchPoint.x;
                    float ty = event.getY() - touchPoint.y;
                    Logger.log(TAG, "MOVE:X=" + tx + "_y=" + ty);
                    // Moves inside the center disc are ignored, so dragging across the middle does
                    // not jump to the opposite day, and so is a drag that did not start on the dot.
                    if (touchState == stateUp || this.circleRegion.contains((int) event.getX(), (int) event.getY())) {
                        // Moves inside the center circle don't change the selected day.
                    } else {
                        Logger.log(TAG, "isOnCircle:x=" + event.getX() + "_y=" + event.getY());
                        touchState = stateMove;
                        int newCurrentDay = findTouchedDay(event);
                        // Returning early avoids repeated feedback and redraws while the finger
                        // stays within the same day.
                        if(newCurrentDay == currentDay) {
                            return true;
                        }
                        NumberParser.triggerFeedback(context);
                        currentDay = newCurrentDay;
                        updateCurrentColor();

                        Logger.log(TAG, "mCurrentDay=" + currentDay);
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touchState = stateUp;
                    invalidate();
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same priority as getInfoAtPosition but without the label-only cases, so it must be
     * kept in step with that method.
     */
    private void updateCurrentColor() {
        if (this.currentDay >= 1 && this.currentDay <= this.periodLength) {
            this.currentColor = this.periodColor;
        } else if (this.currentDay == this.ovulationDay) {
            this.currentColor = this.ovulationColor;
        } else if (this.currentDay >= this.fertileStartDay && this.currentDay <= this.fertileEndDay) {
            this.currentColor = this.fertileColor;
        } else {
            this.currentColor = this.normalColor;
        }
    }

    //Get the location of selected item by get the angle position: the day whose dot is nearest.
    private int findTouchedDay(MotionEvent event) {
        float dayAngle = getAngle(center, event.getX(), event.getY());
        Logger.log(TAG, "dayAngle=" + dayAngle);
        // Day N's dot sits (N - 1) steps from day 1's; past the last day the nearest is day 1 again.
        return Math.round(dayAngle / angleStep) % this.cycleLength + 1;
    }


    // Compute the angle at the corresponding event position, clockwise from twelve o'clock.
    private float getAngle(PointF center, float x, float y) {
        double atan2 = Math.atan2(y - center.y, x - center.x);
        float angleInDegress = (float) Math.toDegrees(atan2);
        if (Float.compare(angleInDegress, 0f) < 0) {
            angleInDegress = angleInDegress + 360;
        }
        return (angleInDegress + 90) % 360;
    }
}
