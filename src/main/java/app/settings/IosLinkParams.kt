/*
 * Fills the iOS parameters of the invite dynamic link with fixed App Store id and iPad bundle id
 * values.
 */
package app.settings

import com.google.firebase.dynamiclinks.DynamicLink

object IosLinkParams : Function1<DynamicLink.IosParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.IosParameters.Builder) {
        builder.appStoreId = "YOUR_APP_STORE_ID"
        builder.ipadBundleId = "YOUR_IPAD_BUNDLE_ID"
    }
}
