// Stand-in for kotlinx.coroutines' AndroidDispatcherFactory under its obfuscated name: the main dispatcher on the main looper.
@file:OptIn(InternalCoroutinesApi::class)

package ro

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

class a_2 : MainDispatcherFactory {
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    /**
     * kotlinx.coroutines posts Main through an asynchronous handler, but this stub uses a plain
     * Handler.
     */
    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        Handler(Looper.getMainLooper()).asCoroutineDispatcher("Main")

    override fun hintOnError(): String = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"
}
