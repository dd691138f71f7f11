package data.managers.network

/**
 * The stories server is not reachable from this build, so every request ends in onFailure.
 */
internal class NetworkQueue(
    private val onResult: (NetworkResult) -> Unit,
    private val onFailure: (String) -> Unit
) {
    fun add(request: DataRequest) {
        onFailure("No stories server for ${request.type}")
    }
}
