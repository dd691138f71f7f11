// Stand-in for Firebase transport-runtime's WorkInitializer under a renamed name: the event store it cleans up.
package upload

class UploadWorker(@JvmField val eventStore: storage.EventStore)
