/*
 * Function object that, when invoked, passes the held BackgroundSync to go.x_2.E and returns the
 * result.
 */
package com.pelmevio.syncUserData.service

internal class ServiceInitializer(private val service: BackgroundSync) : () -> Any? {
    override fun invoke(): Any? = go.x_2.E(service)
}
