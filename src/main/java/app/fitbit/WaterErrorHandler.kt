package app.fitbit

/**
 * Hands the error of the water request to the result callback.
 */
internal class WaterErrorHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
