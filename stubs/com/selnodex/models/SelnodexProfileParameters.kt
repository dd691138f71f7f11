// Stand-in for the subscriptions SDK's profile update parameters and their builder.
package com.selnodex.models

class SelnodexProfileParameters private constructor(
    val email: String?,
    val customAttributes: Map<String, Any>,
    val analyticsDisabled: Boolean?,
) {
    class Builder {
        private var email: String? = null
        private val customAttributes = LinkedHashMap<String, Any>()
        private var analyticsDisabled: Boolean? = null

        fun withEmail(email: String?): Builder = apply { this.email = email }

        fun withCustomAttribute(key: String, value: String): Builder = apply { customAttributes[key] = value }

        fun withCustomAttribute(key: String, value: Double): Builder = apply { customAttributes[key] = value }

        fun withExternalAnalyticsDisabled(disabled: Boolean): Builder = apply { analyticsDisabled = disabled }

        fun build(): SelnodexProfileParameters = SelnodexProfileParameters(email, customAttributes.toMap(), analyticsDisabled)
    }
}
