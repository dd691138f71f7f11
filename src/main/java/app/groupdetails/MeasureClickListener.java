/*
 * Click handler for one measurement entry on the group-details screen. It keeps the start and end
 * values, label number, record id, measure type, label and immediate flag captured at
 * construction. When `immediate` is true, it passes them straight to `openWeightRecord`. Otherwise
 * it shows a `WeightDialogs` confirmation with a `WeightRecordAction` holding the same values, and
 * the follow-up is left to that action.
 */
package app.groupdetails;

import android.view.View;

import com.pelmevio.screens.group.details.GroupDetailsActivity;

import app.dialogs.WeightDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureClickListener implements View.OnClickListener {
    public final float endValue;
    public final boolean immediate;
    public final String measureType;
    public final int labelNumber;
    /**
     * May be null; only `activity` and `measureType` are null-checked on click.
     */
    public final Integer recordId;
    public final String label;
    public final float startValue;
    public final GroupDetailsActivity activity;

    public MeasureClickListener(float startValue, float endValue, int labelNumber, GroupDetailsActivity activity,
            Integer recordId, String measureType, String label, boolean immediate) {
        this.immediate = immediate;
        this.activity = activity;
        this.labelNumber = labelNumber;
        this.startValue = startValue;
        this.endValue = endValue;
        this.measureType = measureType;
        this.label = label;
        this.recordId = recordId;
    }

    @Override
    public final void onClick(View view) {
        boolean immediate = this.immediate;
        int labelNumber = this.labelNumber;
        float startValue = this.startValue;
        float endValue = this.endValue;
        String label = this.label;
        final Integer recordId = this.recordId;
        int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
        GroupDetailsActivity this_apply = this.activity;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        final String measureType = this.measureType;
        // Checked before either path, so a null type fails even when `immediate` is true.
        Intrinsics.checkNotNullParameter(measureType, "$measureType");
        if (immediate) {
            this_apply.openWeightRecord(labelNumber, startValue, endValue, measureType, label, recordId, immediate);
            return;
        }
        WeightDialogs weightDialogs = WeightDialogs.INSTANCE;
        // The action gets the same eight values, in this class's constructor order, so a confirmed
        // record matches what an immediate click would open.
        GroupDetailsActivity.WeightRecordAction listener = new GroupDetailsActivity.WeightRecordAction(
                startValue, endValue, labelNumber, this_apply, recordId, measureType, label, immediate);

        weightDialogs.getClass();
        WeightDialogs.showConfirmation(this_apply, listener);
    }

}
