// Stand-in for a Runnable-like action under a renamed name.
package functions

interface Operation : Runnable
