package app.fitbit

/**
 * Hands the error of the floors request to the result callback.
 */
internal class FloorsErrorHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
