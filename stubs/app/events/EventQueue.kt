// Stand-in for a queued runnable callback under a renamed name.
package app.events

class EventQueue private constructor() {
    interface Callback : Runnable
}
