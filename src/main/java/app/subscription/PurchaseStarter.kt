/*
 * Starts the Play billing flow for the tapped plan. It stores the index in activity.selectedIndex
 * for use when the purchase completes and builds ProductDetailsParams from the plan's product
 * details. The first subscription offer's token is attached when one exists, and the flow is
 * launched on the activity's billing client. A failed launch is only logged.
 */
package app.subscription

import nq.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.pelmevio.subscription.SubscriptionPlansInAppActivity

class PurchaseStarter(private val activity: SubscriptionPlansInAppActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Stored before any check, so a later purchase callback reads this index; the index must
        // lie within activity.plans.
        activity.selectedIndex = index
        // A plan without product details is skipped without any log.
        if (activity.plans[index].skuDetails != null) {
            activity.planViewModel.also { billingManager ->

                val productDetailsParamsList: List<ProductDetailsParams>
                val productDetails = activity.plans[index].skuDetails!!

// Get the offerToken of the selected offer
                val offerToken =
                    productDetails.subscriptionOfferDetails?.toList()?.getOrNull(0)?.offerToken
                // Subscription products carry offer details and need an offer token. A one-time
                // product has none and takes the else branch.
                productDetailsParamsList = if (offerToken != null) {
                    // Set the parameters for the offer that you want to purchase
                    // Of the form { productDetails, offerToken }
                    listOf(
                        ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                } else {
                    listOf(
                        ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                }
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // Launch the billing flow
                val billingResult = billingManager.billingClient?.launchBillingFlow(activity, billingFlowParams)
                if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
                    Logger.info("BillingManager: startPurchase error : ${billingResult?.responseCode} ${billingResult?.debugMessage}")
                }
            }
        }
    }
}
