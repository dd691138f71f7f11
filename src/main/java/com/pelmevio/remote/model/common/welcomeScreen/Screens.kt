/*
 * Wraps the list of welcome screens given for one language.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep

@Keep
data class Screens(
    val screens: List<Screen>
)
