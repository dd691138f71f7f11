package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem

/**
 * Hands the Fitbit floors records of the last days to the sync Single's emitter.
 */
internal class FitbitStepsSyncRecordConsumer(
    listener: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>>
) : StepsSyncRecordConsumer(listener, "floors")
