/*
 * Names the two unit systems, metric and imperial.
 */
package app.units

enum class UnitSystem {
    METRIC,
    IMPERIAL
}
