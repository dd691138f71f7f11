// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name.
package go

import kotlin.jvm.internal.Intrinsics as Real

object k_2 {
    /** checkNotNull */
    @JvmStatic
    fun e(value: Any?) = Real.checkNotNull(value)

    /** checkNotNullExpressionValue */
    @JvmStatic
    fun g(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    /** checkNotNullParameter */
    @JvmStatic
    fun h(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    /** throwUninitializedPropertyAccessException */
    @JvmStatic
    fun o(propertyName: String) = Real.throwUninitializedPropertyAccessException(propertyName)
}
