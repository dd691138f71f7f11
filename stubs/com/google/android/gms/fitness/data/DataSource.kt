// Stand-in for Google Fit's data source: the data type a read aggregates from.
package com.google.android.gms.fitness.data

class DataSource private constructor(val dataType: DataType, val streamName: String, val appPackageName: String?) {
    class Builder {
        private var dataType: DataType? = null
        private var streamName = ""
        private var appPackageName: String? = null

        fun setDataType(dataType: DataType): Builder = apply { this.dataType = dataType }
        /**
         * Ignored here, and build needs no type, unlike Google Fit, which requires it.
         */
        fun setType(type: Int): Builder = this
        fun setStreamName(streamName: String): Builder = apply { this.streamName = streamName }
        fun setAppPackageName(packageName: String): Builder = apply { appPackageName = packageName }
        fun build(): DataSource = DataSource(requireNotNull(dataType) { "Must set data type" }, streamName, appPackageName)
    }
}
