// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its renamed name, with both the named and the obfuscated checks.
package go

import kotlin.jvm.internal.Intrinsics as Real

object Intrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Real.areEqual(first, second)

    /** areEqual */
    @JvmStatic
    fun c(first: Any?, second: Any?): Boolean = Real.areEqual(first, second)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    /** checkNotNullParameter */
    @JvmStatic
    fun h(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    /** checkNotNullParameter */
    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    /** checkNotNullExpressionValue */
    @JvmStatic
    fun g(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    /** checkNotNullExpressionValue */
    @JvmStatic
    fun checkResult(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    /** checkNotNull */
    @JvmStatic
    fun e(value: Any?) = Real.checkNotNull(value)

    @JvmStatic
    fun throwUninitializedPropertyAccessException(propertyName: String) = Real.throwUninitializedPropertyAccessException(propertyName)
}
