// Stand-in for the subscriptions SDK's entry point: lists paywalls and products, answers unpaid
// (no access level active, a purchase not granted) unless a test calls setPaidForTest.
package com.selnodex

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexAttributionSource
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ImmutableMap
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexLogHandler
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object Selnodex {
    private val main = Handler(Looper.getMainLooper())

    private var logLevel = SelnodexLogLevel.NONE
    private var logHandler: SelnodexLogHandler? = null
    private var sdkKey: String? = null
    private var profileId = UUID.randomUUID().toString()
    private var customerUserId: String? = null
    private val customAttributes = LinkedHashMap<String, Any>()
    private var email: String? = null
    private var fallbackPaywalls: String? = null

    /** The store products every paywall lists; tests may replace them. */
    var products: List<SelnodexPaywallProduct> = listOf(
        product("com.pelmevio.us.subscription1m", "4.99"),
        product("com.pelmevio.us.subscription3m", "11.99"),
        product("com.pelmevio.us.subscription1y", "39.99"),
    )

    private var paidProductId: String? = null
    private var paidAccessLevel = "premium"
    private var paidSince: Date? = null

    private fun product(id: String, amount: String) =
        SelnodexPaywallProduct(id, "", SelnodexPaywallProduct.Price(BigDecimal(amount), "USD", "$$amount"))

    /** Test-only: makes the profile hold an active [accessLevel] for [vendorProductId]; null makes it unpaid. */
    @JvmStatic
    @JvmOverloads
    fun setPaidForTest(vendorProductId: String?, accessLevel: String = "premium") {
        paidProductId = vendorProductId
        paidAccessLevel = accessLevel
        paidSince = vendorProductId?.let { Date() }
    }

    @JvmStatic
    fun setLogLevel(level: SelnodexLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun setLogHandler(handler: SelnodexLogHandler) {
        logHandler = handler
    }

    @JvmStatic
    @JvmOverloads
    fun activate(context: Context, appKey: String, observerMode: Boolean = false) {
        sdkKey = appKey
        log(SelnodexLogLevel.INFO, "activate observerMode=$observerMode")
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        if (this.customerUserId != customerUserId) {
            profileId = UUID.randomUUID().toString()
        }
        this.customerUserId = customerUserId
        log(SelnodexLogLevel.VERBOSE, "identify $customerUserId")
        main.post { callback.onResult(null) }
    }

    @JvmStatic
    fun updateProfile(params: SelnodexProfileParameters, callback: ErrorCallback) {
        params.email?.let { email = it }
        customAttributes.putAll(params.customAttributes)
        log(SelnodexLogLevel.VERBOSE, "updateProfile ${params.customAttributes}")
        main.post { callback.onResult(null) }
    }

    @JvmStatic
    fun updateAttribution(
        attribution: Any,
        source: SelnodexAttributionSource,
        networkUserId: String?,
        callback: ErrorCallback,
    ) {
        log(SelnodexLogLevel.VERBOSE, "updateAttribution $source $networkUserId")
        main.post { callback.onResult(null) }
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<SelnodexResult<SelnodexProfile>>) {
        val profile = profile()
        main.post { callback.onResult(SelnodexResult.Success(profile)) }
    }

    @JvmStatic
    @JvmOverloads
    fun getPaywall(
        placementId: String,
        locale: String? = null,
        callback: ResultCallback<SelnodexResult<SelnodexPaywall>>,
    ) {
        val paywall = SelnodexPaywall(placementId, locale ?: "en", products.map { it.vendorProductId })
        main.post { callback.onResult(SelnodexResult.Success(paywall)) }
    }

    @JvmStatic
    fun getPaywallProducts(
        paywall: SelnodexPaywall,
        callback: ResultCallback<SelnodexResult<List<SelnodexPaywallProduct>>>,
    ) {
        val listed = products.filter { it.vendorProductId in paywall.vendorProductIds }
            .map { SelnodexPaywallProduct(it.vendorProductId, paywall.placementId, it.price) }
        main.post { callback.onResult(SelnodexResult.Success(listed)) }
    }

    @JvmStatic
    fun setFallbackPaywalls(paywalls: String) {
        fallbackPaywalls = paywalls
    }

    /** Without setPaidForTest for this product the purchase is not granted. */
    @JvmStatic
    @JvmOverloads
    fun makePurchase(
        activity: Activity,
        product: SelnodexPaywallProduct,
        subscriptionUpdateParams: Any? = null,
        isOfferPersonalized: Boolean = false,
        callback: ResultCallback<SelnodexResult<SelnodexProfile>>,
    ) {
        // No store billing flow is started here: the activity, update params and offer flag are
        // ignored, and the result depends only on whether setPaidForTest named this product. A
        // real store purchase goes through the platform's billing flow on the activity.
        val result: SelnodexResult<SelnodexProfile> =
            if (paidProductId == product.vendorProductId) {
                SelnodexResult.Success(profile())
            } else {
                SelnodexResult.Error(SelnodexError("Purchase of ${product.vendorProductId} was not granted"))
            }
        main.post { callback.onResult(result) }
    }

    @JvmStatic
    fun logout(callback: ErrorCallback) {
        customerUserId = null
        email = null
        customAttributes.clear()
        profileId = UUID.randomUUID().toString()
        main.post { callback.onResult(null) }
    }

    private fun profile(): SelnodexProfile {
        val productId = paidProductId
        val since = paidSince
        if (productId == null || since == null) {
            return SelnodexProfile(profileId, customerUserId, ImmutableMap(emptyMap()), ImmutableMap(emptyMap()))
        }
        val activatedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(since)
        val level = SelnodexProfile.AccessLevel(paidAccessLevel, true, productId, activatedAt)
        val subscription = SelnodexProfile.Subscription(
            productId, true, activatedAt, "GPA.$profileId", "GPA.$profileId",
        )
        return SelnodexProfile(
            profileId,
            customerUserId,
            ImmutableMap(mapOf(paidAccessLevel to level)),
            ImmutableMap(mapOf(productId to subscription)),
        )
    }

    private fun log(level: SelnodexLogLevel, message: String) {
        if (level.ordinal <= logLevel.ordinal && level != SelnodexLogLevel.NONE) {
            logHandler?.onLogMessageReceived(level, message)
        }
    }
}
