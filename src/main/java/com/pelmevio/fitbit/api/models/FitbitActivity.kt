/*
 * Holds the step count of a single activity as an Int.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitActivity(@field:b_2("steps") val steps: Int)
