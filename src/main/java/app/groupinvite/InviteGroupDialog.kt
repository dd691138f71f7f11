/*
 * Shows a group invitation as a non-cancelable dialog driven by a presenter that receives this
 * dialog as its view. Once the view exists it asks the presenter for the group, and the presenter
 * answers through the view callbacks. showGroupData fills the card and wires the join button. The
 * alert callbacks close the dialog along with their alert, and hideProgress dismisses it and
 * navigates. The fetched group and the navigation source live in lateinit fields, so hideProgress
 * expects showGroupData to have run first.
 */
package app.groupinvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.bindings.InviteGroupBinding
import app.user.prefs.UserPrefs
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import nq.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf

class InviteGroupDialog : DialogFragment(), InviteGroupView {

    /**
     * The presenter is resolved from this fragment-bound Koin scope with the dialog passed as a
     * parameter, while UserPrefs comes from the default scope.
     */
    private val scope = fragmentScope()
    val presenter by scope.inject<GroupDataRepository> { parametersOf(this) }
    private val preferences by inject<UserPrefs> { parametersOf(this) }
    /**
     * Inflated on first access in onCreateView, so every later call works on that same view tree.
     */
    private val binding by lazy { InviteGroupBinding.inflate(layoutInflater) }
    /**
     * Assigned only in showGroupData and read by hideProgress when it opens group details.
     */
    private lateinit var groupData : GroupData
    /**
     * Assigned in hideProgress just before either navigation path reads it.
     */
    private lateinit var source : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    /**
     * Sized in onStart, once the dialog window exists, to 80% of the screen width, so 1080 px
     * gives 864 px, with the height wrapping the content; back presses and outside taps cannot
     * close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout((0.8F * resources.displayMetrics.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Results come back through the view callbacks below.
        presenter.fetchGroupData()
    }

    override fun showProgress() {
        binding.pbLoading.show()
    }

    fun hideLoading() {
        binding.pbLoading.hide()
    }

    /**
     * This alert and the one in showMessageDialog leave the invite dialog open, because their
     * dismiss button has no listener.
     */
    override fun showErrorDialog(errorMessage: String) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.app_name)
        builder.setMessage(errorMessage)
        builder.setPositiveButton(R.string.dismiss, null)
        builder.create().show()
    }

    override fun showMessageDialog(messageId: Int) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.app_name)
        builder.setMessage(messageId)
        builder.setPositiveButton(R.string.dismiss, null)
        builder.create().show()
    }

    override fun showJoinedGroup(groupData: GroupData) {
        val message = getString(R.string.already_enrolled, groupData.name)
        showAlert(message)
    }

    /**
     * A null field leaves its view with the layout's text, but the card and the join button are
     * shown in every case.
     */
    override fun showGroupData(groupData: GroupData) {
        this.groupData = groupData
        val tvTitle = binding.tvTitle
        val tvTitleDescription = binding.tvTitleDescription
        val tvJoin = binding.tvJoin
        val tvChallengeDuration = binding.tvChallengeDuration
        val tvWeightGoal = binding.tvWeightGoal
        val tvStepsGoal = binding.tvStepsGoal
        val tvFloorsGoal = binding.tvFloorsGoal
        val tvWaterGoal = binding.tvWaterGoal
        val tvPrize = binding.tvPrize
        val cvChallengeDetails = binding.cvChallengeDetails
        val ivClose = binding.ivClose
        tvTitle.setText(R.string.hey_friend)
        groupData.name?.let {
            tvTitleDescription.text = getString(R.string.group_invitation_template, it)
            tvJoin.text = getString(R.string.join)
        }
        groupData.duration?.let {
            tvChallengeDuration.text = getString(R.string.challenge_duration_value, it)
        }
        groupData.goal?.let {
            tvWeightGoal.text = getString(R.string.weight_goal, it)
        }
        groupData.steps?.let {
            tvStepsGoal.text = getString(R.string.steps_daily, it)
        }
        groupData.floors?.let {
            tvFloorsGoal.text = getString(R.string.floors_daily, it)
        }
        groupData.water?.let {
            tvWaterGoal.text = getString(R.string.water_daily, it)
        }
        groupData.prize?.let {
            tvPrize.text = it
        }
        cvChallengeDetails.visibility = View.VISIBLE
        tvJoin.visibility = View.VISIBLE
        tvJoin.setOnClickListener {
            // Joins with the stored invite link.
            presenter.acceptInvitation(groupData)
        }
        ivClose.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Dismisses first, and starts MainActivity only while the fragment is still attached to an
     * activity.
     */
    fun openMainScreen() {
        dismiss()
        activity?.let {
            startActivity(MainActivity.IntentFactory.newIntent(it, source))
        }
    }
    /**
     * Dismisses, then opens the main screen when "first_group_id" reads 0, which is also its
     * default when unset; otherwise it opens group details for the stored group, with
     * "WeightUpdate" as the source on both paths.
     */
    override fun hideProgress() {
        dismiss()
        Logger.log("CheckJoinGroup ${preferences.prefs.getInt("first_group_id", 0) == 0}");
        if (preferences.prefs.getInt("first_group_id", 0) == 0) {
            source = "WeightUpdate"
            openMainScreen()
        }
        else {
            source = "WeightUpdate"
            activity?.let {
                startActivity(GroupDetailsActivity.newIntent(it, groupData,true, source))
            }
        }

    }

    override fun showEmptyState() {
        val message = getString(R.string.expired_invitation_link)
        showAlert(message)
    }
    /**
     * Shared by showJoinedGroup and showEmptyState, so both outcomes end the invite flow.
     */
    fun showAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        // Closing the alert also closes this dialog
        builder.setOnDismissListener {
            dialog?.dismiss()
        }
        builder.create().show()
    }
    fun onCancelled() {
    }

    override fun initViews() {}

    override fun onPushReceived() {}

    /**
     * Hides only the spinner, and the dialog stays open.
     */
    override fun onRemoteEvent() = hideLoading()



    companion object {
        const val REQUEST_NONE = 0
    }
}
