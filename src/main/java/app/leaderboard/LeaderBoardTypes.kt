package app.leaderboard

/**
 * The metric a group's leaderboard ranks its members by.
 */
enum class LeaderBoardTypes {
    WEIGHT_CHALLENGE,
    STEPS_CHALLENGE
}
