package com.pelmevio.screens.group.details

import linkparams.AndroidParametersBuilder

/**
 * Holds no state, so one shared instance can configure every link.
 */
object AndroidParamsConfigurer : (AndroidParametersBuilder) -> Unit {
    // Android parameters are left at their defaults.
    override fun invoke(params: AndroidParametersBuilder) {}
}
