// Stand-in for Firebase transport-runtime's TransportContext under a renamed name: the backend and priority events are sent with.
package transport

class SendTarget(@JvmField val backendName: String, @JvmField val priority: Int)
