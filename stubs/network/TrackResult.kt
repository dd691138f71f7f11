// Stand-in for Volley's VolleyError under a renamed name: error is the server's response, if any.
package network

open class TrackResult(@JvmField val error: TrackError?) : Exception()
