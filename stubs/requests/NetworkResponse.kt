// Stand-in for a network response of the stories SDK under a renamed name: its status and body.
package requests

class NetworkResponse(@JvmField val statusCode: Int, @JvmField val body: String?)
