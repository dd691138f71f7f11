// Stand-in for AppCompat's ActivityRecreator lookups under a renamed name: ActivityThread's performStopActivity with and without a reason, null where the platform lacks it.
package app.compat

import android.os.IBinder
import java.lang.reflect.Method

object ActivityStopReflection {
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    private fun find(vararg parameters: Class<*>): Method? = runCatching {
        activityThread?.getDeclaredMethod("performStopActivity", *parameters)?.apply { isAccessible = true }
    }.getOrNull()

    @JvmField
    val stopActivityWithReason: Method? =
        find(IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    @JvmField
    val stopActivity: Method? = find(IBinder::class.java, Boolean::class.javaPrimitiveType!!)
}
