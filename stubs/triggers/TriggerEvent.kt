// Stand-in for Firebase In-App Messaging's trigger event under a renamed name: the event name.
package triggers

class TriggerEvent(@JvmField val name: String)
