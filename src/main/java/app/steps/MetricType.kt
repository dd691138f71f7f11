package app.steps

/**
 * The kinds of record; the lowercased name is the record type the server takes.
 */
enum class MetricType {
    STEPS,
    FLOORS,
    WATER
}
