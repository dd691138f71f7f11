/*
 * Click handler for the water card. It logs every paywall check, then opens either subscription
 * plans or the water record dialog for the group and response captured at construction.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.response.DashboardResponse;
import nq.Logger;
import app.steps.MetricType;
import app.util.PaywallState;

public final class WaterRecordClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final GroupData selectedGroup;
    public final DashboardResponse dashboardResponse;

    public WaterRecordClickListener(DashboardFragment dashboardFragment, GroupData groupData, DashboardResponse response) {
        this.fragment = dashboardFragment;
        this.selectedGroup = groupData;
        this.dashboardResponse = response;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DashboardFragment.REQUEST_CODE;
        DashboardFragment dashboardFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        GroupData groupData = this.selectedGroup;
        Intrinsics.checkNotNullParameter(groupData, "$selectedGroup");
        DashboardResponse response = this.dashboardResponse;
        Intrinsics.checkNotNullParameter(response, "$dashboardResponse");

        // Each predicate is evaluated here for the log and again for the decision below, so
        // isGroupStartDateValid and isWithinFreeDays run more than once per click.
        Logger.log("CheckBlockUser: " + (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), groupData) || PaywallState.isPaywallLoaded || dashboardFragment.getViewModel().isWithinFreeDays(groupData)) + " RemoteDate: " + DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), groupData) + "Subscribed: " + PaywallState.isPaywallLoaded + "Trial: " + dashboardFragment.getViewModel().isWithinFreeDays(groupData));
        // Plans open only when all three checks fail. For example, an invalid start date, an
        // unloaded paywall and no free days left send the user to plans, while any one check
        // passing falls through to the dialog.
        if (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), groupData) && !PaywallState.isPaywallLoaded && !dashboardFragment.getViewModel().isWithinFreeDays(groupData)) {
            dashboardFragment.openSubscriptionPlans();
            return;
        }
        MetricType metricType = MetricType.WATER;
        int water = response.getRecords().getWater();
        Integer waterTarget = groupData.getWater();
        // Throws if the group has no water target, so the dialog is reached only with a target.
        // For example, water 3 against a target of 8 calls showRecordDialog(WATER, 3, 8, false).
        Intrinsics.checkNotNull(waterTarget);
        dashboardFragment.showRecordDialog(metricType, water, waterTarget.intValue(), false);
    }
}
