/*
 * Sets the c property of the given d_2 to true.
 */
package app.animation

import ep.d_2

object JsonSettings : Function1<d_2, Unit> {
    override fun invoke(builder: d_2) {
        with(builder) {
            c = true
        }
    }
}
