package app.fitbit

/**
 * Hands the error of the steps request to the result callback.
 */
internal class StepsErrorHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
