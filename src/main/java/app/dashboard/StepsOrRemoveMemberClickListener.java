/*
 * Click handler serving two unrelated screens through untyped fields that are cast according to
 * the action code. With 0 they are a dashboard fragment, a selected group and a dashboard
 * response, and the click opens the step record dialog behind the paywall gate. With any other
 * value they are a member remove adapter, a context and a member, and the click asks for removal
 * confirmation.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.members.MemberRemoveAdapter;
import app.members.RemoveMemberConfirmListener;
import app.steps.MetricType;
import app.util.PaywallState;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.response.DashboardResponse;
import com.pelmevio.us.R;

import java.io.Serializable;

public final class StepsOrRemoveMemberClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;
    /**
     * Declared Serializable so it can hold either a DashboardResponse or a UserData. A mismatch
     * with the action code surfaces as a ClassCastException in onClick.
     */
    public final Serializable payload;

    public StepsOrRemoveMemberClickListener(Object owner, Object target, Serializable payload, int i) {
        this.action = i;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                GroupData groupData = (GroupData) this.target;
                DashboardResponse dashboardResponse = (DashboardResponse) this.payload;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(groupData, "$selectedGroup");
                Intrinsics.checkNotNullParameter(dashboardResponse, "$dashboardResponse");
                // Here the dialog opens if any check passes, the inverse form of the other gates.
                // The start date is tested against the presenter's current selection, while the
                // free-day check uses the group captured at construction.
                if (DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), dashboardFragment.getViewModel().selectedGroup) || PaywallState.isPaywallLoaded || dashboardFragment.getViewModel().isWithinFreeDays(groupData)) {
                    MetricType metricType = MetricType.STEPS;
                    int steps = dashboardResponse.getRecords().getSteps();
                    Integer stepsTarget = groupData.getSteps();
                    // A group without a step target makes this null check throw instead of opening
                    // the dialog.
                    Intrinsics.checkNotNull(stepsTarget);
                    dashboardFragment.showRecordDialog(metricType, steps, stepsTarget.intValue(), false);
                    return;
                }
                dashboardFragment.openSubscriptionPlans();
                return;
            }
            default: {
                MemberRemoveAdapter memberRemoveAdapter = (MemberRemoveAdapter) this.owner;
                Context context = (Context) this.target;
                UserData userData = (UserData) this.payload;
                Intrinsics.checkNotNullParameter(memberRemoveAdapter, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(userData, "$member");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The member's first name fills the format argument of the remove_member string.
                String string = context.getString(R.string.remove_member, userData.getFirstName());
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…member, member.firstName)");
                builder.setTitle(R.string.app_name);
                builder.setMessage(string);
                // Dismiss has no listener and only closes the dialog. Only Confirm hands the
                // adapter and member to RemoveMemberConfirmListener.
                builder.setNegativeButton(R.string.dismiss, null);
                builder.setPositiveButton(R.string.confirm, new RemoveMemberConfirmListener(memberRemoveAdapter, userData));
                builder.create().show();
                return;
            }
        }
    }
}
