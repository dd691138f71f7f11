/*
 * Passes the throwable's message, prefixed with an updateUserTimeZone label, to nq.a_2.b.
 */
package app.dashboard

object TimeZoneUpdateErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable): Unit {
        nq.a_2.b(" updateUserTimeZone: Error: " + throwable.message)
        return Unit
    }
}
