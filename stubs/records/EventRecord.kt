// Stand-in for Firebase transport's persisted event under a renamed name.
package records

class EventRecord(@JvmField val id: Long, @JvmField val payload: ByteArray?)
