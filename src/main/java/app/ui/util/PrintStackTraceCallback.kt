package app.ui.util

/** Default error callback that prints the exception */
val PrintStackTraceCallback: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }
