/*
 * Holds server-driven flags that switch email confirmation and the walkthrough option on or off.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import json.JsonName

@Keep
data class AppConfiguration(
    @JsonName("enableEmailConfirmation") val enableEmailConfirmation: Boolean,
    @JsonName("enableWalkthroughOption") val enableWalkthroughOption: Boolean,
)
