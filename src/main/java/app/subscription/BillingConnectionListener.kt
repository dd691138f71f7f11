/*
 * Drives the in-app subscription screen's billing. Once the billing connection reports ready, it
 * queries existing purchases and loads two subscription products and one one-time product, turning
 * each into a PlanModel appended to activity.plans. The list is bound once three plans exist. A
 * completed purchase reaches PurchaseCallback.onPurchaseUpdated, which reads the plan at
 * activity.selectedIndex for currency and price, logs an attribution event, builds a
 * SubscriptionRequest and hands it to the presenter. A connection error or a failed product query
 * leaves the screen through moveBackFromOnboarding.
 */
package app.subscription

import json.JsonSerializer
import nq.Logger
import app.tags.OneSignalTags
import app.util.DateUtils2
import app.util.PaywallState
import android.view.View
import billing.BillingManager
import billing.querySkuDetails
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.subscription.SubscriptionRequest

/**
 * Every nested callback gets the same activity, so all of them read and change the same plans
 * list, selectedIndex and binding.
 */
class BillingConnectionListener(private val activity: SubscriptionPlansInAppActivity) : BillingManager.ConnectionCallback {

    override fun onConnected(isReady: Boolean) {
        if (isReady) {
            // Existing purchases are queried before products are loaded; PurchaseCallback only
            // logs a non-null queried purchase.
            activity.planViewModel.getQueryPurchase(PurchaseCallback(activity))
            val skuDetailsCallback = SkuDetailsCallback(activity)
            // One SkuDetailsCallback serves both queries: the first asks for the subs-type
            // products and the second for the inapp-type product. onProductsLoaded reads
            // subscription offer prices and onProductsUpdated reads the one-time offer price,
            // matching these two product types.
            activity.planViewModel.querySkuDetails(
                QueryProductDetailsParams.newBuilder().setProductList(
                    listOf("com.pelmevio.us.subscription1y", "com.pelmevio.us.subscription1m").map { product ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType("subs")
                            .build()
                    }
                ).build(),
                QueryProductDetailsParams.newBuilder().setProductList(
                    listOf("com.pelmevio.us.subscription3m").map { product ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType("inapp")
                            .build()
                    }
                ).build(),
                skuDetailsCallback
            )
        } else {
            // A connection that is not ready is only logged; no plans are loaded and the screen
            // stays open.
            Logger.error("BillingManager: getQueryPurchase isReady:${isReady}")
        }
    }

    override fun error(isReady: String) {
        Logger.error("BillingManager: startConnection isReady : ${isReady}")
        // Unlike a not-ready connection, a connection error also closes the screen through
        // moveBackFromOnboarding.
        SubscriptionPlansInAppActivity.moveBackFromOnboarding(activity)
    }

    /**
     * Needs activity.selectedIndex to be set by PurchaseStarter before the billing flow starts,
     * because onPurchaseUpdated reads the plan at that index.
     */
    class PurchaseCallback(private val activity: SubscriptionPlansInAppActivity) : BillingManager.SubscriptionCallback {

        override fun onPurchaseQueried(purchase: Purchase?) {
            if (purchase != null) {
                Logger.info("BillingManager: queryPurchaseResponse Success ${JsonSerializer().toJson(purchase)}")
            }
        }

        override fun onError(message: String) {
            Logger.info("BillingManager: purchaseError Error $message")
        }

        override fun onPurchaseUpdated(purchase: Purchase) {
            Logger.info("BillingManager: purchaseResponse Success ${JsonSerializer().toJson(purchase)}")
            activity.analyticsService.maybeShow()
            // Precondition: plans must still contain selectedIndex, otherwise this list access
            // throws.
            val productDetails = activity.plans[activity.selectedIndex].skuDetails
            // Currency and price come from the first pricing phase of the first subscription
            // offer. A plan with no subscription offers, such as the one-time product, gives null
            // for both.
            val countryIso = productDetails?.subscriptionOfferDetails?.toList()?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.toList()?.getOrNull(0)?.priceCurrencyCode
            val price = productDetails?.subscriptionOfferDetails?.toList()?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.toList()?.getOrNull(0)?.priceAmountMicros
            val priceText = price.toString()
            // Turns micros into whole units by dropping the last six digits. For example, 4990000
            // has 7-6=1 digit, so it becomes "4" and then 4f, and the fraction is cut off. A price
            // below 1000000, or a null price (the string "null", length 4), clamps the index to 0,
            // takes "" and falls back to 0f.
            val integerDigits = priceText.length - 6
            val index = if (integerDigits < 0) 0 else integerDigits
            val eventPrice = priceText.take(index).toFloatOrNull() ?: 0f
            // Only the first product id is compared. An id that matches none of the three branches
            // logs no attribution event, and the branches differ only in af_content_id.
            val sku = purchase.products.toList().getOrNull(0)
            if (sku == "com.pelmevio.us.subscription1m") {
                val eventValues = hashMapOf<String, Any?>()
                eventValues["af_currency"] = countryIso
                eventValues["af_revenue"] = eventPrice
                eventValues["af_price"] = eventPrice
                eventValues["af_content_id"] = "com.pelmevio.us.subscription1m"
                SubscriptionPlansInAppActivity.logPurchaseEvent(activity, eventValues)
            } else if (sku == "com.pelmevio.us.subscription3m") {
                val eventValues = hashMapOf<String, Any?>()
                eventValues["af_currency"] = countryIso
                eventValues["af_revenue"] = eventPrice
                eventValues["af_price"] = eventPrice
                eventValues["af_content_id"] = "com.pelmevio.us.subscription3m"
                SubscriptionPlansInAppActivity.logPurchaseEvent(activity, eventValues)

            } else if (sku == "com.pelmevio.us.subscription1y") {
                val eventValues = hashMapOf<String, Any?>()
                eventValues["af_currency"] = countryIso
                eventValues["af_revenue"] = eventPrice
                eventValues["af_price"] = eventPrice
                eventValues["af_content_id"] = "com.pelmevio.us.subscription1y"
                SubscriptionPlansInAppActivity.logPurchaseEvent(activity, eventValues)

            }
            // The server request is built only when the purchase has at least one product id.
            purchase.products.toList().getOrNull(0)?.also { product ->

                val transactionSignature = "${product}|${purchase.orderId}|${purchase.orderId}|safeGuard"

                val simpleDatePickerFormat = DateUtils2.timeFormat
                val transactionDate = DateUtils2.formatServerDateMillis(purchase.purchaseTime)


                val request = SubscriptionRequest(
                    key = PaywallState.md5(transactionSignature),
                    purchaseDate = transactionDate,
                    oTransactionId = purchase.orderId,//orderId
                    productId = product,//sku
                    transactionId = purchase.orderId,
                    state = "purchased"
                )
                // The OneSignal tag is sent only while the activity is in the foreground, but the
                // subscribe request below is sent either way.
                if (activity.isForeground) {
                    OneSignalTags.sendSubscriptionTag(
                        transactionDate,
                        product
                    )
                }

                Logger.info("BillingManager: purchaseResponse Success Request: ${JsonSerializer().toJson(request)}")

                // Shows the progress bar and title and hides the plan list, continue text and
                // close view while the subscribe request runs, so no other plan can be tapped
                // meanwhile.
                activity.binding.apply {
                    progressBar.visibility = View.VISIBLE
                    tvTitle.visibility = View.VISIBLE

                    planRecyclerView.visibility = View.INVISIBLE
                    tvContinuePurchaseText.visibility = View.INVISIBLE
                    viewClose.visibility = View.INVISIBLE
                }
                activity.presenter.subscribe(request)
            }
        }
    }

    /**
     * Both product callbacks append to activity.plans and bind only when the count is exactly
     * three. Binding therefore happens in whichever callback finishes last, provided both queries
     * returned their products.
     */
    class SkuDetailsCallback(private val activity: SubscriptionPlansInAppActivity) : BillingManager.SkuDetailsCallback {
        override fun onProductsUpdated(skuList: List<ProductDetails>) {
            Logger.info("BillingManager skuDetailsInApp skuList: ${skuList?.size}")
            // Only the first returned product becomes a plan; it gets billedOneTimeText and is
            // never marked most popular.
            if (!skuList.isNullOrEmpty()) {
                val price = skuList[0].oneTimePurchaseOfferDetails?.priceAmountMicros;
               val formattedPrice = skuList[0].oneTimePurchaseOfferDetails?.formattedPrice;
                val priceText =
                    SubscriptionPlansInAppActivity.buildPriceText(activity, price, formattedPrice, skuList[0].productId)
                activity.plans.add(
                    PlanModel(
                        planDescription = activity.billedOneTimeText,
                        planName = priceText,
                        mostPopular = false,
                        skuDetails = skuList[0]
                    )
                )
                // With fewer than three plans, bindPlans is left to the other callback; with more
                // than three it is never called here.
                if (activity.plans.size == 3) {
                    SubscriptionPlansInAppActivity.bindPlans(activity)
                }
            }
        }


        override fun onProductsLoaded(skuList: MutableList<ProductDetails>) {
            Logger.info("BillingManager skuDetailsSubs: skuList: ${skuList?.size}")
            if (!skuList.isNullOrEmpty()) {
                // Plans are appended in the order the library returns them, after any plan added
                // earlier. The plan indices, and so selectedIndex, depend on which callback ran
                // first.
                skuList?.forEach { data ->
                    Logger.info("BillingManager querySkuDetails: data: $data")
                    // Either value may be null, and buildPriceText receives it as it is.
                    val price = data.subscriptionOfferDetails?.toList()?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.toList()?.getOrNull(0)?.priceAmountMicros
                    val formattedPrice = data.subscriptionOfferDetails?.toList()?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.toList()?.getOrNull(0)?.formattedPrice

                    val priceText =
                        SubscriptionPlansInAppActivity.buildPriceText(activity, price, formattedPrice, data.productId)

                    activity.plans.add(
                        PlanModel(
                            planDescription = if (data.productId == "com.pelmevio.us.subscription1y") activity.billedAnnuallyText else activity.billedMonthlyText,
                            planName = priceText,
                            mostPopular = data.productId == "com.pelmevio.us.subscription1y",
                            skuDetails = data
                        )
                    )

                }
                // If this callback runs first, plans holds two entries and binding waits for the
                // one-time query.
                if (activity.plans.size == 3) {
                    SubscriptionPlansInAppActivity.bindPlans(activity)
                }
            }
        }

        override fun onQueryFailed(errorCode: Int) {
            Logger.error("BillingManager: skuDetailsError : $errorCode")
            // A failed product query leaves the screen even when the other query has already added
            // plans.
            SubscriptionPlansInAppActivity.moveBackFromOnboarding(activity)
        }
    }


}
