/*
 * Forwards every pre-draw callback to the owning ViewPreDrawHandler's handlePreDraw and returns
 * true, so the pending draw pass always proceeds.
 */
package app.ui.predraw;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewPreDrawHandler owner;

    public PreDrawListener(ViewPreDrawHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        ViewPreDrawHandler owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.handlePreDraw();
        return true;
    }
}
