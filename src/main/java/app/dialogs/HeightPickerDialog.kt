/*
 * Lets the user pick a height on a metric scale or in feet and inches, then hands the chosen unit
 * system and value to onSaved. Assigning selectedSystem fills heightPicker with that system's
 * labels. When the system matches initialSystem, it also preselects initialHeight. The save button
 * reads the label under the picker and turns it back into a number. heightPicker must be set
 * before selectedSystem is assigned, because the observer runs only on assignment and skips the
 * picker while it is null.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelmevio.us.R
import app.units.UnitSystem
import java.util.ArrayList
import kotlin.properties.Delegates
import app.ui.util.closeIfRestored

class HeightPickerDialog(
    @JvmField val initialSystem: UnitSystem?,
    private val initialHeight: Float?,
    @JvmField val onSaved: (Pair<UnitSystem, Float>) -> Unit
) : DialogFragment() {

    /** The no-argument constructor that the system restores the dialog through. */
    constructor() : this(null, null, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    @JvmField var heightPicker: NumberPicker? = null
    @JvmField val metricHeights = ArrayList<String>()
    private val imperialHeights = ArrayList<String>()

    @JvmField var selectedIndex = -1

    /**
     * Each assignment normalises the value to one of two systems: METRIC stays METRIC and any
     * other value becomes IMPERIAL.
     */
    var selectedSystem by Delegates.observable(UnitSystem.METRIC) { _, _, newValue ->
        val system = when (newValue) {
            UnitSystem.METRIC -> UnitSystem.METRIC
            else -> UnitSystem.IMPERIAL
        }
        val heights = when (system) {
            UnitSystem.METRIC -> {
                // The label lists are built on first use and then reused, so switching systems
                // back and forth never adds duplicate rows.
                if (metricHeights.isEmpty()) {
                    // 90 labels, "121" at index 0 through "210" at index 89.
                    for (i in 121..210) {
                        metricHeights.add("$i")
                    }
                }
                metricHeights
            }

            UnitSystem.IMPERIAL -> {
                if (imperialHeights.isEmpty()) {
                    // 36 labels, from 4' 0'' at index 0 to 6' 11'' at index 35, in feet-major
                    // order.
                    for (ft in 4..6) {
                        for (inch in 0..11) {
                            imperialHeights.add(formatHeight(ft, inch))
                        }
                    }
                }
                imperialHeights
            }
        }
        heightPicker?.let {
            // The old labels are cleared before the range changes, so the other system's label
            // array is never paired with the new range.
            it.displayedValues = null
            it.minValue = 0
            it.maxValue = heights.size - 1
            // A height is preselected only when the dialog was opened in this same system;
            // otherwise the first row is used. Metric with no height looks up "170", which is
            // index 49.
            it.value = initialSystem?.takeIf { initial -> initial == system }?.let { system ->
                when(system) {
                    UnitSystem.METRIC -> {
                        metricHeights.indexOf("${(initialHeight ?: 170f).toInt()}")
                    }
                    UnitSystem.IMPERIAL -> {
                        val inches = initialHeight
                        if (inches != null) {
                            // Example: 80 inches gives feet 6 and inch 8, so row 32 (6' 8''). Any
                            // feet value other than 4 or 5 falls into the 6-foot block.
                            val feet = (inches / 12).toInt()
                            val inch = (0..11).indexOf((inches % 12).toInt())
                            // Each feet value from 4 upwards takes 12 rows in the list
                            when (feet) {
                                4 -> inch
                                5 -> inch + 12
                                else -> inch + 24
                            }
                        } else {
                            // With no height given, the default is 5' 7'', which is row 19.
                            imperialHeights.indexOf(formatHeight(5, 7))
                        }
                    }
                }
            } ?: 0
            it.displayedValues = heights.toTypedArray()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.height)
        builder.setView(R.layout.dialog_height_picker)

        builder.setPositiveButton(R.string.save) { _, _ ->
            heightPicker?.let {
                selectedIndex = it.value
                // The label is read rather than the index, so parsing follows what the user saw.
                val selectedHeight = it.displayedValues[it.value]
                val height = if (selectedSystem == UnitSystem.METRIC) {
                    selectedHeight.toFloat()
                } else {
                    selectedHeight.split("'")[0].replace(Regex("[^0-9]"), "").toFloat() * 12 +
                            selectedHeight.split("'")[1].replace(Regex("[^0-9]"), "").toFloat()
                }
                onSaved(Pair(
                    first = selectedSystem,
                    second = height
                ))
            }
        }

        val dialog = builder.create()
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        return dialog
    }

    companion object {
        fun formatHeight(
            feet: Int,
            inches: Int
        ): String {
            // The label starts with a left-to-right mark, which the save parser removes along with
            // every other non-digit.
            return "\u200e$feet' $inches''"
        }
    }
}
