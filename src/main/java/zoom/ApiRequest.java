package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zooms and pans the picture of an ImageView through its image matrix. Touches reach
 * {@link #touchHandler}, which pans {@link #matrix}, scales it through {@link ZoomHandler} and
 * flings it with {@link FlingRunnable}. An edge value is -1 for none, 0 for the left or top, 1 for
 * the right or bottom and 2 for both.
 */
public final class ApiRequest {
    public final ImageView view;
    public final Matrix matrix = new Matrix();
    public final TouchGestureHandler touchHandler;
    public FlingRunnable flingRunnable;
    public boolean scrollEnabled = true;
    public boolean animating;
    public int edgeX = 2;
    public int edgeY = 2;

    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();

    public ApiRequest(ImageView view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        touchHandler = new TouchGestureHandler(view.getContext(), new ZoomHandler(this));
        view.setOnTouchListener((v, event) -> {
            touchHandler.onTouchEvent(event);
            touchHandler.scaleDetector.onTouchEvent(event);
            return true;
        });
    }

    /** The picture's bounds on the view after the current matrix, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(matrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the picture on the view (centred where it is smaller), notes the edges reached, and shows the matrix. */
    public void updateDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float deltaX;
        float deltaY;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            edgeY = 2;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
            edgeY = 0;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
            edgeY = 1;
        } else {
            deltaY = 0;
            edgeY = -1;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            edgeX = 2;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            edgeX = 0;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            edgeX = 1;
        } else {
            deltaX = 0;
            edgeX = -1;
        }
        matrix.postTranslate(deltaX, deltaY);
        view.setImageMatrix(matrix);
    }

    /** Scales the picture about the pinch's focus. */
    public static final class ZoomHandler implements ZoomCallback {
        public final ApiRequest owner;

        public ZoomHandler(ApiRequest owner) {
            this.owner = owner;
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            owner.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            owner.updateDisplayMatrix();
        }
    }

    /** Moves the picture along the scroller's fling, one animation frame at a time. */
    public final class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int lastX;
        public int lastY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                matrix.postTranslate(lastX - x, lastY - y);
                updateDisplayMatrix();
                lastX = x;
                lastY = y;
                view.postOnAnimation(this);
            }
        }
    }
}
