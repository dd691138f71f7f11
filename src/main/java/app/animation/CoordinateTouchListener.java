/*
 * Stores where a touch went down on a possibly rotated view into a shared Point, in the parent's
 * coordinates. The point is rotated about the view's center by the view's rotation, so the stored
 * value follows the drawn view. The listener never consumes the event, so click handling on the
 * same view still runs.
 */
package app.animation;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CoordinateTouchListener implements View.OnTouchListener {
    public final Point point;
    public final View view;

    public CoordinateTouchListener(BaseLayerView view, Point point) {
        this.view = view;
        this.point = point;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View this_setOnClickListenerWithPoint = this.view;
        Intrinsics.checkNotNullParameter(this_setOnClickListenerWithPoint, "$this_setOnClickListenerWithPoint");
        Point coordinates = this.point;
        Intrinsics.checkNotNullParameter(coordinates, "$coordinates");
        // Action 0 is ACTION_DOWN, so only the press updates the point; moves and releases leave
        // it as it was.
        if (motionEvent.getAction() == 0) {
            // The center uses integer division of width and height, so a width of 101 gives an
            // offset of 50, not 50.5.
            PointF pointF = new PointF(this_setOnClickListenerWithPoint.getX() + (this_setOnClickListenerWithPoint.getWidth() / 2), this_setOnClickListenerWithPoint.getY() + (this_setOnClickListenerWithPoint.getHeight() / 2));
            float rotation = this_setOnClickListenerWithPoint.getRotation();
            double radians = Math.toRadians(rotation);
            // MotionEvent coordinates are local to the view, so adding the view's position and
            // subtracting the center gives the offset from the center in parent space.
            float x = (motionEvent.getX() + this_setOnClickListenerWithPoint.getX()) - pointF.x;
            float y = (motionEvent.getY() + this_setOnClickListenerWithPoint.getY()) - pointF.y;
            // Rotate the touch offset around the view's center by the view's rotation
            PointF pointF2 = new PointF((float) (pointF.x + ((Math.cos(radians) * x) - (Math.sin(radians) * y))), (float) (pointF.y + ((Math.sin(radians) * x) + (Math.cos(radians) * y))));
            // The int cast truncates toward zero. For a 90 degree rotation, an offset of (10, 0)
            // becomes (0, 10) around the center.
            coordinates.set((int) pointF2.x, (int) pointF2.y);
        }
        return false;
    }
}
