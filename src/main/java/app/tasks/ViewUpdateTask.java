/*
 * Carries one of two deferred UI actions as a Runnable, chosen by the kind each constructor sets.
 * Kind 0 sets a view's visibility to value and then calls an optional callback. Kind 1 removes the
 * dashboard fragment's item decoration from the binding's pager, calls createOverlay with value,
 * and adds the decoration back. All fields are final, so the action is fixed once built.
 */
package app.tasks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.bindings.FragmentDashboardBinding;
import app.dashboard.DashboardFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import decoration.ItemSpacingDecoration;

public final class ViewUpdateTask implements Runnable {
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View target = (View) this.target;
                Function0 anim = (Function0) this.extra;

                Intrinsics.checkNotNullParameter(target, "$view");
                // value goes straight to setVisibility, which expects View.VISIBLE, View.INVISIBLE
                // or View.GONE.
                target.setVisibility(this.value);
                // The callback may be null and runs only after the visibility has changed.
                if (anim != null) {
                    anim.invoke();
                }
                return;
            }
            default: {
                FragmentDashboardBinding this_$this$run = (FragmentDashboardBinding) this.target;
                DashboardFragment this$0 = (DashboardFragment) this.extra;

                Intrinsics.checkNotNullParameter(this_$this$run, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewPager2 pager = this_$this$run.viewPager;
                ItemSpacingDecoration itemDecoration = this$0.itemDecoration;
                // An unset itemDecoration throws UninitializedPropertyAccessException before the
                // pager is changed.
                if (itemDecoration == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
                    throw null;
                }
                pager.removeItemDecoration(itemDecoration);
                this$0.createOverlay(this.value);
                // Read again after createOverlay, so if that call replaced the decoration, the new
                // object is the one added.
                ItemSpacingDecoration itemDecoration2 = this$0.itemDecoration;
                if (itemDecoration2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
                    throw null;
                }
                pager.addItemDecoration(itemDecoration2);
                return;
            }
        }
    }
    /**
     * Kind 0 constructor; extra may be null, since run checks it before invoking it.
     */
    public ViewUpdateTask(View target, int value, Function0 extra) {
        this.kind = 0;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Takes its arguments in a different order from the other constructor and sets kind 1, which
     * selects the pager branch.
     */
    public ViewUpdateTask(FragmentDashboardBinding target, DashboardFragment extra, int value) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    // 0: set a view's visibility and run the callback; 1: re-apply the pager's item decoration
    public final int kind;
    public final Object target;
    public final int value;
    public final Object extra;
}
