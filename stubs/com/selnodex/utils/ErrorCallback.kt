// Stand-in for the subscriptions SDK's completion callback: a null error means success.
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

fun interface ErrorCallback {
    fun onResult(error: SelnodexError?)
}
