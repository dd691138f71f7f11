/*
 * Extends BillingManager with product-detail lookups through its billingClient and reports the
 * results to a SkuDetailsCallback. Each lookup is started from GlobalScope on the IO dispatcher,
 * and the callbacks run wherever the billing client delivers its result. An empty list counts as
 * failure and goes to onQueryFailed with the response code, so an OK response that lists no
 * products is also treated as failure.
 */
package billing

import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A single query: a non-empty result goes to onProductsLoaded.
 */
fun BillingManager.querySkuDetails(
    params: QueryProductDetailsParams,
    callback: BillingManager.SkuDetailsCallback
) {
    GlobalScope.launch(Dispatchers.IO) {
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (productDetailsList.isEmpty()) {
                callback.onQueryFailed(billingResult.responseCode)
            } else {
                callback.onProductsLoaded(productDetailsList)
            }
        }
    }
}

/**
 * Queries the subscriptions and the one-time products; the subscriptions arrive through
 * onProductsLoaded, the one-time products through onProductsUpdated, and a query that finds
 * nothing through onQueryFailed.
 */
fun BillingManager.querySkuDetails(
    subsParams: QueryProductDetailsParams,
    inAppParams: QueryProductDetailsParams,
    callback: BillingManager.SkuDetailsCallback
) {
    GlobalScope.launch(Dispatchers.IO) {
        billingClient?.queryProductDetailsAsync(subsParams) { billingResult, productDetailsList ->
            if (productDetailsList.isEmpty()) {
                callback.onQueryFailed(billingResult.responseCode)
            } else {
                callback.onProductsLoaded(productDetailsList)
            }
        }
        // Starts without waiting for the subscription query, so the two results can arrive in
        // either order, and onQueryFailed can fire twice.
        billingClient?.queryProductDetailsAsync(inAppParams) { billingResult, productDetailsList ->
            if (productDetailsList.isEmpty()) {
                callback.onQueryFailed(billingResult.responseCode)
            } else {
                callback.onProductsUpdated(productDetailsList)
            }
        }
    }
}
