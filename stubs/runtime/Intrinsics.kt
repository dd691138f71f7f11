// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a renamed package: the null checks decompiled Java calls.
package runtime

import kotlin.jvm.internal.Intrinsics as Real

object Intrinsics {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNull(value: Any?) = Real.checkNotNull(value)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) = Real.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Real.areEqual(first, second)

    @JvmStatic
    fun throwUninitializedPropertyAccessException(propertyName: String) =
        Real.throwUninitializedPropertyAccessException(propertyName)
}
