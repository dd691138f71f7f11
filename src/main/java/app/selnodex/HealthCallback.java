/*
 * Serves as both a result callback and an RxJava single source, and target is cast differently in
 * each. onResult expects an Integer, while subscribe expects a MainActivity for action 1 and a
 * DashboardPresenter otherwise. onResult only logs whether the update succeeded. subscribe wraps
 * the emitter in a forwarder or a logger and starts either a hydration read over eight days or a
 * floor-data read, both carrying index.
 */
package app.selnodex;

import com.selnodex.errors.SelnodexError;
import com.selnodex.utils.ErrorCallback;

import app.callbacks2.FitbitApiClient;
import app.callbacks2.FitnessActivity;
import app.dashboard.DashboardPresenter;
import app.dashboard.FloorSyncLogger;
import app.dashboard.GoogleFitWaterForwarder;
import app.dashboard.ReadFloorDataCoroutine;

import com.pelmevio.screens.main.MainActivity;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import nq.Logger;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class HealthCallback implements ErrorCallback, SingleOnSubscribe {
    public final int actionId;
    public final Object target;
    public final int index;

    public HealthCallback(int index, int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
        this.index = index;
    }

    @Override // com.selnodex.utils.ErrorCallback
    public final void onResult(SelnodexError selnodexError) {
        Integer num = (Integer) this.target;
        if (selnodexError == null) {
            // The log shows the number and its last decimal digit, so 47 is logged as 47 7,
            // followed by the stored index.
            Logger.log("SELNODEX_UPDATE_GROUP SUCCESSFUL " + num + " " + (num.intValue() % 10) + " groupStart: " + this.index);
            return;
        }
        Logger.log("SELNODEX_UPDATE_GROUP UNSUCCESSFUL " + selnodexError);
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter healthConnectSyncCallback) {
        int actionId = this.actionId;
        int index = this.index;
        Object target = this.target;
        switch (actionId) {
            case 1:
                FitnessActivity mainActivity = (MainActivity) target;
                GoogleFitWaterForwarder googleFitWaterForwarder = new GoogleFitWaterForwarder(healthConnectSyncCallback);
                Calendar instance = Calendar.getInstance();
                instance.setTime(new Date());
                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 6 is DAY_OF_YEAR,
                // so the end time is midnight at the start of tomorrow.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.add(6, 1);
                long timeInMillis = instance.getTimeInMillis();
                // Fields 4 and 5 are WEEK_OF_MONTH and DAY_OF_MONTH. From the start of day D+1
                // this steps back seven days and then one more, to the start of day D-7, giving
                // eight one-day buckets that end with today.
                instance.add(4, -1);
                instance.add(5, -1);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                long timeInMillis2 = instance.getTimeInMillis();
                Logger.withTag("DateLogger").log("date is " + new Date(timeInMillis2) + " - " + new Date(timeInMillis));
                DataSource build = new DataSource.Builder().setDataType(DataType.TYPE_HYDRATION).setType(1).setStreamName("hydrationSource").setAppPackageName("com.google.android.gms").build();
                // Hydration is aggregated from the built source and bucketed per day across that
                // range.
                DataReadRequest build2 = new DataReadRequest.Builder().aggregate(build, DataType.AGGREGATE_HYDRATION).bucketByTime(1, TimeUnit.DAYS).setTimeRange(timeInMillis2, timeInMillis, TimeUnit.MILLISECONDS).build();
                DataType dataType = DataType.TYPE_HYDRATION;
                // The request goes to readFitnessRecords together with the same index and
                // TYPE_HYDRATION, with the forwarder wrapped in a FitbitApiClient.
                mainActivity.readFitnessRecords(build2, index, dataType, new FitbitApiClient(googleFitWaterForwarder));
                return;
            default:
                DashboardPresenter dashboardPresenter = (DashboardPresenter) target;
                FloorSyncLogger floorSyncLogger = new FloorSyncLogger(healthConnectSyncCallback);
                // The floor read is handed to go.x_2.C as a ReadFloorDataCoroutine built with the
                // presenter, the index and the logger, together with a new scope on
                // Dispatchers.getIO().
                go.x_2.C(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new ReadFloorDataCoroutine(dashboardPresenter, index, floorSyncLogger, null), 3);
                return;
        }
    }
}
