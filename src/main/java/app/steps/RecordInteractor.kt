/*
 * Holds the authorized API service that the presenter and the comment upload call.
 */
package app.steps

import app.remote.api.ApiService

class RecordInteractor(
    val authorizedService: ApiService,
) : android.support.v4.media.a_2()
