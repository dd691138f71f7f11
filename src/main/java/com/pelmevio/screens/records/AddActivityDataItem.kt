/*
 * Pairs an activity label with an Int value; @Keep preserves the class through code shrinking.
 */
package com.pelmevio.screens.records

import androidx.annotation.Keep

@Keep
data class AddActivityDataItem(val Activity: String, val EquivSteps: Int)
