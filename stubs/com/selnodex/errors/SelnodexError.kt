// Stand-in for the subscriptions SDK's error.
package com.selnodex.errors

class SelnodexError(message: String) : Exception(message) {
    override fun toString(): String = "SelnodexError(message=$message)"
}
