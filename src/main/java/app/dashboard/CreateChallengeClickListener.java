/*
 * Click handler whose behavior is fixed at construction by an action code: 0 runs the paywall gate
 * for the selected group, and any other value starts challenge creation. Both paths read the
 * fragment's presenter state or preferences and end after a single action.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.pelmevio.PelmeVioApp;
import com.pelmevio.screens.group.create.CreateGroupActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import ae.AnalyticsLogger;
import app.util.PaywallState;

public final class CreateChallengeClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public CreateChallengeClickListener(DashboardFragment dashboardFragment, int i) {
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
                // Subscription plans open only when all three checks fail: the start date is not
                // valid, the paywall is not loaded, and the group is outside its free days. For
                // example, false/false/false opens plans, while any single true leaves the click
                // with no effect.
                if (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), dashboardFragment.getViewModel().selectedGroup) && !PaywallState.isPaywallLoaded && !dashboardFragment.getViewModel().isWithinFreeDays(dashboardFragment.getViewModel().selectedGroup)) {
                    dashboardFragment.openSubscriptionPlans();
                    return;
                }
                return;
            }
            default: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Resets the stored from_challenge preference to false before the analytics event
                // fires and the group creation screen launches.
                dashboardFragment.getPreferences().putBoolean("from_challenge", false);
                AnalyticsLogger.INSTANCE.o(FirebaseAnalytics.getInstance(PelmeVioApp.InstanceHolder.getInstance()), "create_challenge_clicked_on_home");
                Context requireContext = dashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                dashboardFragment.startActivity(CreateGroupActivity.IntentBuilder.INSTANCE.createIntent(requireContext));
                return;
            }
        }
    }
}
