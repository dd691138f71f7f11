package app.ui.util

/** Callback that does nothing */
val NoOpCallback: (Any?) -> Unit = { }
