/*
 * Turns raw touch events into drag panning and flings for a zoomable view. onTouchEvent tracks one
 * active pointer by id and index, keeps its last position, and starts a drag once movement reaches
 * the touch slop. Drags translate the owner's matrix and decide whether the parent may intercept
 * touches. On release, a fast enough velocity sets up a fling bounded by how far the displayed
 * content overflows the view. The scale detector is built with a ScaleListener pointing back here,
 * and its in-progress state suppresses panning.
 */
package zoom;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    public final ZoomCallback callback;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Set once movement from the last recorded point reaches touchSlop, and cleared on each
     * ACTION_DOWN.
     */
    public boolean isDragging;
    public float lastX;
    public float lastY;
    public final float minFlingVelocity;
    /**
     * A value of -1 means no active pointer. pointerIndex is recomputed from it at the end of
     * every call, for use by the next event.
     */
    public int pointerId;
    public int pointerIndex;
    public final float touchSlop;
    /**
     * Obtained on DOWN and recycled on UP or CANCEL, so it is null between gestures.
     */
    public VelocityTracker velocityTracker;

    /**
     * Both thresholds come from ViewConfiguration and are already scaled to the screen density.
     */
    public TouchGestureHandler(Context context, ApiRequest.ZoomHandler zoomHandler) {
        this.pointerId = -1;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.pointerIndex = 0;
        this.callback = zoomHandler;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        float x;
        float y;
        // The mask 255 is ACTION_MASK: 0 is DOWN, 1 UP, 2 MOVE, 3 CANCEL and 6 POINTER_UP.
        switch (event.getAction() & 255) {
            case 0:
                this.pointerId = event.getPointerId(0);
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                // getX throws when the stored index is out of range for this event, and the
                // fallback then reads the first pointer.
                try {
                    x = event.getX(this.pointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                this.lastX = x;
                try {
                    y = event.getY(this.pointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                this.lastY = y;
                this.isDragging = false;
                break;
            case 1:
                this.pointerId = -1;
                // A tap never sets isDragging, so it ends without a fling.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.pointerIndex);
                    } catch (Exception e) {
                        x = event.getX();
                    }
                    this.lastX = x;
                    try {
                        y = event.getY(this.pointerIndex);
                    } catch (Exception e) {
                        y = event.getY();
                    }
                    this.lastY = y;
                    this.velocityTracker.addMovement(event);
                    // Passing 1000 gives pixels per second, the same unit as the minimum fling
                    // velocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // Either axis alone can trigger a fling: velocities (-50, 1200) against a
                    // threshold of 150 give a maximum of 1200, which passes.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ApiRequest.ZoomHandler zoomHandler = (ApiRequest.ZoomHandler) this.callback;
                        ApiRequest request = zoomHandler.owner;
                        ApiRequest.FlingRunnable flingRunnable = request.new FlingRunnable(request.view.getContext());
                        request.flingRunnable = flingRunnable;
                        View view = request.view;
                        int width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                        int height = (view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom();
                        // The scroller works on scroll offsets, which move opposite to the finger,
                        // hence the negation.
                        int velocityX = (int) (-xVelocity);
                        int velocityY = (int) (-yVelocity);
                        RectF displayRect = request.getDisplayRect();
                        if (displayRect != null) {
                            // A content left edge at -300 gives a starting scroll offset of 300.
                            int startX = Math.round(-displayRect.left);
                            float viewWidth = (float) width;
                            int minX;
                            int maxX;
                            // Content 1500 wide in a 1000 view allows offsets 0 to 500. Content
                            // that is not wider than the view pins both bounds to startX, so there
                            // is no horizontal travel.
                            if (viewWidth < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-displayRect.top);
                            float viewHeight = (float) height;
                            int minY;
                            int maxY;
                            if (viewHeight < displayRect.height()) {
                                maxY = Math.round(displayRect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.lastX = startX;
                            flingRunnable.lastY = startY;
                            // Only fling when the content can actually scroll
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when displayRect is null or the fling was
                        // skipped.
                        view.post(request.flingRunnable);
                    }
                }
                // This runs on every UP, drag or not, and the next DOWN obtains a fresh tracker.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                try {
                    x = event.getX(this.pointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.pointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                // lastX and lastY advance only while dragging, so before the slop is reached the
                // distance accumulates from the DOWN point. With a slop of 8, two 5-pixel moves
                // give dx 5 and then 10, and the drag starts on the second.
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // This is the Euclidean distance, and once true it stays true until the next
                    // DOWN.
                    this.isDragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    ApiRequest.ZoomHandler zoomHandler = (ApiRequest.ZoomHandler) this.callback;
                    ApiRequest request = zoomHandler.owner;
                    // During a pinch nothing is translated, but the last point still updates
                    // below, so panning does not jump when the pinch ends.
                    if (!request.touchHandler.scaleDetector.isInProgress()) {
                        request.matrix.postTranslate(dx, dy);
                        request.updateDisplayMatrix();
                        ViewParent parent = request.view.getParent();
                        // The else branch blocks parent interception when scrolling is disabled or
                        // an animation is running.
                        if (request.scrollEnabled && !request.touchHandler.scaleDetector.isInProgress() && !request.animating) {
                            int edgeX = request.edgeX;
                            int edgeY = request.edgeY;
                            // Dragging further past an edge hands the gesture back to the parent
                            if (edgeX == 2 || (edgeX == 0 && dx >= 1.0f) || (edgeX == 1 && dx <= -1.0f)
                                    || (edgeY == 0 && dy >= 1.0f) || (edgeY == 1 && dy <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker moveTracker = this.velocityTracker;
                    if (moveTracker != null) {
                        moveTracker.addMovement(event);
                    }
                }
                break;
            case 3:
                // CANCEL clears the pointer and the tracker without any fling.
                this.pointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                // Masking with 0xFF00 and shifting by 8 extracts the index of the pointer that
                // went up.
                int releasedIndex = (event.getAction() & 65280) >> 8;
                if (event.getPointerId(releasedIndex) == this.pointerId) {
                    // The active pointer went up: continue tracking with another pointer
                    int newPointerIndex = releasedIndex == 0 ? 1 : 0;
                    this.pointerId = event.getPointerId(newPointerIndex);
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
                break;
        }
        // A -1 id is looked up as id 0. If that id is absent, findPointerIndex yields -1, and the
        // getX and getY fallbacks absorb it on the next event.
        int activePointerId = this.pointerId;
        if (activePointerId == -1) {
            activePointerId = 0;
        }
        this.pointerIndex = event.findPointerIndex(activePointerId);
    }
}
