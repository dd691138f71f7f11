/*
 * Single body that fetches the last seven days of Fitbit floors (type 0) or steps (any other type)
 * and routes the outcome toward the subscriber's emitter. The emitter is wrapped in a record
 * consumer, which is handed to a result callback built from the sync service and the day count.
 * The fetch's success and error side effects feed that callback. The fetch's subscription is added
 * to the repository's disposables rather than tied to this Single's emitter.
 */
package app.dashboard;

import android.util.Log;

import app.callbacks2.LambdaConsumerAlt;
import app.errors.LambdaAdapter;
import app.fitbit.ActivitiesRepository;
import app.fitbit.FitbitSyncService;
import app.fitbit.FloorsErrorHandler;
import app.fitbit.FloorsResultCallback;
import app.fitbit.FloorsSuccessHandler;
import app.fitbit.StepsErrorHandler;
import app.fitbit.StepsResultCallback;
import app.fitbit.StepsSuccessHandler;
import fitbit.FitbitDataService;

import java.util.Objects;

public final class FitbitStepsSyncEmitter implements io.reactivex.SingleOnSubscribe {
    public final int type;
    public final int days;

    /**
     * Arguments are (days, type), the reverse of the field order. For example, new
     * FitbitStepsSyncEmitter(7, 0) requests floors with a day count of 7.
     */
    public FitbitStepsSyncEmitter(int i, int i2) {
        this.type = i2;
        this.days = i;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // The day count goes only to the result callback. The date range fetched below is always
        // seven days before now up to now, whatever days holds.
        int i = this.days;
        switch (this.type) {
            case 0: {
                FitbitSyncService fitbitSyncService = FitbitSyncService.instance;
                // A missing sync service throws from subscribe() instead of reaching the emitter as an
                // error.
                if (fitbitSyncService == null) {
                    throw new IllegalStateException("Fitbit not initialized");
                }
                // Floors results go through FitbitStepsSyncRecordConsumer, and the steps branch
                // uses StepsSyncRecordConsumer; each wraps this subscription's emitter.
                final FitbitStepsSyncRecordConsumer fitbitStepsSyncRecordConsumer = new FitbitStepsSyncRecordConsumer(emitter);
                final FloorsResultCallback floorsResultCallback = new FloorsResultCallback(fitbitSyncService, i, fitbitStepsSyncRecordConsumer);

                ActivitiesRepository activitiesRepository = fitbitSyncService.apiClient;
                Objects.requireNonNull(activitiesRepository);

                // Without a stored token no request is made, and the outcome is left to the
                // callback's error path, called with a null throwable.
                if (activitiesRepository.getTokenStore().getToken() != null) {
                    // 604800000 ms is seven days
                    gn.m_2 source = hm.w_2.m0(((FitbitDataService) activitiesRepository.dataService.getValue()).getFloors(ActivitiesRepository.formatDate(System.currentTimeMillis() - 604800000), ActivitiesRepository.formatDate(System.currentTimeMillis())));
                    sm.b_2 scheduler = sm.a_2.a();
                    io.reactivex.Single scheduledSource = source.observeOn(scheduler);
                    FloorsSuccessHandler floorsSuccessHandler = new FloorsSuccessHandler(floorsResultCallback);
                    LambdaConsumerAlt successConsumer = new LambdaConsumerAlt(3, floorsSuccessHandler);
                    io.reactivex.Single nextSource = scheduledSource.doOnSuccess(successConsumer);
                    FloorsErrorHandler floorsErrorHandler = new FloorsErrorHandler(floorsResultCallback);
                    LambdaAdapter errorConsumer = new LambdaAdapter(3, floorsErrorHandler);
                    // subscribe() takes no consumers here, so the doOnSuccess and doOnError side
                    // effects are what deliver the result. The returned disposable is the only
                    // handle kept.
                    io.reactivex.disposables.Disposable disposable = nextSource.doOnError(errorConsumer).subscribe();
                    activitiesRepository.disposables.add(disposable);
                } else {
                    floorsResultCallback.onError(null);
                }
                return;
            }
            default: {
                FitbitSyncService fitbitSyncService = FitbitSyncService.instance;
                if (fitbitSyncService == null) {
                    throw new IllegalStateException("Fitbit not initialized");
                }
                final StepsSyncRecordConsumer stepsSyncRecordConsumer = new StepsSyncRecordConsumer(emitter);
                final StepsResultCallback stepsResultCallback = new StepsResultCallback(fitbitSyncService, i, stepsSyncRecordConsumer);

                ActivitiesRepository activitiesRepository = fitbitSyncService.apiClient;
                Objects.requireNonNull(activitiesRepository);
                // The token is read once for this log line and again for the branch decision
                // below.
                Log.e("HistorySync", "getLastSevenDaysStepsData:The last seven days Step Data " + (activitiesRepository.getTokenStore().getToken() != null) + " ");
                if (activitiesRepository.getTokenStore().getToken() != null) {
                    // 604800000 ms is seven days
                    gn.m_2 source = hm.w_2.m0(((FitbitDataService) activitiesRepository.dataService.getValue()).getSteps(ActivitiesRepository.formatDate(System.currentTimeMillis() - 604800000), ActivitiesRepository.formatDate(System.currentTimeMillis())));
                    sm.b_2 scheduler = sm.a_2.a();
                    io.reactivex.Single scheduledSource = source.observeOn(scheduler);
                    StepsSuccessHandler stepsSuccessHandler = new StepsSuccessHandler(stepsResultCallback);
                    LambdaConsumerAlt successConsumer = new LambdaConsumerAlt(4, stepsSuccessHandler);
                    io.reactivex.Single nextSource = scheduledSource.doOnSuccess(successConsumer);
                    StepsErrorHandler stepsErrorHandler = new StepsErrorHandler(stepsResultCallback);
                    LambdaAdapter errorConsumer = new LambdaAdapter(4, stepsErrorHandler);
                    io.reactivex.disposables.Disposable disposable = nextSource.doOnError(errorConsumer).subscribe();
                    activitiesRepository.disposables.add(disposable);
                } else {
                    Log.e("HistorySync", "getLastSevenDaysStepsData: on below  error is called + " + activitiesRepository + "} ");
                    // Same no-token path as the floors branch: a null throwable goes to the steps
                    // callback's error handler, and no request is made.
                    stepsResultCallback.onError(null);
                }
                return;
            }
        }
    }
}
