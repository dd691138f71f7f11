/*
 * Handles a choice in the view-mode list dialog. The chosen entry of the option array is compared
 * with the localized `week_view` string. A match selects week view (mode 0) with the previous date
 * text; anything else selects day view (mode 1) with the selected date text. Either way, the steps
 * header is refreshed, the mode label shows the chosen text and the dialog is dismissed.
 */
package app.groupdetails;

import android.content.DialogInterface;

import com.pelmevio.screens.group.details.GroupDetailsActivity;
import com.pelmevio.us.R;

import app.bindings.GroupDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import nq.Logger;

public final class ViewModeDialogListener implements DialogInterface.OnClickListener {
    public final GroupDetailsBinding binding;
    /**
     * The option labels shown in the dialog. `which` indexes into this array, so it must be in
     * range.
     */
    public final String[] gender;
    public final GroupDetailsActivity activity;

    public ViewModeDialogListener(GroupDetailsActivity activity, String[] gender, GroupDetailsBinding binding) {
        this.activity = activity;
        this.gender = gender;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GroupDetailsActivity activity = this.activity;
        int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String[] gender = this.gender;
        Intrinsics.checkNotNullParameter(gender, "$gender");
        GroupDetailsBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Logger.debug("position " + activity.getResources().getString(R.string.week_view));
        // The match is by exact text, so every entry that differs from the `week_view` string is
        // treated as day view.
        if (Intrinsics.areEqual(gender[which], activity.getResources().getString(R.string.week_view))) {
            activity.viewMode = 0;
            Logger.debug("week");
            binding.dateLabel.setText(activity.previousDateText);
            activity.updateStepsHeader();
        } else {
            Logger.debug("day");
            activity.viewMode = 1;
            binding.dateLabel.setText(activity.selectedDateText);
            activity.updateStepsHeader();
        }
        // The label shows the chosen array entry itself, not a text derived from the new mode.
        binding.viewModeLabel.setText(gender[which]);
        dialogInterface.dismiss();
    }

}
