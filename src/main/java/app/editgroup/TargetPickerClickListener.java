/*
 * Opens one of two pickers on the group edit screen, chosen by the constructor's action. 0 shows a
 * weight-target dialog, and any other value shows a week-count picker for the challenge duration.
 * When the group has a start date, the duration choices are narrowed to those no shorter than the
 * weeks already elapsed. Each dialog reports to a listener bound to the activity, and the duration
 * listener also receives the option array that was shown. Any throwable, including a checked date
 * parse error, is rethrown unchanged.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.edit.EditGroupActivity;
import com.pelmevio.us.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.dialogs.NumberPickerDialog;
import app.dialogs.WeightTargetDialog;
import app.request.EditGroupRequest;

public final class TargetPickerClickListener implements View.OnClickListener {
    public final int action;
    public final EditGroupActivity activity;

    public TargetPickerClickListener(EditGroupActivity editGroupActivity, int action) {
        this.action = action;
        this.activity = editGroupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The try exists because SimpleDateFormat.parse declares the checked ParseException, which
        // onClick cannot declare; sneakyThrow passes it on without wrapping.
        try {
            int action = this.action;
            EditGroupActivity editGroupActivity = this.activity;
            switch (action) {
                case 0: {
                    int stepDefault = EditGroupActivity.stepDefault;
                    Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                    EditGroupRequest request = editGroupActivity.request;
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("request");
                        throw null;
                    }
                    // The weight dialog opens at the request's weightTarget when set, else at the
                    // group's goal, else with null.
                    Integer num = request.weightTarget;
                    if (num == null) {
                        GroupData groupData = editGroupActivity.group;
                        num = groupData != null ? groupData.getGoal() : null;
                    }
                    new WeightTargetDialog(new WeightTargetListener(editGroupActivity), 1, R.string.percentage, num).show(editGroupActivity.getSupportFragmentManager(), "weightTarget");
                    break;
                }
                default: {
                    int stepDefault = EditGroupActivity.stepDefault;
                    Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                    // An ObjectRef holds the options so that the array shown is the same one
                    // passed to ChallengeDurationListener. It starts as the full durationWeeks
                    // array and is replaced only when a start date parses.
                    kotlin.jvm.internal.Ref.ObjectRef<String[]> durationOptions = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    String[] durationWeeks = EditGroupActivity.durationWeeks;
                    durationOptions.element = durationWeeks;
                    GroupData groupData2 = editGroupActivity.group;
                    if ((groupData2 != null ? groupData2.getStartDate() : null) != null) {
                        // Start dates must be in yyyy-MM-dd form; any other form makes parse throw
                        // ParseException. The formatter uses the default locale and time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        GroupData groupData3 = editGroupActivity.group;
                        Date parse = simpleDateFormat.parse(groupData3 != null ? groupData3.getStartDate() : null);
                        if (parse != null) {
                            // Milliseconds from the start date to now. For a start 10 days ago,
                            // toDays gives 10, 10 / 7.0 ≈ 1.43 and ceil gives 2, so a 1-week
                            // option is dropped while 2 and above stay. A future start date gives
                            // a negative span, which keeps every non-negative option.
                            long timeInMillis = Calendar.getInstance().getTimeInMillis() - parse.getTime();
                            // Weeks elapsed since the start date, rounded up; only durations at least that long are offered.
                            double ceil = Math.ceil((double) TimeUnit.MILLISECONDS.toDays(timeInMillis) / 7);
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (String str : durationWeeks) {
                                // parseInt requires every durationWeeks entry to be a plain
                                // integer string; anything else throws NumberFormatException,
                                // which is rethrown.
                                if (Integer.parseInt(str) >= ceil) {
                                    arrayList.add(str);
                                }
                            }
                            // If every option is shorter than the elapsed weeks, the picker
                            // receives an empty array.
                            durationOptions.element = arrayList.toArray(new String[0]);
                        }
                    }
                    GroupData groupData4 = editGroupActivity.group;
                    // The picker's initial value comes from the group's stored duration (null when
                    // no group is loaded), not from the pending request.
                    new NumberPickerDialog(new ChallengeDurationListener(editGroupActivity, durationOptions), R.string.weeks, groupData4 != null ? groupData4.getDuration() : null, (String[]) durationOptions.element).show(editGroupActivity.getSupportFragmentManager(), "challengeDuration");
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as a date parse failure) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end the
        // method.
        throw (T) thrown;
    }
}
