package app.fitbit

/**
 * Fitbit OAuth scopes; the lowercased name is the scope string.
 */
enum class DataCategory {
    ACTIVITY,
    NUTRITION
}
