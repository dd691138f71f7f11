/*
 * Holds one image link and can be passed as a Serializable extra.
 */
package com.pelmevio.screens.tips

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DailyTipsImage (

	val link : String

): Serializable
