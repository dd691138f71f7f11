// Stand-in for Firebase transport-runtime's SynchronizationException under its obfuscated name.
package vf

class a_2(message: String, cause: Throwable?) : RuntimeException(message, cause)
