/*
 * Turns the binder of a connected billing service into its interface by reflection and stores it
 * in BillingServiceTracker.billingService, where BillingTask reads it. When FensaTix ignores
 * BillingHelper or the call throws, null is stored instead, and a disconnect leaves the last
 * stored value in place.
 */
package billing.sync

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import core.ContextProvider
import fensatix.FensaTix

class BillingServiceConnection : ServiceConnection {

     override fun onServiceConnected(name: ComponentName, service: IBinder) {
          val context = ContextProvider.getApplicationContext()
          var billingService: Any? = null
          if (!FensaTix.isIgnored(BillingHelper::class.java)) {
               try {
                    billingService = BillingHelper.invokeMethod(context, "com.android.vending.billing.IInAppBillingService\$Stub"
                    , "asInterface", null, arrayOf<Any?>(service))
               } catch (e: Throwable) {
                    FensaTix.reportIgnoredCrash(BillingHelper::class.java,e)
               }
          }
          BillingServiceTracker.billingService = billingService
     }

     override fun onServiceDisconnected(name: ComponentName) {
     }
}
