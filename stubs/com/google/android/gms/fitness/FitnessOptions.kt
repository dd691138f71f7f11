// Stand-in for Google Fit's sign-in options: the data types and access asked for.
package com.google.android.gms.fitness

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(override val grantedNames: Set<String>) : GoogleSignInOptionsExtension {
    class Builder internal constructor() {
        private val names = LinkedHashSet<String>()
        /**
         * Keeps any access value, whereas Google Fit rejects all but ACCESS_READ and ACCESS_WRITE.
         */
        fun addDataType(dataType: DataType, access: Int): Builder = apply { names.add("${dataType.name}:$access") }
        fun build(): FitnessOptions = FitnessOptions(names.toSet())
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
