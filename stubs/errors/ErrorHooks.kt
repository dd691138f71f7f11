// Stand-in for RxJava 2's RxJavaPlugins under a renamed name: errorHandler is its global error handler.
package errors

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

object ErrorHooks {
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
