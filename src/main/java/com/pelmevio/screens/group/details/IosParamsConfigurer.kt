/*
 * Acts as a stateless function that writes two fixed string entries into an iOS parameters
 * builder's bundle.
 */
package com.pelmevio.screens.group.details

import linkparams.IosParametersBuilder

object IosParamsConfigurer : (IosParametersBuilder) -> Unit {
    override fun invoke(params: IosParametersBuilder) {
        with(params) {
            this.bundle.putString("isi", "YOUR_APP_STORE_ID")
            this.bundle.putString("ipbi", "com.example.iosapp")
        }
    }
}
