/*
 * Runs a Play Billing paywall. initViews hides the plan list, shows the progress bar and asks
 * BillingManager to connect, passing a BillingConnectionListener bound to this activity. The
 * companion's static helpers take the activity as an argument. bindPlans and
 * moveBackFromOnboarding move their work onto the UI thread, so they can be called from billing
 * callbacks. The public plans list, selectedIndex and the billed texts are there for code outside
 * this class. onSubscribed marks PaywallState loaded and closes with RESULT_OK.
 */
package com.pelmevio.subscription

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscription.BillingConnectionListener
import app.subscription.BillingHelper
import app.subscription.PlanModel
import app.subscription.PurchaseStarter
import app.subscription.RevenueEventListener
import app.subscription.SubscriptionView
import app.ui.actions.ActionClickListener
import app.util.PaywallState
import billing.BillingManager
import com.appsflyer.AppsFlyerLib
import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.us.R
import com.pelmevio.us.databinding.ActivitySubscriptionPlansInAppBinding
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import pelmevio.dialog2.RateUsHelper
import plans.adapter.PlanAdapter

/**
 * Paywall of Play Billing: the monthly and yearly subscriptions and the three-month one-time
 * product, bought through BillingManager and reported to the backend by BillingHelper.
 */
class SubscriptionPlansInAppActivity : BaseActivity(), SubscriptionView {

    companion object {
        private const val PARAM_GROUP_DAY = "group_day"
        private const val PARAM_GROUP_ID = "group_id"
        private const val PARAM_FROM_ONBOARDING = "from_onboarding"

        @JvmStatic
        fun createIntent(context: Context, groupDay: Int, groupId: Int?, fromOnboarding: Boolean): Intent =
            Intent(context, SubscriptionPlansInAppActivity::class.java)
                .putExtra(PARAM_GROUP_DAY, groupDay)
                .putExtra(PARAM_GROUP_ID, groupId)
                .putExtra(PARAM_FROM_ONBOARDING, fromOnboarding)

        /**
         * Leaves the paywall; a caller that opened it for a result (onboarding) goes on from there.
         */
        @JvmStatic
        fun moveBackFromOnboarding(activity: SubscriptionPlansInAppActivity) {
            // finish is posted to the UI thread, so this can be called from any thread.
            activity.runOnUiThread { activity.finish() }
        }

        @JvmStatic
        fun logPurchaseEvent(activity: SubscriptionPlansInAppActivity, eventValues: Map<String, Any?>) {
            // The listener receives the same event map that is logged.
            AppsFlyerLib.getInstance().logEvent(activity, "af_purchase", eventValues, RevenueEventListener(eventValues))
        }

        /**
         * The store's formatted price with its period, e.g. "$4.99 / month"; without a formatted
         * price the micros are shown in currency units.
         */
        @JvmStatic
        fun buildPriceText(
            activity: SubscriptionPlansInAppActivity,
            priceMicros: Long?,
            formattedPrice: String?,
            productId: String
        ): String {
            // Example: a null formattedPrice with priceMicros 4990000 gives "4.99"; if both are
            // null the price is an empty string.
            val price = formattedPrice ?: priceMicros?.let { (it / 1_000_000.0).toString() } ?: ""
            // The yearly and monthly ids get per-period texts; any other id, such as the
            // three-month product, gets the one-time text.
            val period = when (productId) {
                "com.pelmevio.us.subscription1y" -> R.string.price_per_year
                "com.pelmevio.us.subscription1m" -> R.string.price_per_month
                else -> R.string.price_one_time
            }
            // The price goes in as the format argument of the chosen string resource.
            return activity.getString(period, price)
        }

        /**
         * Shows the loaded plans; called from the billing thread once all three have arrived.
         */
        @JvmStatic
        fun bindPlans(activity: SubscriptionPlansInAppActivity) {
            // Views are changed only on the UI thread. Each call builds a new adapter from plans
            // as it is at that moment.
            activity.runOnUiThread {
                val adapter = PlanAdapter(activity.plans, PurchaseStarter(activity))
                adapter.mostPopularText = activity.getString(R.string.most_popular)
                activity.binding.apply {
                    progressBar.visibility = View.GONE
                    planRecyclerView.layoutManager = LinearLayoutManager(activity)
                    planRecyclerView.adapter = adapter
                    planRecyclerView.visibility = View.VISIBLE
                    tvContinuePurchaseText.visibility = View.VISIBLE
                }
            }
        }
    }

    val binding by lazy { ActivitySubscriptionPlansInAppBinding.inflate(layoutInflater) }

    override val presenter: BillingHelper by screenScope().inject { parametersOf(this) }

    /**
     * Injected from the app container, apart from the screen-scoped presenter.
     */
    val planViewModel: BillingManager by inject()
    val analyticsService: RateUsHelper by inject()

    val plans = mutableListOf<PlanModel>()
    /**
     * Index into plans; starts at the first plan.
     */
    var selectedIndex = 0

    /**
     * Read from resources on every access, so the texts follow the current configuration.
     */
    val billedMonthlyText: String get() = getString(R.string.billed_monthly)
    val billedAnnuallyText: String get() = getString(R.string.billed_annually)
    val billedOneTimeText: String get() = getString(R.string.billed_one_time)

    override val contentView: View
        get() = binding.root

    override fun initViews() {
        binding.viewClose.setOnClickListener(ActionClickListener(this, 4))
        // The list and the continue text stay INVISIBLE, keeping their space, until bindPlans
        // shows them and hides the progress bar.
        binding.progressBar.visibility = View.VISIBLE
        binding.planRecyclerView.visibility = View.INVISIBLE
        binding.tvContinuePurchaseText.visibility = View.INVISIBLE
        // Nothing is shown until bindPlans runs after the connection.
        planViewModel.startConnection(this, BillingConnectionListener(this))
    }

    override fun onSubscribed(user: UserData) {
        PaywallState.isPaywallLoaded = true
        setResult(RESULT_OK)
        finish()
    }
}
