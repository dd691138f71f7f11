/*
 * Supplies an empty Android parameters block for the invite dynamic link, keeping every default.
 */
package app.settings

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidLinkParams : Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {}
}
