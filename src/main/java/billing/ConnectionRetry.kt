/*
 * Handles the billing client's setup result for a retry: success sets the shared flag and reports
 * readiness, and failure passes the debug message on.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref

/**
 * Listener of one reconnection attempt: marks the connection made and reports it to the callback.
 */
internal class ConnectionRetry(
    private val connected: Ref.BooleanRef,
    private val callback: BillingManager.ConnectionCallback?,
    private val manager: BillingManager
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connected.element = true
            // Success reports isReady, which is false when the manager has no client.
            callback?.onConnected(success = manager.billingClient?.isReady ?: false)
        } else {
            callback?.error(message = billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {}
}
