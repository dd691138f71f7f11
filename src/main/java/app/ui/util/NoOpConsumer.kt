package app.ui.util

/** No-op consumer */
val NoOpConsumer: (Any?) -> Unit = { }
