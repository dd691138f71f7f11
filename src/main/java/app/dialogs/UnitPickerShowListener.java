/*
 * Sets up a NumberPickerDialog's picker when its AlertDialog is shown. It finds the picker and the
 * unit label, stores them in the fragment, and turns the fragment's values array into a list of
 * labelled positions. The picker moves by index, so the stored selection is matched against the
 * labels to find its starting position. The optional measureType either names the unit or hides
 * the label.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelmevio.us.R;

import kotlin.jvm.internal.Intrinsics;

public final class UnitPickerShowListener implements DialogInterface.OnShowListener {
    public final NumberPickerDialog pickerDialog;
    public final AlertDialog dialog;

    public UnitPickerShowListener(NumberPickerDialog pickerDialog, AlertDialog alertDialog) {
        this.pickerDialog = pickerDialog;
        dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        NumberPickerDialog pickerDialog = this.pickerDialog;
        Intrinsics.checkNotNullParameter(pickerDialog, "this$0");
        AlertDialog thisApply = dialog;
        Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
        // checkNotNull fails at once if the layout lacks numberPicker or tvMeasureType.
        View pickerView = thisApply.findViewById(R.id.numberPicker);
        Intrinsics.checkNotNull(pickerView);
        pickerDialog.numberPicker = (NumberPicker) pickerView;
        View measureTypeView = thisApply.findViewById(R.id.tvMeasureType);
        Intrinsics.checkNotNull(measureTypeView);
        pickerDialog.tvMeasureType = (TextView) measureTypeView;
        NumberPicker wrapPicker = pickerDialog.numberPicker;
        if (wrapPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
            throw null;
        }
        // With wrapping off, the wheel stops at both ends and setValue clamps out-of-range
        // indexes.
        wrapPicker.setWrapSelectorWheel(false);
        NumberPicker minPicker = pickerDialog.numberPicker;
        if (minPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
            throw null;
        }
        // Positions run from 0 to values.length-1, one per label; three values give 0..2.
        minPicker.setMinValue(0);
        NumberPicker maxPicker = pickerDialog.numberPicker;
        if (maxPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
            throw null;
        }
        String[] values = pickerDialog.values;
        maxPicker.setMaxValue(values.length - 1);
        NumberPicker labelPicker = pickerDialog.numberPicker;
        if (labelPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
            throw null;
        }
        labelPicker.setDisplayedValues(values);
        Integer selectedValue = pickerDialog.selectedValue;
        // The selection is compared as text: selectedValue 5 matches the label "5" at its index.
        // With no match, indexOf returns -1, which the non-wrapping picker clamps to position 0.
        if (selectedValue != null) {
            NumberPicker valuePicker = pickerDialog.numberPicker;
            if (valuePicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                throw null;
            }
            // the picker index is the position of the value's label
            valuePicker.setValue(kotlin.collections.ArraysKt.indexOf(values, selectedValue.toString()));
        }
        Integer measureType = pickerDialog.measureType;
        // measureType is used as a string resource id; null hides the unit label (visibility 8,
        // GONE).
        if (measureType == null) {
            View tvUnit = pickerDialog.tvMeasureType;
            if (tvUnit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvMeasureType");
                throw null;
            }
            tvUnit.setVisibility(8);
        } else {
            TextView tvUnit = pickerDialog.tvMeasureType;
            if (tvUnit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvMeasureType");
                throw null;
            }
            tvUnit.setText(measureType.intValue());
        }
    }
}
