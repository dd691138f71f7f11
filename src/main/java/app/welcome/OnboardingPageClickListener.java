/*
 * Logs an onboarding page click to analytics and forwards the page position to a two-argument
 * callback. The callback's second argument is always null, since this listener holds no binding or
 * list.
 */
package app.welcome;

import android.view.View;

import nq.Logger;

import com.pelmevio.firebase.FirebaseUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageClickListener implements android.view.View.OnClickListener {
    public final Function2 onItemSelected;
    public final int position;

    public OnboardingPageClickListener(int position, Function2 onItemSelected) {
        this.position = position;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Function2 onItemSelected = this.onItemSelected;
        Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
        int i = this.position;
        // Positions 0 to 3 map to page event names 1 to 4. Any other position gives null, so the
        // log prints "null" and no analytics event is sent.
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
        if (str != null) {
            FirebaseUtils.logAnalyticsEvent(str, null);
        }
        onItemSelected.invoke(i, null);
    }
}
