/*
 * Passes cached purchase data on and starts purchase queries through a shared billing client
 * wrapper. clearCache hands the BillingClientStore purchase cache and the PrimaryClickListener
 * cache to PollOptionView.merge, then empties the store cache. queryPurchases creates the wrapper
 * once under a lock, then puts a query task or an acknowledgement task on it. Both methods return
 * early when FensaTix ignores them, and they report any Throwable instead of throwing it.
 */
package billing.sync

import android.content.Context
import billing.sync.PrimaryClickListener.BillingClientStore
import requests.QueryTask
import fensatix.FensaTix
import tasks.AckTask

object PurchaseHistoryManager {

    fun clearCache() {
         if (FensaTix.isIgnored(this)) {
              return
         }
         try {
              // The merge comes before clear() so the cached entries reach merge before they are
              // removed. When PrimaryClickListener is ignored or reading its cache throws, null is
              // passed as the second argument and the merge still runs.
              BillingClientStore.purchaseCache().run {
                   PollOptionView.merge(
                        this,
                        if (!FensaTix.isIgnored(PrimaryClickListener::class.java)) {
                             try {
                                  PrimaryClickListener.cache
                             } catch (e: Throwable) {
                                  FensaTix.reportIgnoredCrash(PrimaryClickListener::class.java, e)
                                  null
                             }
                        } else {
                             null
                        }
                   )
              }
              BillingClientStore.purchaseCache().clear()
         } catch (e: Throwable) {
              FensaTix.reportIgnoredCrash(this,e)
         }
    }

    /**
     * JvmStatic lets Java callers write PurchaseHistoryManager.queryPurchases(context) without
     * going through INSTANCE.
     */
    @JvmStatic
    fun queryPurchases(
        context: Context
    ){
        if (FensaTix.isIgnored(
                PurchaseHistoryManager::class.java
            )
        ) {
            return
        }
        try {
            // When the Play Billing library's Purchase class cannot be found there is nothing to
            // query, so the method stops here.
            if (ClassLoaderHelper.find(
                    "com.android.billingclient.api.Purchase"
                ) == null
            ) return
            // The lock on BillingClientStore makes the check and the initialisation one step. The
            // first caller runs BillingClientStore.init and sets the initialized flag, and callers
            // waiting on the lock then see the flag and only fetch the existing instance.
            val billingClientWrapper: PrimaryClickListener?
            synchronized(BillingClientStore) {
                val isInitialized =
                    if (!FensaTix.isIgnored(
                            PrimaryClickListener::class.java
                        )
                    ) {
                        try {
                            PrimaryClickListener.initialized
                        } catch (e: Throwable) {
                            FensaTix.reportIgnoredCrash(
                                PrimaryClickListener::class.java,
                                e
                            )
                            null
                        }
                    } else {
                        null
                    }
                if (isInitialized!!.get()) {
                    billingClientWrapper = PrimaryClickListener.getInstance()
                } else {
                    BillingClientStore.init(context)
                    val initialized =
                        if (!FensaTix.isIgnored(
                                PrimaryClickListener::class.java
                            )
                        ) {
                            try {
                                PrimaryClickListener.initialized
                            } catch (e: Throwable) {
                                FensaTix.reportIgnoredCrash(
                                    PrimaryClickListener::class.java,
                                    e
                                )
                                null
                            }
                        } else {
                            null
                        }
                    initialized!!.set(true)
                    billingClientWrapper = PrimaryClickListener.getInstance()
                }
            }
            if (billingClientWrapper == null) return
            // Tasks are queued only while BillingClientStore.flag() is true; otherwise the call
            // ends once the wrapper exists.
            if (BillingClientStore.flag().get()) {
                // isSupported picks the path: when true, a QueryTask with a fresh ResultHolder
                // goes to queue; otherwise an AckTask goes to enqueue.
                if (PollOptionView.isSupported()) {
                    val billingResult = ResultHolder(0)
                    if (!FensaTix.isIgnored(
                            billingClientWrapper
                        )
                    ) {
                        try {
                            billingClientWrapper.queue(
                                QueryTask(
                                    8, billingClientWrapper,
                                    billingResult
                                )
                            )
                        } catch (e: Throwable) {
                            FensaTix.reportIgnoredCrash(
                                billingClientWrapper, e
                            )
                        }
                    }
                } else {
                    billingClientWrapper.enqueue(AckTask(2))
                }
            }
        } catch (e: Throwable) {
            FensaTix.reportIgnoredCrash(PurchaseHistoryManager::class.java, e)
        }




    }





}
