/*
 * Bundles step, floor, weight and calorie values as plain numbers, without ids or times.
 */
package healthconnect

data class HealthConnectResponse(
    val stepsData: Long,
    val floorsData: Double,
    val weightData: Double,
    val caloriesData: Double
)
