// Stand-in for Google Fit's data types; an aggregate type reads the samples of its source type.
package com.google.android.gms.fitness.data

/**
 * No equals here: AGGREGATE_ constants differ from their TYPE_ twins, unlike Google Fit, which
 * compares name and fields.
 */
class DataType private constructor(val name: String, val field: Field, internal val source: String) {
    override fun toString(): String = "DataType{$name[${field.name}]}"

    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", Field.FIELD_STEPS, "com.google.step_count.delta")
        @JvmField val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", Field.FIELD_STEPS, "com.google.step_count.delta")
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", Field.FIELD_CALORIES, "com.google.calories.expended")
        @JvmField val AGGREGATE_CALORIES_EXPENDED = DataType("com.google.calories.expended", Field.FIELD_CALORIES, "com.google.calories.expended")
        @JvmField val TYPE_HYDRATION = DataType("com.google.hydration", Field.FIELD_VOLUME, "com.google.hydration")
        @JvmField val AGGREGATE_HYDRATION = DataType("com.google.hydration", Field.FIELD_VOLUME, "com.google.hydration")
    }
}
