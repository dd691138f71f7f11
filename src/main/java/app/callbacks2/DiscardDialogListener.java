package app.callbacks2;

import android.content.DialogInterface;

import app.dialogs.NumberPickerDialog;

/**
 * Shared dialog button listener; the id selects which dialog's action runs on the target.
 */
public final class DiscardDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public DiscardDialogListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (id) {
            case 2:
                {
                    // The picked row index goes to the callback, which maps it to its value list.
                    NumberPickerDialog pickerDialog = (NumberPickerDialog) target;
                    pickerDialog.callback.onResult(Integer.valueOf(pickerDialog.numberPicker.getValue()));
                    return;
                }
            default:
                return;
        }
    }
}
