/*
 * Shows a member dashboard as a DialogFragment around an AlertDialog with the
 * dialog_member_dashboard layout, switching between a total progress line chart and a steps bar
 * chart. Views exist only once the dialog is shown, so the show listener looks them up into
 * lateinit fields and then calls showProgressMode, which must not run earlier. Each call of
 * showProgressMode sets the header, the graph anchor, label and chart visibility and the blur
 * overlays from the mode and the loading, blocked and enabled flags.
 */
package com.pelmevio.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.us.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import app.dialogs.ShowDialogListener
import app.enums.EnumUtils
import app.image.ImageLoader
import app.ui.util.closeIfRestored

/**
 * Dashboard data arrives as constructor values rather than Bundle arguments, so it does not
 * survive recreation; a restored instance gets the empty constructor's placeholder values.
 */
class MemberDashboardDialog(
    @JvmField val userData: UserData,
    @JvmField val imageLoader: ImageLoader,
    @JvmField val currentValue: Int,
    @JvmField val targetValue: Int?,
    @JvmField val memberId: Int,
    @JvmField val targetOptional: Int?,
    @JvmField val isPremium: Boolean,
    @JvmField val selectedSegment: Int,
    @JvmField val stepsValue: Int?,
    @JvmField val isBlocked: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val isLoading: Boolean,
    private val partnerMessagesFactory: () -> Unit,
) :
    DialogFragment() {

    /** The no-argument constructor that the system restores the dialog through. */
    constructor() : this(
        UserData(0, "", false, null, null, null, null, null, null, null, null, null, bmi = null, source = ""),
        ImageLoader, 0, null, 0, null, false, 0, null, false, false, false, {},
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    /**
     * Reading one of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException; showProgressMode reads only views that the show
     * listener assigns.
     */
    lateinit var ivProfile: ImageView
    lateinit var tvWeightLabel: TextView
    lateinit var tvWeightValue: TextView
    lateinit var clWeightCard: ConstraintLayout
    lateinit var tvWeightUnit: TextView
    lateinit var clSleepCard: ConstraintLayout
    lateinit var tvSleepValue: TextView
    lateinit var clMetricsCard: ConstraintLayout
    lateinit var tvSleepLabel: TextView
    lateinit var tvHeartLabel: TextView
    lateinit var tvHeartValue: TextView
    lateinit var tvStepsValue: TextView
    lateinit var tvCaloriesLabel: TextView
    lateinit var tvCaloriesValue: TextView
    lateinit var lcTotalProgress: LineChart
    lateinit var lcStepsProgress: BarChart
    lateinit var tvTotalProgress: TextView
    lateinit var tvCurrent: TextView
    lateinit var tvTarget: TextView
    lateinit var tvLastSevenDays: TextView
    lateinit var ivGraphPro: ImageView
    lateinit var clGraphOuter: ConstraintLayout
    lateinit var graphStepsOuter: ConstraintLayout
    lateinit var clMemberParent: ConstraintLayout
    lateinit var ivAvatar: ImageView
    lateinit var tvFullName: TextView
    lateinit var tvFloors: TextView
    lateinit var clFloors: ConstraintLayout
    lateinit var tvSteps: TextView
    lateinit var clSteps: ConstraintLayout
    lateinit var tvWeight: TextView
    lateinit var clWeight: ConstraintLayout
    lateinit var tvLostTillNowValue: TextView
    lateinit var tvLostTillNowPercent: TextView
    lateinit var tvNeedToLoseValue: TextView
    lateinit var tvNeedToLosePercent: TextView
    lateinit var tvWeeklyTargetValue: TextView
    lateinit var tvWeeklyTargetPercent: TextView

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    // Switches the dashboard between the total progress chart and the steps chart
    fun showProgressMode(isProgressMode: Boolean) {
        // The header names the mode: total_progress in progress mode, steps_txt otherwise.
        tvTotalProgress.text =
            getString(
                if (isProgressMode) {
                    R.string.total_progress
                } else {
                    R.string.steps_txt
                },
            )

        // Cloning first copies the existing constraints of clMemberParent's children, so
        // ivGraphPro keeps its other constraints and only its top link changes.
        ConstraintSet().apply {
            clone(clMemberParent)
            // In progress mode tvLastSevenDays is GONE, so ivGraphPro hangs below tvTotalProgress
            // instead.
            connect(
                R.id.ivGraphPro,
                ConstraintSet.TOP,
                if (isProgressMode) R.id.tvTotalProgress else R.id.tvLastSevenDays,
                ConstraintSet.BOTTOM,
            )
        }.applyTo(clMemberParent)

        // The current and target labels belong to progress mode, and tvLastSevenDays appears only
        // in steps mode.
        tvCurrent.visibility = if (isProgressMode) View.VISIBLE else View.GONE
        tvTarget.visibility = if (isProgressMode) View.VISIBLE else View.GONE
        tvLastSevenDays.visibility = if (isProgressMode) View.GONE else View.VISIBLE

        // Both overlays get their blur drawable on every call, whatever the mode.
        clGraphOuter.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.weight_graph_detail_blur)
        graphStepsOuter.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.blur_new_steps_graph,
            )

        // The overlay shows only when all three flags are false; for example isLoading false,
        // isBlocked false and isEnabled true give GONE.
        val graphOuterVisibility = if (!isLoading && !isBlocked && !isEnabled) View.VISIBLE else View.GONE
        // Only the active mode's overlay is updated; the other keeps whatever visibility it had,
        // from the layout or an earlier call.
        if (isProgressMode) {
            clGraphOuter.visibility = graphOuterVisibility
        } else graphStepsOuter.visibility = graphOuterVisibility
        // Setting isVisible to false makes a view GONE, so exactly one chart takes up space.
        lcTotalProgress.isVisible = isProgressMode
        lcStepsProgress.isVisible = !isProgressMode
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The super call's dialog is discarded; the AlertDialog built below is the one returned.
        super.onCreateDialog(savedInstanceState)
        // activity!! throws NullPointerException when the fragment is not attached.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)

        builder.setView(R.layout.dialog_member_dashboard)
        return builder.create().also {
            // The listener runs on every show, so the fields are rebound and the mode is reapplied
            // each time; each !! throws if the layout lacks that id.
            it.setOnShowListener { _ ->
                // The dialog's views only exist once it has been shown
                clMemberParent = it.findViewById<ConstraintLayout>(R.id.clMemberParent)!!
                tvTotalProgress = it.findViewById<TextView>(R.id.tvTotalProgress)!!
                tvCurrent = it.findViewById<TextView>(R.id.tvCurrent)!!
                tvTarget = it.findViewById<TextView>(R.id.tvTarget)!!
                tvLastSevenDays = it.findViewById<TextView>(R.id.tvLastSevenDays)!!
                ivGraphPro = it.findViewById<ImageView>(R.id.ivGraphPro)!!
                clGraphOuter = it.findViewById<ConstraintLayout>(R.id.clGraphOuter)!!
                graphStepsOuter = it.findViewById<ConstraintLayout>(R.id.graphStepsOuter)!!
                lcTotalProgress = it.findViewById<LineChart>(R.id.lcTotalProgress)!!
                lcStepsProgress = it.findViewById<BarChart>(R.id.lcStepsProgress)!!

                // selectedSegment is the members mode (1 weight, 2 steps); ordinal DEFAULT_INDEX (0)
                // opens the total progress chart, any other the steps chart.
                val isProgressMode = EnumUtils.ordinal(selectedSegment) == DEFAULT_INDEX
                // This must follow the lookups, since showProgressMode reads those fields.
                showProgressMode(isProgressMode)
                ShowDialogListener(this, it, 1).onShow(it)
            }
        }
    }
}
