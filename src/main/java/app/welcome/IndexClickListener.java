/*
 * Chooses between two click targets by kind and casts the untyped target to match, so one listener
 * class serves both item callbacks and plan rows.
 */
package app.welcome;

import android.view.View;

import plans.adapter.PlanAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Passes the clicked position to an item callback (kind 0) or to a plan adapter's click handler. */
public final class IndexClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The argument order differs from the field order: position comes first, then kind, then
     * target.
     */
    public IndexClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast is not checked against kind, so a target of the wrong type for its kind
                // throws ClassCastException only when clicked, not at construction.
                Function1 onItemSelected = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
                onItemSelected.invoke(this.position);
                return;
            default:
                PlanAdapter adapter = (PlanAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onPlanClick.invoke(this.position);
                return;
        }
    }
}
