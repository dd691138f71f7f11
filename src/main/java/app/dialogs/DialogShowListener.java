/*
 * Wires up the pickers of two dialog fragments when their AlertDialog is shown, choosing the
 * branch from variant, which each constructor fixes to match the fragment it stores: 0 for a
 * HeightPickerDialog, 1 for a WeightTargetDialog. The height branch fills a unit picker with
 * centimetre and foot labels, attaches PickerValueListener and HeightValueListener, and then
 * applies the chosen unit system. The weight branch looks up the picker and two labels and writes
 * them into the fragment's fields. It then sets the range, the selection and the optional stepped
 * labels, attaches PickerValueListener and sets the hint's visibility. Views are looked up here,
 * on show, when the dialog's layout is in place.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelmevio.us.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.units.UnitSystem;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Set only by the constructors: 0 with a HeightPickerDialog and 1 with a WeightTargetDialog.
     * onShow casts fragment by this value, and any value other than 0 takes the weight path.
     */
    public final int variant;
    public final AlertDialog dialog;
    public final DialogFragment fragment;

    /**
     * Height variant, paired with branch 0 of onShow, which fills fields on the given fragment.
     */
    public DialogShowListener(AlertDialog alertDialog, HeightPickerDialog heightPickerDialog) {
        variant = 0;
        dialog = alertDialog;
        fragment = heightPickerDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int selectedIndex = 1;
        AlertDialog alertDialog = dialog;
        DialogFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                HeightPickerDialog heightPickerDialog = (HeightPickerDialog) fragment;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(heightPickerDialog, "this$0");
                TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Context context = heightPickerDialog.requireContext();
                Object ignored = c0.a_2.a;
                // The positive button is recoloured with the text_color resource, resolved against
                // the fragment's context.
                positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_color));
                // findViewById can return null, so the value picker is stored as found and only
                // gets a listener further down if it is present.
                heightPickerDialog.heightPicker = (NumberPicker) alertDialog.findViewById(R.id.pickerHeightValue);
                NumberPicker picker = (NumberPicker) alertDialog.findViewById(R.id.pickerHeightSystem);
                UnitSystem initialSystem = heightPickerDialog.initialSystem;
                // If the layout has no unit picker, the unit labels and listener are skipped, but
                // the system is still applied at the end.
                if (picker != null) {
                    String centimeter = heightPickerDialog.getString(R.string.cm);
                    Intrinsics.checkNotNullExpressionValue(centimeter, "getString(R.string.cm)");
                    String feet = heightPickerDialog.getString(R.string.foot);
                    Intrinsics.checkNotNullExpressionValue(feet, "getString(R.string.foot)");
                    // a preset system offers only its own unit, otherwise both are offered
                    String[] systems;
                    if (initialSystem != null) {
                        // Ordinal 0 gets the centimetre label and ordinal 1 the foot label; any
                        // further constant throws NoWhenBranchMatchedException.
                        int ordinal = initialSystem.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            systems = new String[]{feet};
                        } else {
                            systems = new String[]{centimeter};
                        }
                    } else {
                        systems = new String[]{centimeter, feet};
                    }
                    // Positions run from 0 to length minus one, one per label: 0..1 when both
                    // units are offered, 0..0 for a preset system.
                    picker.setMinValue(0);
                    picker.setMaxValue(systems.length - 1);
                    picker.setDisplayedValues(systems);
                    // METRIC maps to position 0 and any other system to 1, the same mapping
                    // PickerValueListener applies in reverse. With no preset system, the
                    // fragment's current selection decides.
                    picker.setValue((initialSystem == null ? heightPickerDialog.getSelectedSystem() : initialSystem) == UnitSystem.METRIC ? 0 : selectedIndex);
                    picker.setOnValueChangedListener(new PickerValueListener(heightPickerDialog, 0));
                }
                NumberPicker heightPicker = heightPickerDialog.heightPicker;
                if (heightPicker != null) {
                    heightPicker.setOnValueChangedListener(new HeightValueListener(heightPickerDialog));
                }
                // Runs last, after heightPicker is stored and both listeners are attached; a
                // preset system wins over the fragment's current one.
                UnitSystem system = initialSystem == null ? heightPickerDialog.getSelectedSystem() : initialSystem;
                heightPickerDialog.setSelectedSystem(system);
                return;
            }
            default: {
                WeightTargetDialog targetDialog = (WeightTargetDialog) fragment;
                int tagIndex = WeightTargetDialog.TAG_INDEX;
                Intrinsics.checkNotNullParameter(targetDialog, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                // Each lookup goes through checkNotNull, so a layout missing numberPicker,
                // tvMeasureType or tvHint fails at that lookup instead of later.
                View pickerView = alertDialog.findViewById(R.id.numberPicker);
                Intrinsics.checkNotNull(pickerView);
                targetDialog.numberPicker = (NumberPicker) pickerView;
                View measureTypeView = alertDialog.findViewById(R.id.tvMeasureType);
                Intrinsics.checkNotNull(measureTypeView);
                targetDialog.tvMeasureType = (TextView) measureTypeView;
                View hintView = alertDialog.findViewById(R.id.tvHint);
                Intrinsics.checkNotNull(hintView);
                targetDialog.tvHint = (TextView) hintView;
                NumberPicker wrapPicker = targetDialog.numberPicker;
                // These lateinit-style checks throw UninitializedPropertyAccessException on null;
                // numberPicker was just assigned a non-null view.
                if (wrapPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                // With wrapping off, the wheel stops at its minimum and maximum instead of
                // cycling, and later setValue calls are clamped into range.
                wrapPicker.setWrapSelectorWheel(false);
                NumberPicker minPicker = targetDialog.numberPicker;
                if (minPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                int minValue = targetDialog.minValue;
                minPicker.setMinValue(minValue);
                NumberPicker maxPicker = targetDialog.numberPicker;
                if (maxPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                int maxValue = targetDialog.maxValue;
                maxPicker.setMaxValue(maxValue);
                // Without a step, the picker value is the target itself; with a step, this value
                // is overwritten below by a position.
                Integer selectedValue = targetDialog.selectedValue;
                if (selectedValue != null) {
                    NumberPicker valuePicker = targetDialog.numberPicker;
                    if (valuePicker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                        throw null;
                    }
                    valuePicker.setValue(selectedValue);
                }
                // With a step, the range is rebuilt as positions minValue..minValue+count-1 that
                // carry text labels, because NumberPicker only moves by one.
                Integer step = targetDialog.step;
                if (step != null) {
                    NumberPicker labelPicker = targetDialog.numberPicker;
                    if (labelPicker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                        throw null;
                    }
                    int stepSize = step;
                    ArrayList<String> labels = new ArrayList<>();
                    // A zero or negative step is rejected before the label loop, which needs a
                    // positive stride to move current towards last.
                    if (stepSize <= 0) {
                        throw new IllegalArgumentException("Step must be positive, was: " + stepSize + ".");
                    }
                    // one label for every step from the minimum up to the last reachable value
                    int last = a1.a_2.T(minValue, maxValue, stepSize);
                    // Labels start at minValue and rise by stepSize until current equals last;
                    // when last is below minValue, the list stays empty.
                    int current = minValue;
                    if (current <= last) {
                        while (true) {
                            labels.add(String.valueOf(current));
                            if (current == last) {
                                break;
                            }
                            current += stepSize;
                        }
                    }
                    String[] labelArray = new String[labels.size()];
                    labels.toArray(labelArray);
                    // One position per label, counted from the minimum, so the selected value is
                    // shown at its step's position.
                    labelPicker.setMaxValue(minValue + labels.size() - 1);
                    if (selectedValue != null) {
                        // Example: minValue 40, step 5 and selectedValue 55 give position 40 + 15
                        // / 5 = 43, the fourth label, "55". Integer division puts a selection that
                        // falls between steps on the step below it.
                        labelPicker.setValue(minValue + (selectedValue - minValue) / stepSize);
                    }
                    // Labels go on after the range is set; label i shows at position minValue + i.
                    labelPicker.setDisplayedValues(labelArray);
                }
                // measureType holds a string resource id: null hides the unit label (visibility 8,
                // GONE), and otherwise setText(int) loads that resource.
                Integer measureType = targetDialog.measureType;
                if (measureType == null) {
                    View measureTypeLabel = targetDialog.tvMeasureType;
                    if (measureTypeLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMeasureType");
                        throw null;
                    }
                    measureTypeLabel.setVisibility(8);
                } else {
                    TextView measureTypeLabel = targetDialog.tvMeasureType;
                    if (measureTypeLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMeasureType");
                        throw null;
                    }
                    measureTypeLabel.setText(measureType.intValue());
                }
                NumberPicker listenerPicker = targetDialog.numberPicker;
                if (listenerPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                // Listener variant 1 repeats the hint rule below on every scroll, so after this
                // first pass the hint follows the wheel.
                listenerPicker.setOnValueChangedListener(new PickerValueListener(targetDialog, 1));
                NumberPicker currentPicker = targetDialog.numberPicker;
                if (currentPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                // The hint is VISIBLE (0) only while the raw picker value is 0 and GONE (8)
                // otherwise; under a step that value is a position, not a label.
                if (currentPicker.getValue() == 0) {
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

    /**
     * Weight variant, paired with the default branch of onShow.
     */
    public DialogShowListener(WeightTargetDialog weightTargetDialog, AlertDialog alertDialog) {
        variant = 1;
        fragment = weightTargetDialog;
        dialog = alertDialog;
    }
}
