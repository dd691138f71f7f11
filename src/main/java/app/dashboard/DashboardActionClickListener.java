/*
 * Dispatches dashboard clicks by an action code chosen at construction: 0 logs a pro-button event
 * and opens subscription plans, 1 opens the step record dialog behind the paywall gate, and any
 * other value shows a picker of the user's groups. Every branch reads the fragment's presenter and
 * opens UI from the fragment.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevio.PelmeVioApp;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.Records;
import com.pelmevio.remote.model.response.DashboardResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.dialogs.GroupPickerDialog;
import app.image.ImageLoader;
import app.steps.MetricType;
import app.util.PaywallState;

import java.util.ArrayList;

public final class DashboardActionClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardActionClickListener(DashboardFragment dashboardFragment, int i) {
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
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(PelmeVioApp.InstanceHolder.getInstance());
                firebaseAnalytics.a(new Bundle(), "main_get_pro_button_click");
                // Plans open unconditionally here; unlike action 1, there is no start-date,
                // paywall or free-day check.
                dashboardFragment.openSubscriptionPlans();
                return;
            }
            case 1: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The click goes to subscription plans instead of the dialog only when the start
                // date is invalid, the paywall is not loaded and the group is outside its free
                // days.
                if (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), dashboardFragment.getViewModel().selectedGroup) && !PaywallState.isPaywallLoaded && !dashboardFragment.getViewModel().isWithinFreeDays(dashboardFragment.getViewModel().selectedGroup)) {
                    dashboardFragment.openSubscriptionPlans();
                    return;
                }
                // Past the gate, any missing piece (no selected group, no step target, no loaded
                // dashboard response, no records) ends the click silently, with no dialog and no
                // message.
                GroupData groupData = dashboardFragment.getViewModel().selectedGroup;
                if (groupData == null) {
                    return;
                }
                Integer steps = groupData.getSteps();
                if (steps == null) {
                    return;
                }
                int intValue = steps.intValue();
                DashboardResponse dashboardResponse = dashboardFragment.dashboardResponse;
                if (dashboardResponse == null) {
                    return;
                }
                Records records = dashboardResponse.getRecords();
                if (records == null) {
                    return;
                }
                MetricType metricType = MetricType.STEPS;
                int recordedSteps = records.getSteps();
                // Shows recorded steps against the group's step target. For example, 6400 recorded
                // steps and a target of 10000 give showRecordDialog(STEPS, 6400, 10000, true).
                // This path passes true where the per-card listeners pass false.
                dashboardFragment.showRecordDialog(metricType, recordedSteps, intValue, true);
                return;
            }
            default: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                ArrayList sortedGroups = dashboardFragment.getViewModel().getSortedGroups();
                // The image loader comes from the fragment's dashboardViewModel holder, cast to
                // ImageLoader. The picker also receives a selection scroll handler, a toggle
                // handler and the current selection.
                ImageLoader imageLoader = (ImageLoader) dashboardFragment.dashboardViewModel.getValue();
                GroupData selectedGroup = dashboardFragment.getViewModel().selectedGroup;
                GroupPickerDialog groupPickerDialog = new GroupPickerDialog(sortedGroups, imageLoader, new GroupSelectScrollHandler(dashboardFragment), new ScrollToTopOnToggle(dashboardFragment), selectedGroup);
                FragmentActivity activity = dashboardFragment.getActivity();
                // The dialog needs the activity's fragment manager; a fragment with no activity
                // builds the picker but never shows it.
                if (activity == null) {
                    return;
                }
                groupPickerDialog.show(activity.getSupportFragmentManager(), "enrolledGroups");
                return;
            }
        }
    }
}
