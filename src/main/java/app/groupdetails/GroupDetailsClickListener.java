/*
 * One click listener class serves several views of the group-details screen, and `index` picks the
 * action. Index 0 shows the loading state. Index 1 builds an alert asking to start a challenge: it
 * computes a date range from today, a Sunday-based weekday index and a localized day name, then
 * wires `ChallengeDialogListener` to confirm and `DismissDialogListener` to cancel. Any other
 * index moves the date in day view while more days remain, or toggles the week view otherwise.
 */
package app.groupdetails;

import android.view.View;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.details.GroupDetailsActivity;
import com.pelmevio.us.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;
import app.text.TextCase;

import app.util.IsoDateFormats;

public final class GroupDetailsClickListener implements View.OnClickListener {
    /**
     * 0 shows loading, 1 opens the challenge dialog, and any other value is handled by the
     * `default` branch.
     */
    public final int index;
    public final GroupDetailsActivity activity;

    public GroupDetailsClickListener(GroupDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The `default` label sits before `case 1`, but Java still routes index 1 to its own case.
        // Every branch returns, so there is no fall-through between them.
        switch (this.index) {
            case 0:
                GroupDetailsActivity this_apply = (GroupDetailsActivity) this.activity;
                int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                this_apply.showLoading();
                return;
            default:
                GroupDetailsActivity this_apply2 = (GroupDetailsActivity) this.activity;
                int defaultIndex2 = GroupDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                // `viewMode` 1 is day view, as set by `ViewModeDialogListener`. The date shifts
                // only while `dayIndex` is before the last entry. For example, with 7 dates and
                // `dayIndex` 6 the click does nothing.
                if (this_apply2.viewMode == 1) {
                    if (this_apply2.dayIndex < this_apply2.dateList.size() - 1) {
                        this_apply2.shiftDate(false);
                        return;
                    }
                    return;
                }
                // In any mode other than day view, the click toggles the week view instead.
                this_apply2.toggleWeekView();
                return;
            case 1:
                final GroupDetailsActivity this_apply3 = (GroupDetailsActivity) this.activity;
                int defaultIndex3 = GroupDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_apply3, "this$0");
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this_apply3);
                // The presenter's group and its duration must both be set, or the null checks
                // below throw before the dialog is built.
                final GroupData groupA = this_apply3.getGroupPresenter().group;

                Calendar today = Calendar.getInstance();

                SimpleDateFormat requestFormat = IsoDateFormats.defaultDateFormat;
                Intrinsics.checkNotNull(groupA);
                Integer durationA = groupA.getDuration();
                Intrinsics.checkNotNull(durationA);

                Calendar calendar = Calendar.getInstance();
                DateFormat requestFormat2 = IsoDateFormats.defaultDateFormat;
                String startDate = requestFormat2.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(startDate, "requestFormat.format(calendar.time)");
                Calendar endDate = Calendar.getInstance();
                // The end date is now plus `duration` weeks (field 3, `WEEK_OF_YEAR`) plus 2 days
                // (field 6, `DAY_OF_YEAR`). For example, a duration of 4 starting on Monday the
                // 1st gives Wednesday the 31st. Both dates use the same `defaultDateFormat`.
                endDate.add(3, durationA);
                endDate.add(6, 2);
                String format = requestFormat2.format(endDate.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "requestFormat.format(endDate.time)");
                final Pair<String, String> dateRange = new Pair<>(startDate, format);
                // Day of the week counted from Sunday as 0.
                int weekdayIndex = 3;
                // Maps `Calendar`'s Sunday-based 1 to 7 onto 0 to 6. Wednesday keeps the initial
                // 3, and Sunday falls to the default 0; for example, Thursday gives 4.
                switch (today.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        weekdayIndex = 1;
                        break;
                    case Calendar.TUESDAY:
                        weekdayIndex = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        break;
                    case Calendar.THURSDAY:
                        weekdayIndex = 4;
                        break;
                    case Calendar.FRIDAY:
                        weekdayIndex = 5;
                        break;
                    case Calendar.SATURDAY:
                        weekdayIndex = 6;
                        break;
                    default:
                        weekdayIndex = 0;
                        break;
                }

                String challenge = this_apply3.getString(R.string.start_challenge);
                Intrinsics.checkNotNullExpressionValue(challenge, "getString(\n             …t_challenge\n            )");
                Object[] args = new Object[1];
                Calendar dayNameCalendar = Calendar.getInstance();
                // Field 7 is `DAY_OF_WEEK` and style 2 is `LONG`, which gives today's full day
                // name in the default locale. It is lowercased, then capitalized, and becomes an
                // empty string if no name is returned.
                String dayName = dayNameCalendar.getDisplayName(7, 2, Locale.getDefault());
                args[0] = dayName != null ? TextCase.capitalize(dayName.toLowerCase(Locale.getDefault()), Locale.getDefault()) : "";
                // Fills the single format specifier of the `start_challenge` string with that day
                // name.
                String format2 = String.format(challenge, Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                builder.setTitle(R.string.app_name);
                builder.setMessage(format2);
                // The confirm button carries the group, the date pair and the weekday index, so
                // the request uses the values shown when the dialog opened.
                builder.setPositiveButton(R.string.confirm, new ChallengeDialogListener(this_apply3, groupA, dateRange, weekdayIndex));
                builder.setNegativeButton(R.string.cancel, new DismissDialogListener());
                builder.create().show();
                return;
        }
    }

}
