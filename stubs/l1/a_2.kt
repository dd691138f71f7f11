// Stand-in for Health Connect's HealthPermission under its obfuscated name: a(recordType) is the read permission of a record type.
package l1

import kotlin.reflect.KClass

class a_2 private constructor() {
    companion object a_3 {
        private val recordNames: Map<KClass<out n1.Record>, String> = mapOf(
            n1.s0_2::class to "STEPS",
            n1.w_2::class to "FLOORS_CLIMBED",
            n1.t0_2::class to "TOTAL_CALORIES_BURNED",
            n1.w0_2::class to "WEIGHT",
        )

        fun a(recordType: KClass<out n1.Record>): String {
            val name = recordNames[recordType]
                ?: throw IllegalArgumentException("Given recordType is not valid : ${recordType.simpleName}")
            return "android.permission.health.READ_$name"
        }
    }
}
