/*
 * Prepares a date picker when its dialog appears. It colours the positive button, stores the
 * DatePicker view on the owning DatePickerDialog and seeds year, month and day from initialDate.
 * It then sets the latest selectable date to 18 years before now. PollOptionView's confirm case
 * later reads the chosen date back from the stored picker. A ParseException from initialDate is
 * rethrown unchecked, so a malformed date makes onShow fail instead of being ignored.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.pelmevio.us.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.util.DateUtils2;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog $this_apply;
    public final DatePickerDialog this$0;

    public DatePickerDialogShowListener(AlertDialog alertDialog, DatePickerDialog datePickerDialog) {
        this.$this_apply = alertDialog;
        this.this$0 = datePickerDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        try {
            AlertDialog alertDialog = this.$this_apply;
            Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
            DatePickerDialog datePickerDialog = this.this$0;
            Intrinsics.checkNotNullParameter(datePickerDialog, "this$0");
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(datePickerDialog.requireContext(), R.color.text_color));
            View findViewById = alertDialog.findViewById(R.id.datePicker);
            Intrinsics.checkNotNull(findViewById);
            // Stored on the dialog so the confirm handler can read the chosen date; until onShow
            // runs, that handler finds the field unset and throws.
            datePickerDialog.datePicker = (DatePicker) findViewById;
            String str = datePickerDialog.initialDate;
            // An empty initialDate falls back to 1 January 1990. The month is zero-based, as in
            // Calendar.
            if (str.length() == 0) {
                datePickerDialog.year = 1990;
                datePickerDialog.month = 0;
                datePickerDialog.day = 1;
            } else {
                // initialDate must be in the long display format, the same format the confirm
                // handler produces for display. Calendar fields 1, 2 and 5 are YEAR, MONTH and
                // DAY_OF_MONTH.
                Date parse = DateUtils2.getLongDateFormat().parse(str);
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNull(parse);
                instance.setTime(parse);
                datePickerDialog.year = instance.get(1);
                datePickerDialog.month = instance.get(2);
                datePickerDialog.day = instance.get(5);
            }
            DatePicker datePicker = datePickerDialog.datePicker;
            if (datePicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                throw null;
            }
            // Passing null registers no change listener, so nothing happens until confirm reads
            // the picker.
            datePicker.init(datePickerDialog.year, datePickerDialog.month, datePickerDialog.day, null);
            Calendar instance2 = Calendar.getInstance();
            // Subtracting 18 from YEAR keeps today's month and day, so any date less than 18 years
            // back cannot be picked.
            instance2.set(1, instance2.get(1) - 18);
            DatePicker datePicker2 = datePickerDialog.datePicker;
            if (datePicker2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                throw null;
            }
            datePicker2.setMaxDate(instance2.getTimeInMillis());
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
