// Stand-in for kotlinx coroutines' Dispatchers under a renamed name: Default is the default dispatcher.
package fitsync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Schedulers private constructor(val dispatcher: CoroutineDispatcher) {
    companion object {
        val Default = Schedulers(Dispatchers.Default)
    }
}
