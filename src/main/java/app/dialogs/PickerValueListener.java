/*
 * Reacts to scrolling of the pickers that DialogShowListener sets up, using the same variant
 * convention: 0 for the height dialog's unit picker and anything else for the weight target
 * picker. The height case turns the new position into a UnitSystem and hands it to the fragment;
 * the weight case toggles the hint label.
 */
package app.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.units.UnitSystem;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int variant;
    public final DialogFragment fragment;

    public PickerValueListener(DialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DialogFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                HeightPickerDialog heightPickerDialog = (HeightPickerDialog) fragment;
                Intrinsics.checkNotNullParameter(heightPickerDialog, "this$0");
                // Position 0 is METRIC and any other position is IMPERIAL, the reverse of the
                // mapping used when the unit picker is filled.
                UnitSystem system = newVal == 0 ? UnitSystem.METRIC : UnitSystem.IMPERIAL;
                heightPickerDialog.setSelectedSystem(system);
                return;
            }
            default: {
                WeightTargetDialog targetDialog = (WeightTargetDialog) fragment;
                int tagIndex = WeightTargetDialog.TAG_INDEX;
                Intrinsics.checkNotNullParameter(targetDialog, "this$0");
                // Same rule as on show: the hint is VISIBLE (0) only at picker value 0 and GONE
                // (8) otherwise.
                if (newVal == 0) {
                    View hint = targetDialog.tvHint;
                    if (hint == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                        throw null;
                    }
                    hint.setVisibility(0);
                } else {
                    View hint = targetDialog.tvHint;
                    if (hint == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                        throw null;
                    }
                    hint.setVisibility(8);
                }
                return;
            }
        }
    }
}
