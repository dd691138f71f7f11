/*
 * Click handler keyed by an action code: 0 logs an old-pro-button analytics event and opens
 * subscription plans unconditionally. Any other value opens plans only through the counter-based
 * paywall gate.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.pelmevio.PelmeVioApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.util.PaywallState;

public final class OldGetProClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public OldGetProClickListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The event carries an empty Bundle, so only its name distinguishes it from the
                // main pro button's event.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(PelmeVioApp.InstanceHolder.getInstance());
                firebaseAnalytics.a(new Bundle(), "old_get_pro_button_click");
                dashboardFragment.openSubscriptionPlans();
                return;
            }
            default: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Plans open only when the start date is invalid, PaywallState.counter is exactly
                // 1 and the group is outside its free days. Every other combination ends the click
                // with no effect.
                if (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), dashboardFragment.getViewModel().selectedGroup) && PaywallState.counter == 1 && !dashboardFragment.getViewModel().isWithinFreeDays(dashboardFragment.getViewModel().selectedGroup)) {
                    dashboardFragment.openSubscriptionPlans();
                    return;
                }
                return;
            }
        }
    }
}
