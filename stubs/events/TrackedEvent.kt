// Stand-in for the stories SDK's tracked event under a renamed name: its name.
package events

class TrackedEvent(@JvmField val name: String)
