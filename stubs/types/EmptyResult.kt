// Stand-in for Kotlin's Unit under a renamed name: the value a callable returns when it has none.
package types

object EmptyResult
