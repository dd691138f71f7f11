package app.steps

import api.RecordService

/**
 * Holds the authorized record service that the presenter uses for uploads.
 */
class RecordInteractor(
    val authorizedService: RecordService,
) : android.support.v4.media.a_2()
