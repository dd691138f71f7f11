package app.fitbit

/**
 * Hands the water response to the result callback.
 */
internal class WaterSuccessHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        callback.onSuccess(data)
    }
}
