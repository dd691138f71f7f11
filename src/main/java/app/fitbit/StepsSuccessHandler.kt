package app.fitbit

/**
 * Hands the steps response to the result callback.
 */
internal class StepsSuccessHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        callback.onSuccess(data)
    }
}
