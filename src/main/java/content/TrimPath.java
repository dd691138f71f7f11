/*
 * Holds the start, end and offset animations of a trim operation and forwards their change
 * notifications to registered listeners such as PathContent. The constructor creates the three
 * animations from the model, adds them to the layer and subscribes to each one. A change in any of
 * them therefore triggers onValueChanged, which calls every listener in registration order.
 */
package content;

import animation.BaseKeyframeAnimation;
import animation.FloatKeyframeAnimation;

import model.TrimPathModel;

import layer.AnimationBuilder;

import java.util.ArrayList;
import java.util.List;

public final class TrimPath implements Contents, BaseKeyframeAnimation.AnimationListener {
    /**
     * Raw list of AnimationListener instances. Duplicates are kept, so a listener added twice is
     * notified twice.
     */
    public final ArrayList listeners;
    public final boolean hidden;

    public final FloatKeyframeAnimation start;

    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;

    /**
     * Copied from the model. PathContent merges only trim paths whose type is 1.
     */
    public final int type;

    public TrimPath(AnimationBuilder layer, TrimPathModel model) {
        super();
        listeners = new ArrayList();
        hidden = model.hidden;
        type = model.type;
        BaseKeyframeAnimation<Float, Float> startAnimation = model.start.createAnimation();
        start = (FloatKeyframeAnimation) startAnimation;
        BaseKeyframeAnimation<Float, Float> endAnimation = model.end.createAnimation();
        end = (FloatKeyframeAnimation) endAnimation;
        BaseKeyframeAnimation<Float, Float> offsetAnimation = model.offset.createAnimation();
        offset = (FloatKeyframeAnimation) offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Does nothing, because a trim path does not read neighbouring contents.
     */
    @Override
    public final void setContents(List<Contents> contentsBefore, List<Contents> contentsAfter) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
