// Stand-in for the Facebook SDK's in-app purchase helpers (InAppPurchaseEventManager, InAppPurchaseUtils) under a renamed name: reflection on Play's old billing service, which this build lacks, so no purchase is found.
package billing.sync

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.lang.reflect.Method

object BillingHelper {
    private const val SERVICE = "com.android.vending.billing.IInAppBillingService"

    @JvmStatic
    fun findClass(context: Context, className: String): Class<*>? =
        runCatching { context.classLoader.loadClass(className) }.getOrNull()

    @JvmStatic
    fun findMethod(cls: Class<*>, methodName: String): Method? = cls.methods.firstOrNull { it.name == methodName }

    @JvmStatic
    fun invokeMethod(context: Context, className: String, methodName: String, target: Any?, args: Array<Any?>): Any? {
        val cls = findClass(context, className) ?: return null
        val method = findMethod(cls, methodName) ?: return null
        return runCatching { method.invoke(target?.let { cls.cast(it) }, *args) }.getOrNull()
    }

    /** The purchase data the service lists for the app's in-app products. */
    @JvmStatic
    fun queryPurchases(context: Context, service: Any?): ArrayList<String> {
        if (service == null) return ArrayList()
        val bundle = invokeMethod(context, SERVICE, "getPurchases", service, arrayOf(3, context.packageName, "inapp", null)) as? Bundle
        return bundle?.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: ArrayList()
    }

    @JvmStatic
    fun queryPurchaseHistory(context: Context, service: Any?): ArrayList<String> {
        if (service == null) return ArrayList()
        val bundle = invokeMethod(context, SERVICE, "getPurchaseHistory", service, arrayOf(6, context.packageName, "inapp", null, Bundle())) as? Bundle
        return bundle?.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: ArrayList()
    }

    /** The purchases of the last 20 minutes. */
    @JvmStatic
    fun filterPurchaseHistory(purchases: ArrayList<String>): ArrayList<String> {
        val nowSec = System.currentTimeMillis() / 1000
        return purchases.filterTo(ArrayList()) {
            runCatching { nowSec - JSONObject(it).getLong("purchaseTime") / 1000 <= 1200 }.getOrDefault(false)
        }
    }
}
