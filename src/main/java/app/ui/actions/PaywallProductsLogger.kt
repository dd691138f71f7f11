package app.ui.actions

import logging.Logger

/**
 * A null result is logged as the text "null".
 */
object PaywallProductsLogger : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        Logger.log("Selnodex Paywall products fetched successfully: $success")
    }
}
