/*
 * Tells whether a response came from local storage or the network.
 */
package data.managers.network

internal enum class DataSource { Local, Network }
