// Stand-in for Firebase Dynamic Links' link: the long link built from its parts as query parameters.
package com.google.firebase.dynamiclinks

import android.net.Uri
import android.os.Bundle

class DynamicLink internal constructor(val uri: Uri) {

    class AndroidParameters internal constructor(internal val params: Map<String, String>) {
        class Builder(private val packageName: String) {
            var minimumVersion: Int = 0
            var fallbackUrl: Uri? = null
            val bundle = Bundle()
            fun build(): AndroidParameters = AndroidParameters(
                linkedMapOf("apn" to packageName).apply {
                    if (minimumVersion > 0) put("amv", minimumVersion.toString())
                    fallbackUrl?.let { put("afl", it.toString()) }
                    putAll(bundle.params())
                },
            )
        }
    }

    class IosParameters internal constructor(internal val params: Map<String, String>) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null
            var ipadBundleId: String? = null
            val bundle = Bundle()
            fun build(): IosParameters = IosParameters(
                linkedMapOf("ibi" to bundleId).apply {
                    appStoreId?.let { put("isi", it) }
                    ipadBundleId?.let { put("ipbi", it) }
                    putAll(bundle.params())
                },
            )
        }
    }

    class NavigationInfoParameters internal constructor(internal val params: Map<String, String>) {
        class Builder {
            var forcedRedirectEnabled: Boolean = false
            val bundle = Bundle()
            fun build(): NavigationInfoParameters =
                NavigationInfoParameters((if (forcedRedirectEnabled) mapOf("efr" to "1") else emptyMap()) + bundle.params())
        }
    }

    class SocialMetaTagParameters internal constructor(internal val params: Map<String, String>) {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
            val bundle = Bundle()
            fun build(): SocialMetaTagParameters = SocialMetaTagParameters(
                linkedMapOf<String, String>().apply {
                    title?.let { put("st", it) }
                    description?.let { put("sd", it) }
                    imageUrl?.let { put("si", it.toString()) }
                    putAll(bundle.params())
                },
            )
        }
    }

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        var longLink: Uri? = null
        private val params = LinkedHashMap<String, String>()

        /** Stands for a builder call the code makes under its obfuscated name; it sets nothing. */
        fun a(): Builder = this

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { params.putAll(parameters.params) }
        fun setIosParameters(parameters: IosParameters): Builder = apply { params.putAll(parameters.params) }
        fun setNavigationInfoParameters(parameters: NavigationInfoParameters): Builder = apply { params.putAll(parameters.params) }
        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters): Builder = apply { params.putAll(parameters.params) }

        /** The long link: the domain prefix (or the link's own origin) with the link and every parameter. */
        fun buildDynamicLink(): DynamicLink {
            val deepLink = requireNotNull(link) { "Link must be set" }
            val prefix = domainUriPrefix ?: "${deepLink.scheme}://${deepLink.authority}"
            val builder = Uri.parse(prefix).buildUpon().appendQueryParameter("link", deepLink.toString())
            params.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
            return DynamicLink(builder.build())
        }

        internal fun shortLinkUri(): Uri = longLink ?: buildDynamicLink().uri
    }
}

/** A parameter builder's bundle (the values it was given under the link's query keys) as query parameters. */
@Suppress("DEPRECATION")
internal fun Bundle.params(): Map<String, String> = keySet().associateWith { get(it).toString() }

/** Stand-in for the short link result; with no link service the short link is the long link. */
class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?)
