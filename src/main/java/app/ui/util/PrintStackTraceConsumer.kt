package app.ui.util

/** Error consumer that prints the exception stack trace */
val PrintStackTraceConsumer: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }
