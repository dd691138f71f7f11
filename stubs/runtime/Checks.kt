// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a renamed name.
package runtime

import kotlin.jvm.internal.Intrinsics as Real

object Checks {
    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkValue(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun concat(first: String?, second: Any?): String = Real.stringPlus(first, second)
}
