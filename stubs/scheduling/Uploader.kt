// Stand-in for Firebase transport-runtime's Uploader under a renamed name: the event store it uploads from.
package scheduling

class Uploader(@JvmField val eventStore: storage.EventStore)
