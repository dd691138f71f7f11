package app.callback

/**
 * Receives the value a picker dialog returns.
 */
interface ResultCallback<T> {
    fun onResult(value: T)
}
