package billing

import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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
