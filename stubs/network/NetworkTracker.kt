// Stand-in for Volley's Response listeners under a renamed name: ErrorListener gets the failure, SuccessListener the response.
package network

class NetworkTracker private constructor() {
    interface ErrorListener {
        fun onError(result: TrackResult)
    }

    interface SuccessListener {
        fun onResponse(response: Any?)
    }
}
