/*
 * Shows a group invitation and lets the user either accept it or skip to the main screen. The
 * activity gets a GroupDataRepository from its Koin activity scope, passing itself in. That
 * repository also serves as the screen's presenter and reports back through the InviteGroupView
 * callbacks. Loading starts in initViews and runs again on each swipe refresh, and showGroupData
 * fills the challenge card and wires up the join and close buttons. Joining goes through
 * acceptInvitation, and hideProgress then opens GroupDetailsActivity in a fresh task.
 */
package com.pelmevio.screens.group.invite

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import app.bindings.InviteGroupBinding
import app.groupinvite.GroupDataRepository
import app.groupinvite.InviteGroupView
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import ui.base.BasePresenter

class InviteGroupActivity : BaseActivity(), InviteGroupView, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Only showGroupData assigns this. hideProgress reads it, so calling hideProgress before any
   * data has arrived throws for an uninitialized lateinit.
   */
  private lateinit var groupData: GroupData
  private val scope = activityScope()
  /**
   * Resolved on first access without lazy synchronization, and the same instance is returned as
   * the presenter.
   */
  private val viewModel by scope.inject<GroupDataRepository>(mode = LazyThreadSafetyMode.NONE) {
    parametersOf(this)
  }

  /**
   * Inflated the first time it is read, which is normally when the base class asks for
   * contentView.
   */
  private val binding by lazy {
    InviteGroupBinding.inflate(layoutInflater)
  }

  override val presenter: BasePresenter<*>
    get() = viewModel

  override val contentView: View
    get() = binding.root

  fun onEmptyState() {
  }

  override fun initViews() {
    binding.swipeRefresh.setOnRefreshListener(this)
    // Starts the first load. Later loads come only from onRefresh.
    viewModel.fetchGroupData()
  }

  override fun showProgress() {
    // Stops the swipe spinner so that only the progress bar shows.
    binding.swipeRefresh.isRefreshing = false
    binding.pbLoading.show()
  }

  override fun showGroupData(groupData: GroupData) {
    this.groupData = groupData
    with(binding) {
      tvTitle.setText(R.string.hey_friend)
      tvJoin.run {
        // The description and the join label are set only when a name is present. Otherwise both
        // keep their layout text.
        groupData.name?.let {
          tvTitleDescription.text = getString(R.string.group_invitation_template, it)
          text = getString(R.string.join)
        }
      }
      // Each goal line below is filled only when its value is non-null. A missing value leaves
      // that view's layout text in place.
      groupData.duration?.let {
        tvChallengeDuration.text = getString(R.string.challenge_duration_value, it.toInt())
      }
      groupData.goal?.let {
        tvWeightGoal.text = getString(R.string.weight_goal, it.toInt())
      }
      groupData.steps?.let {
        tvStepsGoal.text = getString(R.string.steps_daily, it.toInt())
      }
      groupData.floors?.let {
        tvFloorsGoal.text = getString(R.string.floors_daily, it.toInt())
      }
      groupData.water?.let {
        tvWaterGoal.text = getString(R.string.water_daily, it.toInt())
      }
      groupData.prize?.let {
        tvPrize.text = it
      }

      // The card and the join button appear only after data has arrived, so the user cannot join
      // before then.
      cvChallengeDetails.visibility = View.VISIBLE
      tvJoin.visibility = View.VISIBLE
      tvJoin.setOnClickListener {
        invite(groupData)
      }
      ivClose.setOnClickListener {
        showSkipDialog()
      }
    }
  }

  override fun showEmptyState() {
    showAlert(getString(R.string.expired_invitation_link))
  }

  override fun showJoinedGroup(groupData: GroupData) {
    showAlert(
      getString(
        R.string.already_enrolled,
        groupData.name
      )
    )
  }

  private fun showAlert(message: String) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.app_name)
    builder.setMessage(message)
    builder.setPositiveButton(
      R.string.ok,
      null
    )
    builder.setOnDismissListener {
      it.dismiss()
    }
    builder.create().show()
  }

  private fun invite(groupData: GroupData) {
    viewModel.acceptInvitation(groupData)
  }

  fun showSkipDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.app_name)
    builder.setMessage(R.string.skip_group)
    builder.setPositiveButton(
      R.string.confirm
    ) { _: DialogInterface?, _: Int ->
      openMainScreen()
    }
    builder.setNegativeButton(
      R.string.cancel
    ) { dialog: DialogInterface?, _: Int ->
      dialog?.dismiss()
    }
    builder.setOnDismissListener { dialog: DialogInterface -> dialog.dismiss() }
    builder.create().show()
  }

  fun openMainScreen() {
    startActivity(Intent(this, MainActivity::class.java).apply {
      putExtra(
        "open_story_for_new_user",
        null as String?
      )
      // Clearing the task means Back from the main screen does not return to this invitation.
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    })
  }

  override fun onRemoteEvent() {
    hideKeyboardOnTouch = false
    // A running swipe refresh is left to its own indicator, and only the progress bar is hidden.
    if (!binding.swipeRefresh.isRefreshing) {
      binding.pbLoading.hide()
    }
  }

  override fun onPushReceived() {
    hideKeyboardOnTouch = true
    // If a swipe refresh is running, its spinner is stopped. Otherwise the progress bar is shown.
    if (binding.swipeRefresh.isRefreshing) {
      binding.swipeRefresh.isRefreshing = false
    } else {
      binding.pbLoading.show()
    }
  }

  override fun onRefresh() {
    viewModel.fetchGroupData()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Any result carrying this request code leads to the main screen, whatever the resultCode.
    if (requestCode == 7744) {
      openMainScreen()
    }
  }

  override fun onBackPressed() {
    // Back does not finish the activity directly. It asks for confirmation first.
    showSkipDialog()
  }

  override fun hideProgress() {
    // Reads groupData, so showGroupData must have run earlier. The open_subs_screen flag is passed
    // together with the group.
    startActivity(Intent(this, GroupDetailsActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      putExtra("group", groupData)
      putExtra("open_subs_screen", true)
      putExtra("open_story_for_new_user", null as String?)
    })
  }

  companion object {
    const val NO_VALUE = 0
  }
}
