/*
 * Collects a weekly weight entry, optionally with a photo of the scale, and returns it to the
 * calling screen as an activity result. initViews reads the launch extras and fills two number
 * pickers with the whole part and the first decimal digit of the last weight. It also chooses a
 * starting layout from the profile privacy flag. Capturing or removing a photo switches between
 * the camera button and the picker and confirm controls through updatePhotoVisibility. Closing,
 * cancelling the photo step or a WeightView call to showWeightResult packs the picker values into
 * the result intent and finishes.
 */
package com.pelmevio.screens.records.weight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import app.bindings.WeightRecordBinding
import app.ui.util.hide
import app.ui.util.show
import app.util.WeightFormatter
import app.image.ImageLoader
import java.io.File
import app.callbacks2.PhotoPickerActivity
import app.callbacks2.PhotoSource
import ui.base.BasePresenter
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import app.weight.WeightPresenter
import app.weight.WeightView
import app.ui2.ClickHandler

class WeightRecordActivity : PhotoPickerActivity(), WeightView {

    override val presenter: BasePresenter<*> get() = viewModel.value

    override val contentView: View get() = binding.root

    /**
     * Created in the screen scope on the first value access and given this activity through
     * parametersOf; the presenter getter also triggers that creation.
     */
    @JvmField
    val viewModel: Lazy<WeightPresenter> = screenScope().inject { parametersOf(this) }
    private val scalePhotoHelper: Lazy<ImageLoader> = inject()

    @JvmField
    var groupId: Int? = null
    @JvmField
    var scalePhotoFile: File? = null
    private var targetWeight: Float? = null
    @JvmField
    var recordId: String? = null
    private var currentWeek: Int? = 0

    override fun initViews() {
        groupId = intent.extras?.get("group_id") as? Int
        // The unit extra is required, so a missing "measure_type" throws here.
        val measureType = intent.getStringExtra("measure_type")!!
        // A missing extra falls back to 0f, so this string is at least "0.0".
        val lastWeight = intent.getFloatExtra("last_recorded_weight", 0f).toString()
        targetWeight = intent.getFloatExtra("target_weight", 0f)
        recordId = intent.getStringExtra("record_id")
        currentWeek = intent.getIntExtra("current_week", 0)

        binding.ivClose.setOnClickListener { showWeightResult(Activity.RESULT_CANCELED) }
        val measureUnit = WeightFormatter.getWeightUnit(this, measureType)
        binding.rlWeight.title.text = measureUnit
        // The picker bounds depend on the unit: 45–500 for "kg" and 100–1100 otherwise.
        val minWeight = if (measureType == "kg") 45 else 100
        val maxWeight = if (measureType == "kg") 500 else 1100
        // Whole and decimal parts of the last recorded weight
        val weightParts = lastWeight.split(".")
        var weightInt = Integer.parseInt(weightParts[0])
        // Only the first decimal digit is kept, so 72.56f becomes "72.56", which gives 72 and 5; a
        // missing or empty fraction gives 0.
        var weightFraction =
            if (weightParts.size > 1 && weightParts[1].isNotEmpty()) Integer.parseInt(weightParts[1].take(1)) else 0

        binding.rlWeight.next.apply NUMBERALIGNMENT@{
            (this@NUMBERALIGNMENT as NumberPicker).apply {
                wrapSelectorWheel = false
                minValue = minWeight
                maxValue = maxWeight
                value = weightInt
                // displayedValues must hold at least maxValue - minValue + 1 entries.
                // createValueRange is inclusive, so 45..500 yields exactly 456.
                displayedValues = createValueRange(minWeight, maxWeight)
            }
        }
        binding.rlWeight.container.apply NUMBERALIGNMENT@{
            (this@NUMBERALIGNMENT as NumberPicker).apply {
                wrapSelectorWheel = false
                minValue = 0
                // This second picker holds the single decimal digit, 0–9.
                maxValue = 9
                value = weightFraction
                displayedValues = createValueRange(0, 9)
            }
        }
        binding.llCamera.setOnClickListener { requestCameraPermission() }
        binding.llConfirm.setOnClickListener { confirmWeight(measureUnit) }
        // Dropping the photo goes back to the camera button and hides the picker and the confirm
        // controls.
        binding.ivRemovePhoto.setOnClickListener {
            scalePhotoFile = null
            binding.rlScalePhoto.hide()
            updatePhotoVisibility()
        }
        val isPrivate = intent.getBooleanExtra("is_profile_private", false)
        // Private profiles skip the photo step, so the picker and confirm are shown at once and
        // the camera is hidden. Otherwise the picker stays hidden, the camera permission request
        // starts right away, and the picker appears only after onImageCaptured delivers a file.
        if (isPrivate) {
            binding.rlWeight.layout.visibility = View.VISIBLE
            binding.llCamera.visibility = View.INVISIBLE
            binding.llConfirm.show()
        } else {
            binding.rlWeight.layout.visibility = View.INVISIBLE
            requestCameraPermission()
        }
    }

    /**
     * The picker and confirm button are visible only while a photo file is held, and the camera
     * button only while none is.
     */
    fun updatePhotoVisibility() {
        if (scalePhotoFile != null) {
            binding.rlWeight.root.visibility = View.VISIBLE
            binding.llConfirm.visibility = View.VISIBLE
            binding.llCamera.visibility = View.INVISIBLE
        } else {
            binding.rlWeight.root.visibility = View.INVISIBLE
            binding.llConfirm.visibility = View.INVISIBLE
            binding.llCamera.visibility = View.VISIBLE
        }
    }


    /**
     * Shows the loading bar and turns off hiding the keyboard on touch while the bar is up.
     */
    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun onPushReceived() = binding.pbLoading.hide()

    /**
     * Cancellation also uses this method, so the result always carries the picker reading. For
     * example, pickers at 72 and 5 give "72.5".
     */
    override fun showWeightResult(resultCode: Int) {
        val returnIntent = Intent()
        val lastWeightParts = (binding.rlWeight.next as NumberPicker).value.toString() + "." + (binding.rlWeight.container as NumberPicker).value
        returnIntent.putExtra("weeklyWeight", lastWeightParts)
        returnIntent.putExtra("targetWeight", targetWeight)
        returnIntent.putExtra("currentWeek", currentWeek)
        setResult(resultCode, returnIntent)
        finish()
    }

    /**
     * Inflated on first access, which initViews or contentView triggers.
     */
    private val binding: WeightRecordBinding by lazy {
        WeightRecordBinding.inflate(layoutInflater)
    }

    /**
     * A null file hides the photo container. The isDestroyed check keeps the image load from
     * targeting a finished activity.
     */
    override fun onImageCaptured(result: Pair<PhotoSource, File?>) {
        scalePhotoFile = result.second
        scalePhotoFile?.apply {
            binding.rlScalePhoto.show()
            if (!isDestroyed) {
                scalePhotoHelper.value.loadFile(
                    context = this@WeightRecordActivity,
                    file = this,
                    target = binding.ivScalePhoto,
                    circleCrop = false
                )
            }
        } ?: binding.rlScalePhoto.hide()
        updatePhotoVisibility()
    }

    /**
     * Cancelling the camera ends the screen with RESULT_CANCELED.
     */
    override fun onPhotoCancelled() = showWeightResult(resultCode = Activity.RESULT_CANCELED)

    /**
     * Confirmation goes to ClickHandler, which receives the binding, this activity and the unit
     * label.
     */
    private fun confirmWeight(measureUnit: String) {
        ClickHandler(binding, this, measureUnit, 3).onClick(binding.llConfirm)
    }

    companion object Values {

        const val DEFAULT_INDEX = 0

        /**
         * Returns the numbers from `from` through `to`, inclusive, as strings in order; `from`
         * greater than `to` gives an empty array.
         */
        fun createValueRange(from: Int, to: Int): Array<String> {
            val rangeList: MutableList<String> = ArrayList()
            for (i in from..to) {
                rangeList.add(i.toString())
            }
            return rangeList.toTypedArray()
        }

    }
}
