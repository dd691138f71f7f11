/*
 * Marks whether an update came from local data or the network.
 */
package data.sources

internal enum class UpdateSource { Local, Network }
