// Stand-in for a Runnable-like callback under a renamed name.
package actions

interface ActionCallback : Runnable
