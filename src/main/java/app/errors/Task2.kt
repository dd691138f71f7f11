/*
 * Single-method contract for work run without arguments or a result.
 */
package app.errors

interface Task2 {
    fun execute()
}
