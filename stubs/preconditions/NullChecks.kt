// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a renamed name.
package preconditions

import kotlin.jvm.internal.Intrinsics as Real

object NullChecks {
    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = Real.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun throwUninitialized(propertyName: String) = Real.throwUninitializedPropertyAccessException(propertyName)
}
