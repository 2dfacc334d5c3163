package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Angles are in degrees, 0 pointing right and growing clockwise on screen, as Canvas.drawArc
 * takes them.
 */
public class CircleGeometry {

	public static PointF pointOnCircle(PointF center, float radius, float angle) {
		double radians = Math.toRadians(angle);
		return new PointF(center.x + radius * (float) Math.cos(radians), center.y + radius * (float) Math.sin(radians));
	}

	public static void drawArc(Canvas canvas, PointF center, float radius, float startAngle, float sweepAngle, Paint paint) {
		RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
		canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
	}
}
