package app.formatting

/**
 * Names the members tab's mode: 1 is the weight leaderboard, 2 the steps leaderboard; any other
 * mode has no name.
 */
object MembersModeFormatter {
    fun format(mode: Int): String = when (mode) {
        1 -> "Weight"
        2 -> "Steps"
        else -> ""
    }
}
