/*
 * Routes a dialog button press to one of six actions, picked by the $r8$classId given at
 * construction; target holds what that action needs. The actions are: invoke a negative-option
 * callback, save a height from HeightPickerDialog as a unit system plus a value, return a target
 * weight from WeightTargetDialog, finish OnBoardAccountActivity, call onPushReceived on
 * EditAccountActivity, or call the target's callback. Each case casts target without checking, so
 * the id and the target type must agree.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import com.pelmevio.screens.account.edit.EditAccountActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.units.UnitSystem;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int $r8$classId;
    public final Object target;

    public DialogButtonClickListener(Object target, int i) {
        this.$r8$classId = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.$r8$classId) {
            case 0:
                Function0 function0 = (Function0) target;
                Intrinsics.checkNotNullParameter(function0, "$onNegativeOptionSelected");
                function0.invoke();
                return;
            case 1:
                HeightPickerDialog heightPickerDialog = (HeightPickerDialog) target;
                Intrinsics.checkNotNullParameter(heightPickerDialog, "this$0");
                View heightPicker = heightPickerDialog.heightPicker;
                if (heightPicker != null) {
                    heightPicker.clearFocus();
                }
                UnitSystem selectedSystem2 = heightPickerDialog.getSelectedSystem();
                float parseFloat;
                if (heightPickerDialog.getSelectedSystem() == UnitSystem.METRIC) {
                    // Metric heights are read from metricHeights at selectedIndex. An index of -1
                    // means nothing was selected and gives 170.
                    parseFloat = heightPickerDialog.selectedIndex != -1 ? Float.parseFloat(heightPickerDialog.metricHeights.get(heightPickerDialog.selectedIndex)) : 170.0f;
                } else if (heightPickerDialog.selectedIndex != -1) {
                    int selectedIndex = heightPickerDialog.selectedIndex;
                    Pair<Integer, Integer> feetAndInches;
                    // Imperial indices map to feet and inches. Indices 0 to 12 give 4 ft plus the
                    // index, 13 to 24 give 5 ft plus index minus 12, and higher ones give 6 ft
                    // plus index minus 24. The saved value is total inches; for example, index 15
                    // is 5 ft 3 in, which is 63.
                    if (selectedIndex <= 12) {
                        feetAndInches = new Pair<>(4, heightPickerDialog.selectedIndex);
                    } else if (13 <= selectedIndex && selectedIndex < 25) {
                        feetAndInches = new Pair<>(5, heightPickerDialog.selectedIndex - 12);
                    } else {
                        feetAndInches = new Pair<>(6, heightPickerDialog.selectedIndex - 24);
                    }
                    parseFloat = ((Number) feetAndInches.getFirst()).intValue() * 12 + ((Number) feetAndInches.getSecond()).intValue();
                } else {
                    // With no imperial selection the height defaults to 5 ft 7 in, which is 67
                    // inches.
                    parseFloat = (5 * 12) + 7;
                }
                heightPickerDialog.onSaved.invoke(new Pair<>(selectedSystem2, Float.valueOf(parseFloat)));
                return;
            case 2:
                WeightTargetDialog weightTargetDialog = (WeightTargetDialog) target;
                Intrinsics.checkNotNullParameter(weightTargetDialog, "this$0");
                NumberPicker numberPicker = weightTargetDialog.numberPicker;
                if (numberPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                // With a step, the picker's positions count steps from the minimum (see
                // DialogShowListener), so the position is turned back into its value.
                Integer step = weightTargetDialog.step;
                int position = numberPicker.getValue();
                // Example: minValue 40, step 5 and position 42 give 40 + 2 × 5 = 50. Without a
                // step, the position is returned as the value.
                int value = step == null ? position : weightTargetDialog.minValue + (position - weightTargetDialog.minValue) * step;
                weightTargetDialog.callback.onResult(Integer.valueOf(value));
                return;
            case 3:
                OnBoardAccountActivity onBoardAccountActivity = (OnBoardAccountActivity) target;
                Intrinsics.checkNotNullParameter(onBoardAccountActivity, "this$0");
                onBoardAccountActivity.finish();
                return;
            case 4:
                EditAccountActivity editAccountActivity = (EditAccountActivity) target;
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                editAccountActivity.onPushReceived();
                return;
            default:
                // Any other id treats target as the type in this cast and calls its method.
                com.onesignal.d_2.a_2 callback = (com.onesignal.d_2.a_2) target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.a();
                return;
        }
    }
}
