// Stand-in for a network request of the stories SDK under a renamed name: its URL.
package requests

class NetworkRequest(@JvmField val url: String)
