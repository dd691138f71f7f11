// Stand-in for Volley's NetworkResponse under a renamed name: code is the HTTP status.
package network

class TrackError(@JvmField val code: Int)
