/*
 * Shows a trial-end reminder built from the group passed in the launching intent. The screen sends
 * the user either to a subscription plans screen or to the presenter's close handling. initViews
 * reads the optional "group" extra, fills the texts from its days since start, and wires the
 * continue button, the cancel icon and the back press. The "paywall displayed" preference is
 * cleared on setup and set true only after a plans screen has been started, just before this
 * activity finishes.
 */
package com.pelmevio.screens.trialEnd

import android.content.Intent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat

import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import com.pelmevio.us.databinding.ActivityTrialEndReminderBinding

import config.RemoteConfig
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import trialreminder.TrialEndReminderPresenter
import trialreminder.TrialEndReminderView

class TrialEndReminderActivity : BaseActivity(), TrialEndReminderView {
    /**
     * Preference store that the paywall flag is written to; the activity itself is passed as the
     * injection parameter.
     */
    private val analytics by inject<UserPrefs> { parametersOf(this) }

    private val binding by lazy { ActivityTrialEndReminderBinding.inflate(layoutInflater) }
    override val presenter by screenScope().inject<TrialEndReminderPresenter> { parametersOf(this) }
    /**
     * Stays null when the launching intent has no "group" extra, so later reads fall back to
     * default days.
     */
    private var groupData: GroupData? = null

    override fun initViews() {
        intent.extras?.run {
            if(containsKey("group")) {
                groupData = getSerializable("group") as GroupData?
            }
        }
        analytics.putBoolean("paywall displayed", false)
        binding.run {
            // Defaults to 1 without a group; the message shows 14 minus this value, so day 3 gives
            // "11".
            val daysSinceStart = groupData?.daysSinceStarted ?: 1
            tvHeader.text = HtmlCompat.fromHtml(getString(R.string.trial_header,daysSinceStart.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
            val message = getString(R.string.trial_message_two, (14-daysSinceStart).toString())
            tvMessageTwo.text = message
            btContinue.setOnClickListener { openSubscriptionPlans() }
            ivCancel.setOnClickListener { presenter.closePressed() }
        }
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.closePressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override val contentView: View get() = binding.root

    fun openSubscriptionPlans() {
        // Unlike the header, a missing group gives day 0 here, and the group id is then passed as
        // null.
        val groupDay = groupData?.daysSinceStarted ?: 0
        val groupId = groupData?.id
        // The remote flag picks which plans screen opens; both receive the day, the group id and
        // false for the create-or-join flag.
        if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
            val groupData = groupData
            val intentSubscriptionPlans = Intent(
                this,
                SubscriptionPlansActivity::class.java
            ).apply {
                putExtra("group_day", groupDay)
                putExtra("open_from_create_or_join", false)
                putExtra("group_id", groupId)
                putExtra("group", groupData)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intentSubscriptionPlans)
        } else {
            val intent = SubscriptionPlansInAppActivity.createIntent(this, groupDay, groupId, false)
            startActivity(intent)
        }
        analytics.putBoolean("paywall displayed", true)
        // Finishing here removes the reminder once a plans screen has been started.
        finish()
    }

    companion object {
        const val ZERO = 0
    }
}
