// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a renamed name.
package support

import kotlin.jvm.internal.Intrinsics as Real

object Checks {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)
}
