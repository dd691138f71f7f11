/*
 * Handles a click on a bound item's back control by logging whether the binding's intro view is
 * visible and then passing the stored position to the one-argument back callback.
 */
package app.welcome;

import android.view.View;

import nq.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.bindings.ItemBinding;

public final class BackClickListener implements android.view.View.OnClickListener {
    public final ItemBinding binding;
    public final int position;
    public final Function1 onBackSelected;

    public BackClickListener(ItemBinding binding, Function1 onBackSelected, int position) {
        this.binding = binding;
        this.position = position;
        this.onBackSelected = onBackSelected;
    }

    @Override
    public final void onClick(View view) {
        ItemBinding binding = this.binding;
        // These checks throw when the constructor received a null binding or callback, so nothing
        // is logged or invoked in that case.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Function1 onBackSelected = this.onBackSelected;
        Intrinsics.checkNotNullParameter(onBackSelected, "$onBackSelected");
        View clIntro = binding.clIntro;
        Intrinsics.checkNotNullExpressionValue(clIntro, "clIntro");
        // A visibility of 0 is View.VISIBLE, so the log shows true only while clIntro is shown.
        Logger.log("onBind: " + (clIntro.getVisibility() == 0) + " back click");
        onBackSelected.invoke(this.position);
    }
}
