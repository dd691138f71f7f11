// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper under a renamed name: the wrapper around Play's billing client. The client can't be had on this build, so no wrapper is made and nothing is queried.
package billing.sync

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

class PrimaryClickListener private constructor() {
    fun queue(task: Runnable) = task.run()

    fun enqueue(task: Runnable) = task.run()

    /** The purchases already seen, keyed by purchase token, and the switch for logging them. */
    object BillingClientStore {
        private val purchases = HashMap<String, Any?>()
        private val enabled = AtomicBoolean(false)

        @JvmStatic
        fun purchaseCache(): MutableMap<String, Any?> = purchases

        @JvmStatic
        fun flag(): AtomicBoolean = enabled

        @JvmStatic
        fun init(context: Context) {}
    }

    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)

        @JvmField
        val cache: MutableMap<String, Any?> = HashMap()

        @JvmStatic
        fun getInstance(): PrimaryClickListener? = null
    }
}
