/*
 * Stateless function that writes a single integer entry, zero, into the bundle of a
 * navigation-info parameters builder.
 */
package com.pelmevio.screens.group.details

import linkparams.NavigationInfoParametersBuilder

object NavigationInfoConfigurer : (NavigationInfoParametersBuilder) -> Unit {
    override fun invoke(params: NavigationInfoParametersBuilder) {
        with(params) {
            this.bundle.putInt("efr", 0)
        }
    }
}
