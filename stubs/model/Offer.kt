// Stand-in for Firebase In-App Messaging's campaign offer under a renamed name: its type and its primary and secondary periods.
package model

class Offer(private val type: Int, private val primaryPeriod: Period, private val secondaryPeriod: Period) {
    class Period(private val start: Long, private val end: Long) {
        fun getStart(): Long = start

        fun getEnd(): Long = end
    }

    fun getType(): Int = type

    fun getPrimaryPeriod(): Period = primaryPeriod

    fun getSecondaryPeriod(): Period = secondaryPeriod
}
