/*
 * DialogShowListener attaches this listener to the height value picker; on every scroll it copies
 * the new picker position into the HeightPickerDialog's selectedIndex field.
 */
package app.dialogs;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class HeightValueListener implements NumberPicker.OnValueChangeListener {
    public final HeightPickerDialog heightPickerDialog;

    public HeightValueListener(HeightPickerDialog heightPickerDialog) {
        this.heightPickerDialog = heightPickerDialog;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        HeightPickerDialog heightPickerDialog = this.heightPickerDialog;
        Intrinsics.checkNotNullParameter(heightPickerDialog, "this$0");
        // The raw position is stored as it is, with no unit conversion or range check.
        heightPickerDialog.selectedIndex = newVal;
    }
}
