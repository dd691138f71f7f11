/*
 * Turns on forced redirect in the navigation info block of the invite dynamic link built by
 * MoreSettingsFragment.
 */
package app.settings

import com.google.firebase.dynamiclinks.DynamicLink

object NavigationLinkParams : Function1<DynamicLink.NavigationInfoParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.NavigationInfoParameters.Builder) {
        builder.forcedRedirectEnabled = true
    }

}
