/*
 * The two cart loading states. SelectedStateProperty starts at Default.
 */
package app.peltedor.cart

internal enum class LoadState { Default, Loading }
