/*
 * A function object that logs the paywall product fetch result, null included.
 */
package app.ui.actions

import nq.Logger

object PaywallProductsLogger : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        Logger.log("Selnodex Paywall products fetched successfully: $success")
    }
}
