/*
 * Shows a paywall from the Selnodex SDK as radio choices and turns a purchase result into a
 * finished screen. initViews reads the group extras and then reuses the paywall and products
 * cached in PaywallState when both are there. Otherwise it shows the progress bar, fetches the
 * paywall for a placement chosen from the group day and reminder config, fetches its products,
 * sorts them by price and caches them. Either way PaywallProductsCallback receives the paywall and
 * reminder config. bindPaywall fills the choices, and handlePurchaseResult closes with RESULT_OK
 * only for active premium access.
 */
package com.pelmevio.subscription

import android.view.View
import android.widget.RadioButton
import app.peltedor.cart.ViewClickListener
import app.product.ui.ClickDispatcher
import app.subscription.BillingHelper
import app.subscription.PaywallProductsCallback
import app.subscription.RevenueErrorLogListener
import app.subscription.SubscriptionView
import app.util.PaywallState
import com.appsflyer.AppsFlyerLib
import com.onesignal.ViewBinder
import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import com.pelmevio.us.R
import com.pelmevio.us.databinding.ActivitySubscriptionPlansBinding
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import nq.Logger
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Paywall of the subscriptions SDK. Extras: group_day (days since the group started, -1 without a
 * group), open_from_create_or_join, group_id and group.
 */
class SubscriptionPlansActivity : BaseActivity(), SubscriptionView {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Matched against each product's vendorProductId in bindPaywall to set monthlyProduct.
         */
        private const val PRODUCT_MONTHLY = "com.pelmevio.us.subscription1m"
    }

    private val binding by lazy { ActivitySubscriptionPlansBinding.inflate(layoutInflater) }

    override val presenter: BillingHelper by screenScope().inject { parametersOf(this) }

    override val contentView: View
        get() = binding.root

    /**
     * The paywall's products, most expensive first.
     */
    val productsList = mutableListOf<SelnodexPaywallProduct>()

    /**
     * Title text a paywall may bring; null keeps the screen's own title.
     */
    var customPayload: String? = null

    /**
     * Follows the checked radio button, so right after bindPaywall it holds the first product of
     * the list passed in.
     */
    var selectedProduct: SelnodexPaywallProduct? = null
    /**
     * Set by bindPaywall to the product whose id equals PRODUCT_MONTHLY, or null when the paywall
     * lists none.
     */
    var monthlyProduct: SelnodexPaywallProduct? = null

    /**
     * No weekly product is sold, so this stays null unless a paywall lists one.
     */
    var weeklyProduct: SelnodexPaywallProduct? = null

    /**
     * -1 means no group and matches the default used when reading the group_day extra.
     */
    private var groupDay = -1
    private var groupId: Int? = null
    private var group: GroupData? = null

    override fun initViews() {
        groupDay = intent.getIntExtra("group_day", -1)
        // Read with extras.get and a nullable cast, so a missing extra gives null instead of the 0
        // that getIntExtra would return.
        groupId = intent.extras?.get("group_id") as Int?
        group = intent.getSerializableExtra("group") as GroupData?
        binding.btContinue.setOnClickListener(ClickDispatcher(this, 24))
        binding.ivClose.setOnClickListener(ViewClickListener(this, 22))

        val reminderConfig = ViewBinder.getSubscriptionReminderConfig(groupId)
        val paywall = PaywallState.paywall
        // The cache is used only when a paywall is stored and the product list is non-empty;
        // returning here skips both the network calls and the progress bar.
        if (paywall != null && PaywallState.paywallProducts.isNotEmpty()) {
            PaywallProductsCallback(this, paywall, reminderConfig).invoke(true)
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // Java's Locale may report Hebrew as the older code "iw", so both forms are sent as "he";
        // other languages are sent unchanged.
        val language = Locale.getDefault().language
        // Two nested asynchronous calls, the paywall first and then its products; an error at
        // either step shows the SDK's message in a dialog.
        Selnodex.getPaywall(
            ViewBinder.getPlacementId(groupDay, reminderConfig),
            if (language.startsWith("he") || language.startsWith("iw")) "he" else language
        ) { result ->
            when (result) {
                is SelnodexResult.Success -> Selnodex.getPaywallProducts(result.value) { productsResult ->
                    when (productsResult) {
                        is SelnodexResult.Success -> {
                            // Sorted by amount, highest first: for example 9.99, 59.99 and 4.99
                            // become 59.99, 9.99 and 4.99. The cache is filled before the callback
                            // runs, so a later launch can take the early return.
                            PaywallState.paywallProducts = productsResult.value.sortedByDescending { it.price.amount }
                            PaywallState.paywall = result.value
                            PaywallProductsCallback(this, result.value, reminderConfig).invoke(true)
                        }
                        is SelnodexResult.Error -> showErrorDialog(productsResult.error.message.toString())
                    }
                }
                is SelnodexResult.Error -> showErrorDialog(result.error.message.toString())
            }
        }
    }

    /**
     * Lists the products as choices; the first (most expensive) one starts selected.
     */
    fun bindPaywall(
        paywall: SelnodexPaywall,
        customPayload: String?,
        products: List<SelnodexPaywallProduct>,
        reminderConfig: SubscriptionReminderConfig?
    ) {
        Logger.debug("Selnodex Paywall: bindPaywall ${paywall.placementId} day $groupDay reminders $reminderConfig")
        binding.progressBar.visibility = View.GONE
        binding.tvTitle.text = customPayload ?: getString(R.string.subscription_title)
        monthlyProduct = products.firstOrNull { it.vendorProductId == PRODUCT_MONTHLY }
        // Clears the choices from any earlier binding, so binding again does not duplicate the
        // buttons.
        binding.rgProducts.removeAllViews()
        products.forEachIndexed { index, product ->
            val option = RadioButton(this)
            // Each button gets its own id so the RadioGroup can keep exactly one checked.
            option.id = View.generateViewId()
            option.text = getString(R.string.subscription_product, product.price.localizedString, product.vendorProductId)
            // The listener is set before the button is checked, so checking the first option below
            // already sets selectedProduct.
            option.setOnCheckedChangeListener { _, checked -> if (checked) selectedProduct = product }
            binding.rgProducts.addView(option)
            if (index == 0) option.isChecked = true
        }
    }

    /**
     * Only an active premium access level counts as bought; anything else leaves the paywall
     * locked and says so.
     */
    fun handlePurchaseResult(result: SelnodexResult<SelnodexProfile>, product: SelnodexPaywallProduct?) {
        when (result) {
            is SelnodexResult.Success -> {
                val premium = result.value.accessLevels["premium"]
                if (premium != null && premium.isActive) {
                    // Marks the shared PaywallState as loaded and sets its counter to 2 before the
                    // screen closes.
                    PaywallState.isPaywallLoaded = true
                    PaywallState.counter = 2
                    // The revenue event is logged only when a product was passed; with a null
                    // product the screen still finishes with RESULT_OK.
                    product?.let {
                        val eventValues = hashMapOf<String, Any?>(
                            "af_currency" to it.price.currencyCode,
                            "af_revenue" to it.price.amount,
                            "af_price" to it.price.amount,
                            "af_content_id" to it.vendorProductId
                        )
                        // The listener receives the same map that is logged.
                        AppsFlyerLib.getInstance().logEvent(this, "af_purchase", eventValues, RevenueErrorLogListener(eventValues))
                    }
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showMessageDialog(R.string.purchase_not_completed)
                }
            }
            is SelnodexResult.Error -> {
                // The screen stays open and sets no result.
                Logger.error("Selnodex Paywall: purchase error ${result.error.message}")
                showErrorDialog(result.error.message.toString())
            }
        }
    }

    /**
     * This callback also closes the screen with RESULT_OK, but unlike handlePurchaseResult it
     * leaves PaywallState untouched.
     */
    override fun onSubscribed(user: UserData) {
        setResult(RESULT_OK)
        finish()
    }
}
