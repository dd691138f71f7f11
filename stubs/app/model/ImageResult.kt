// Stand-in for Kotlin's Pair under a renamed name: two values read as the fields first and second.
package app.model

class ImageResult<A, B>(@JvmField val first: A, @JvmField val second: B)
