/*
 * One row of the plan list: the price text shown as its name, the billing description, the
 * most-popular flag and the Play product details used to start a purchase.
 */
package app.subscription

import com.android.billingclient.api.ProductDetails

data class PlanModel(
    val planName: String? = null,
    val planDescription: String? = null, val mostPopular: Boolean = false,
    val skuDetails: ProductDetails? = null
) {
    override fun toString(): String {
        return "PlansDataModel(planName=$planName, planDes=$planDescription, mostPopular=$mostPopular, skuDetails=$skuDetails)"
    }
}
