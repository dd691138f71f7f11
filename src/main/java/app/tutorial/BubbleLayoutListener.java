/*
 * Refreshes a bubble showcase once the anchor view has been laid out, then removes the layout
 * listener stored in the tutorial showcase from the anchor's view tree observer. While that
 * listener is this instance, the refresh runs on a single layout pass.
 */
package app.tutorial;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;
import showcase.BubbleShowCase;

public final class BubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BubbleShowCase bubbleShowCase;
    public final View anchorView;
    public final TutorialShowCase showCase;

    public BubbleLayoutListener(BubbleShowCase bubbleShowCase, View anchorView, TutorialShowCase showCase) {
        this.bubbleShowCase = bubbleShowCase;
        this.anchorView = anchorView;
        this.showCase = showCase;
    }

    @Override
    public final void onGlobalLayout() {
        BubbleShowCase bubble = this.bubbleShowCase;
        Intrinsics.checkNotNullParameter(bubble,"$bubbleShowCase");
        TutorialShowCase showcase = this.showCase;
        Intrinsics.checkNotNullParameter(showcase,"this$0");
        // The refresh runs before the listener is removed, so it still happens on this layout
        // pass.
        bubble.refresh();
        // The observer is fetched from the anchor view at call time instead of being stored in a
        // field.
        ViewTreeObserver treeObserver = anchorView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = showcase.listener;
        treeObserver.removeOnGlobalLayoutListener(layoutListener);
    }
}
