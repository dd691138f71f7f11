/*
 * Holds integer counts of floors, water and steps; only steps can be changed after construction.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2
import java.io.Serializable

@Keep
data class Records(
    @b_2("floors") val floors: Int,
    @b_2("water") val water: Int,
    @b_2("steps") var steps: Int
) : Serializable
