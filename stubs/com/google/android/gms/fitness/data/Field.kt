// Stand-in for Google Fit's data fields.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String, val isFloat: Boolean) {
    override fun toString(): String = name

    companion object {
        @JvmField val FIELD_STEPS = Field("steps", false)
        @JvmField val FIELD_CALORIES = Field("calories", true)
        @JvmField val FIELD_VOLUME = Field("volume", true)
    }
}
