/*
 * A mutable box. Callers here lock the holder itself when swapping its value.
 */
package data.managers.processing

internal class DataHolder<T>(var value: T) {
    fun get(): T = value
}
