package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem

/**
 * Hands the Fitbit floors records of the last days to the sync Single's emitter.
 */
internal class FitbitStepsSyncRecordConsumer(
    listener: gn.a_2.a_3<Pair<List<RecordRequestItem>, String>>
) : StepsSyncRecordConsumer(listener, "floors")
