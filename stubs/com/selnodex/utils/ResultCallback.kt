// Stand-in for the subscriptions SDK's result callback: receives one SelnodexResult.
package com.selnodex.utils

fun interface ResultCallback<in T> {
    fun onResult(result: T)
}
