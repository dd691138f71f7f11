/*
 * Holds four integer indexes, each defaulting to 0 and tagged with a b_2 key; Serializable lets
 * the set travel as one object.
 */
package data.messages

import ik.b_2
import java.io.Serializable

data class MessageIndexes(
    @b_2("loserMM")
    val loserMessageIndex: Int = 0,

    @b_2("winnerMM")
    val winnerMessageIndex: Int = 0,

    @b_2("dailyTips")
    val dailyTipIndex: Int  = 0,

    @b_2("genericMM")
    val motivationalMessageIndex: Int = 0,

) : Serializable
