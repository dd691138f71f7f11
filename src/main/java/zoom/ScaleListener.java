/*
 * Forwards pinch-scale steps from Android's ScaleGestureDetector to the handler's zoom callback,
 * together with the gesture focus point.
 */
package zoom;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler handler;

    public ScaleListener(TouchGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // Returning false leaves this step unconsumed, so the detector keeps its previous span and
        // the next factor covers both steps.
        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
            return false;
        }
        if (scale >= 0.0f) {
            ZoomCallback callback = this.handler.callback;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            ((ApiRequest.ZoomHandler) callback).onScale(scale, focusX, focusY);
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets every pinch begin being tracked.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
