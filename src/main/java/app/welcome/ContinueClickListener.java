/*
 * Handles a click on a bound item's continue button. It logs the intro view's visibility and maps
 * the page position to an analytics event name. It sends that event when a name exists, then hands
 * the position and the stored list to the two-argument selection callback.
 */
package app.welcome;

import android.view.View;

import nq.Logger;

import com.pelmevio.firebase.FirebaseUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.bindings.ItemBinding;

public final class ContinueClickListener implements android.view.View.OnClickListener {
    public final ItemBinding binding;
    public final Function2 onItemSelected;
    public final ArrayList list;
    public final int position;

    public ContinueClickListener(ItemBinding binding, int position, Function2 onItemSelected, ArrayList list) {
        this.binding = binding;
        this.position = position;
        this.onItemSelected = onItemSelected;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        String str;
        ItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Function2 onItemSelected = this.onItemSelected;
        Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
        ArrayList list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        View clIntro = binding.clIntro;
        Intrinsics.checkNotNullExpressionValue(clIntro, "clIntro");
        Logger.log("onBind: " + (clIntro.getVisibility() == 0) + " btnContinue click");
        int i = this.position;
        // Only positions 0 to 3 have names, mapped to pages 1 to 4: position 2 yields
        // "onboarding_page_3_clicked", while position 4 or -1 yields null.
        switch (i) {
            case 0:
                str = "onboarding_page_1_clicked";
                break;
            case 1:
                str = "onboarding_page_2_clicked";
                break;
            case 2:
                str = "onboarding_page_3_clicked";
                break;
            case 3:
                str = "onboarding_page_4_clicked";
                break;
            default:
                str = null;
                break;
        }
        Logger.log("logOnBoardingEvents :" + str);
        // A null name skips analytics but not the callback below, which runs for every position.
        if (str != null) {
            FirebaseUtils.logAnalyticsEvent(str, null);
        }
        onItemSelected.invoke(i, list);
    }
}
