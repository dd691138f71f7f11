/*
 * Implements BackgroundSync.StatusReporter by passing each error, prefixed with a worker label, to
 * nq.a_2.a.
 */
package com.pelmevio.syncUserData.service

class BackgroundSyncErrorListener : BackgroundSync.StatusReporter {
    override fun report(error: String) {
        nq.a_2.a("BackgroundAutoSyncWorker: error $error")
    }
}
