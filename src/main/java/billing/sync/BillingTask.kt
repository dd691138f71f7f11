/*
 * Runs one background job chosen by the action code: 0 queries and logs purchases through the
 * billing service stored by BillingServiceConnection, 1 starts EventTracker once, and any other
 * code checks for an ANR through ActivityManager. Each job is skipped when FensaTix ignores its
 * class. A Throwable from a job is reported to FensaTix rather than thrown out of run.
 */
package billing.sync

import android.app.ActivityManager
import android.content.Context
import core.ContextProvider
import anr.AnrMonitor as ProcessMonitor
import fensatix.FensaTix
import tracking.EventTracker

class BillingTask(private val action:Int) : Runnable {

     override fun run() {
          when(action){
               0 -> {
                    val context = ContextProvider.getApplicationContext()
                    var purchases: ArrayList<String>? = BillingHelper.queryPurchases(context, BillingServiceTracker.billingService)
                    // Fall back to the purchase history when no purchases were returned
                    if (purchases.isNullOrEmpty()) {
                         val billingService = BillingServiceTracker.billingService
                         // The fallback gives an empty list when the service is null or the
                         // interface class or its getPurchaseHistory method is missing. It gives
                         // the filtered history when all of them are present, and null when
                         // BillingHelper is ignored or a step throws. logPurchases receives
                         // whichever of these results.
                         purchases = if (!FensaTix.isIgnored(BillingHelper::class.java)) {
                              try {
                                   var history = ArrayList<String>()
                                   if (billingService != null) {
                                        val serviceClass = BillingHelper.findClass(context, "com.android.vending.billing.IInAppBillingService")
                                        if (serviceClass != null && BillingHelper.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                             history = BillingHelper.filterPurchaseHistory(BillingHelper.queryPurchaseHistory(context, billingService))
                                        }
                                   }
                                   history
                              } catch (e: Throwable) {
                                   FensaTix.reportIgnoredCrash(BillingHelper::class.java, e)
                                   null
                              }
                         } else {
                              null
                         }
                    }
                    BillingServiceTracker.logPurchases(context, purchases, false)
               }
               1 -> {
                    if (!FensaTix.isIgnored(EventTracker::class.java)) {
                         try {
                              val started = EventTracker.started
                              // The flag is set before start(), so a later run sees true and skips
                              // the start. If start() throws, the flag stays true and later runs
                              // do not retry.
                              if (!started.get()) {
                                   started.set(true)
                                   EventTracker.start()
                              }
                         } catch (e: Throwable) {
                              FensaTix.reportIgnoredCrash(EventTracker::class.java,e)
                         }
                    }
               }
               else -> {
                    // Any action other than 0 or 1 lands here, so an unknown code still runs the
                    // ANR check.
                    if (!FensaTix.isIgnored(ProcessMonitor::class.java)) {
                         try {
                              val service = ContextProvider.getApplicationContext()
                                   .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                              ProcessMonitor.checkForAnr(service)
                         } catch (e: Exception) {
                              FensaTix.reportIgnoredCrash(ProcessMonitor::class.java,e)
                         } catch (e: Throwable) {
                              FensaTix.reportIgnoredCrash(ProcessMonitor::class.java,e)
                         }
                    }

               }
          }
     }
}
