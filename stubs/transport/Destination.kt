// Stand-in for Firebase transport-runtime's TransportContext under a renamed name: where a batch is sent.
package transport

class Destination(@JvmField val backendName: String)
