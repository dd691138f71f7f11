package zoom;

/** Receives the pinches that {@link TouchGestureHandler} recognises. */
public interface ZoomCallback {
    void onScale(float scaleFactor, float focusX, float focusY);
}
