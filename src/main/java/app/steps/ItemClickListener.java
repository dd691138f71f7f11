/*
 * Click handler for one row of ActivityListAdapter: it fetches the entry of mList at the position
 * fixed when the listener was built and passes it to the adapter's onItemClick function.
 */
package app.steps;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ActivityListAdapter adapter;
    public final int position;

    public ItemClickListener(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ActivityListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The index is captured at construction, so the click reads whatever sits at that slot at
        // click time.
        Object item = adapter.mList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
        ((Function1) adapter.onItemClick).invoke(item);
    }
}
