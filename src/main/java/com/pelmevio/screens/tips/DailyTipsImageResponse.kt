/*
 * Pairs two daily tip images, in the order image_1 then image_2.
 */
package com.pelmevio.screens.tips

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DailyTipsImageResponse (

	val image_1 : DailyTipsImage,
	val image_2 : DailyTipsImage
): Serializable
