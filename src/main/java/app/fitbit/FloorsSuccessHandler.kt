package app.fitbit

/**
 * Hands the floors response to the result callback.
 */
internal class FloorsSuccessHandler(
    private val callback: ActivitiesRepository.ActivitiesCallback
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        callback.onSuccess(data)
    }
}
