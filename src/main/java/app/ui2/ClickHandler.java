/*
 * Handles clicks for four unrelated screens in one listener: kind 0 selects a story group in a
 * list, kind 1 steps a counter dialog's value down, kind 2 opens the floors record dialog or the
 * subscription plans, and any other kind asks the user to confirm a weight entry. owner, payload
 * and context are untyped, and each branch casts them to its own types, so the constructor
 * arguments must match the kind or the click throws a ClassCastException. Each branch then checks
 * that its three values are non-null before using them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.response.DashboardResponse;
import com.pelmevio.screens.records.weight.WeightRecordActivity;
import com.pelmevio.us.R;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardPresenter;
import app.dialogs.CounterDialog;
import app.events2.PeltedorEvent2;
import app.events2.PeltedorEventFactory;
import app.events2.PeltedorEventTracker;
import app.onboard.listeners.PickerDialogListener;
import app.bindings.BottomItemBinding;
import app.bindings.WeightRecordBinding;
import app.product.Story2;
import app.product.StoryGroup2;
import app.steps.MetricType;
import app.util.DateUtils2;
import app.util.PaywallState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Click listener shared by several screens; {@code kind} selects the behaviour.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final Object context;
    /**
     * Picks the branch and so the required types: 0 takes a group view, a
     * PeltedorListRecyclerView.c_2 and the list; 1 a counter dialog, its value text and its remove
     * button; 2 the dashboard fragment, a group and the dashboard response; any other value the
     * weight binding, the activity and a metric label.
     */
    public final int kind;
    public ClickHandler(Object owner, Object payload, Object context, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PeltedorGroupView peltedorGroupView = (PeltedorGroupView)owner;
                PeltedorListRecyclerView.c_2 adapter = (PeltedorListRecyclerView.c_2)payload;
                PeltedorListRecyclerView peltedorListRecyclerView = (PeltedorListRecyclerView)context;
                Intrinsics.checkNotNullParameter(peltedorGroupView, "$peltedorGroupView");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(peltedorListRecyclerView, "this$1");
                // Nothing happens when the group view holds no item.
                StoryGroup2 selectedItem = peltedorGroupView.getPeltedorGroupItem();
                if (selectedItem != null) {
                    // Linear search by id over the groups from a(); a null element counts as a
                    // null id, and if no id matches, index ends as -1.
                    Iterator<StoryGroup2> it = adapter.a().iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        StoryGroup2 e = it.next();
                        String str = null;
                        if (e != null) {
                            str = e.getId();
                        }
                        if (Intrinsics.areEqual(str, selectedItem.getId())) {
                            break;
                        }
                        index++;
                    }
                    // getSelectedIndex() must lie within peltedorList, or get() throws.
                    Story2 storyGroup = selectedItem.getPeltedorList().get(selectedItem.getSelectedIndex());
                    // The event is tracked before the selection callback runs.
                    PeltedorEventTracker.track(peltedorListRecyclerView.Q0, PeltedorEvent2.Selected, selectedItem, storyGroup, null, null, PeltedorEventFactory.create(adapter.a(), selectedItem, peltedorListRecyclerView.P0), null, null, null, null, null, 2008);
                    Function2<StoryGroup2, Integer, Unit> function2 = peltedorListRecyclerView.getOnPeltedorGroupSelected$peltedor_release();
                    if (function2 != null) {
                        // The callback receives the position found above, which is -1 when the
                        // selected group's id is not in the list.
                        function2.invoke(selectedItem, index);
                    }
                    // Once W0 is true, later clicks skip m0.
                    if (!peltedorListRecyclerView.W0) {
                        peltedorListRecyclerView.W0 = true;
                        peltedorListRecyclerView.m0();
                    }
                }
                return;
            }

            case 1: {
                CounterDialog counterDialog = (CounterDialog)owner;
                TextView tvValue = (TextView)payload;
                ImageButton btnRemove = (ImageButton)context;
                Intrinsics.checkNotNullParameter(counterDialog, "this$0");
                Intrinsics.checkNotNullParameter(tvValue, "$tvValue");
                Intrinsics.checkNotNullParameter(btnRemove, "$btnRemove");
                final int stepValue= counterDialog.stepValue;

                // Only an explicit true in hasMax takes this branch; null or false falls to the
                // unbounded branch below.
                if (counterDialog.hasMax!= null && Intrinsics.areEqual(counterDialog.hasMax, true)) {
                    // parseInt throws NumberFormatException if the text is not a plain integer.
                    // When the value equals defaultValue it resets to 0 and removal is disabled.
                    if (Integer.parseInt(tvValue.getText().toString())==(counterDialog.defaultValue)){
                        tvValue.setText("0");
                        btnRemove.setEnabled(false);
                    }else{
                        // Example: step 5, default 10 and text 3 give -2, so removal is disabled
                        // and the text stays 3; with text 8 it becomes 3, and the button's state
                        // is left alone.
                        int currValue = Integer.parseInt(tvValue.getText().toString()) -stepValue;
                        if(currValue<0){
                            btnRemove.setEnabled(false);
                        }else{
                            tvValue.setText(String.valueOf(currValue));
                        }
                    }
                } else {
                    // No max value
                    int currValue = Integer.parseInt(tvValue.getText().toString()) -stepValue;
                    // From 7 with step 5 and minValue 0, the value goes to 2 with removal enabled,
                    // then to -3 with removal disabled.
                    tvValue.setText(String.valueOf(currValue));
                    btnRemove.setEnabled(currValue > counterDialog.minValue);
                }
                return;
            }
            case 2: {
                DashboardFragment dashboardFragment = (DashboardFragment)owner;
                GroupData selectedGroup = (GroupData)payload;
                DashboardResponse dashboardResponse =(DashboardResponse)context;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectedGroup, "$selectedGroup");
                Intrinsics.checkNotNullParameter(dashboardResponse, "$dashboardResponse");
                // Any one of three conditions opens the dialog: the presenter accepts the start
                // date of the view model's own selectedGroup rather than the clicked one, a
                // paywall has been loaded, or the clicked group is within its free days; otherwise
                // the subscription plans open.
                if (DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(),dashboardFragment.getViewModel().selectedGroup)|| PaywallState.isPaywallLoaded || dashboardFragment.getViewModel().isWithinFreeDays(selectedGroup)){
                    MetricType floors = MetricType.FLOORS;
                    int floorsValue = dashboardResponse.getRecords().getFloors();
                    Integer floorTarget = selectedGroup.getFloors();
                    // Throws if the group has no floors target, before any dialog is shown.
                    Intrinsics.checkNotNull(floorTarget);
                    dashboardFragment.showRecordDialog(floors, floorsValue, floorTarget, false);
                }else{
                    dashboardFragment.openSubscriptionPlans();
                }
                return;
            }

            default: {
                WeightRecordBinding weightRecordBinding = (WeightRecordBinding)owner;
                WeightRecordActivity weightRecordActivity = (WeightRecordActivity)payload;
                String currentMetric = (String)context;
                Intrinsics.checkNotNullParameter(weightRecordBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(weightRecordActivity, "this$0");

                Intrinsics.checkNotNullParameter(currentMetric, "$localizedMetrics");
                // The weight is split over two pickers, next before the point and container after
                // it; both lose focus first, so that a value still being typed is committed before
                // getValue reads it.
                BottomItemBinding bottomItemBinding = weightRecordBinding.rlWeight;
                ((NumberPicker) bottomItemBinding.next).clearFocus();
                ((NumberPicker) bottomItemBinding.container).clearFocus();
                AlertDialog.Builder builder = new AlertDialog.Builder(weightRecordActivity);
                DateFormat f = DateUtils2.INSTANCE.getLongDateFormat();
                // Example: pickers at 72 and 5 with metric kg give "72.5 kg"; the second value is
                // appended as plain digits, so 12 would give 72.12.
                String weight = ((NumberPicker) bottomItemBinding.next).getValue() +
                        "." +
                        ((NumberPicker) bottomItemBinding.container).getValue()+" "+currentMetric;
                // The date in the message is today's date in the long format from DateUtils2.
                StringBuilder sb = new StringBuilder();
                sb.append(f.format(new Date()));
                String message = weightRecordActivity.getString(R.string.confirm_weight_message, weight, sb.toString());
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026Date())\n                )");
                builder.setTitle(R.string.confirm_weight_title);
                builder.setMessage(message);
                // With a null listener, cancel only closes the dialog; confirm hands the activity
                // and binding to a PickerDialogListener of kind 1.
                builder.setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.confirm, new PickerDialogListener(1, weightRecordActivity, weightRecordBinding));
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
        }
    }
}
