/*
 * The two states of a buy button: ready, or busy loading.
 */
package app.product.ui

internal enum class ButtonState { Default, Loading }
