/*
 * Serves as both a content listener and a result callback, and first and second are cast
 * differently in each. execute expects an UploadRunner and a SendTarget, while onResult expects a
 * Function1 and an Integer. execute schedules the send target at the next index. onResult reports
 * success as a Boolean to the function before logging, and both of its branches do the same work.
 */
package app.selnodex;

import com.selnodex.errors.SelnodexError;
import com.selnodex.utils.ErrorCallback;

import kotlin.jvm.functions.Function1;

import sync.ContentResolver2;

import nq.Logger;

import transport.SendTarget;

import upload.UploadRunner;

public final class SelnodexUpdateCallback implements ErrorCallback, ContentResolver2.ContentListener {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final int index;

    public SelnodexUpdateCallback(Object first, int index, int actionId, Object second) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override // sync.ContentResolver2.ContentListener
    public final Object execute() {
        UploadRunner uploadRunner = (UploadRunner) this.first;
        SendTarget sendTarget = (SendTarget) this.second;
        // The target is scheduled one index past this one, so index 2 schedules it at 3, and
        // execute always returns null.
        int nextIndex = this.index + 1;
        uploadRunner.scheduler.schedule(sendTarget, nextIndex);
        return null;
    }

    @Override // com.selnodex.utils.ErrorCallback
    public final void onResult(SelnodexError selnodexError) {
        int actionId = this.actionId;
        Object second = this.second;
        Object first = this.first;
        switch (actionId) {
            case 0:
                Function1 intCallback = (Function1) first;
                Integer num = (Integer) second;
                // The callback gets true only when selnodexError is null, and it is invoked before
                // anything is logged.
                intCallback.invoke(Boolean.valueOf(selnodexError == null));
                if (selnodexError == null) {
                    // The count and its last digit are logged with the group start index, so 35
                    // with index 30 logs 35 5 groupStart: 30.
                    Logger.log("SELNODEX_UPDATE_GROUP SUCCESSFUL " + num + " " + (num.intValue() % 10) + " groupStart: " + this.index);
                    return;
                }
                Logger.log("SELNODEX_UPDATE_GROUP UNSUCCESSFUL " + selnodexError);
                return;
            default:
                Function1 intCallback2 = (Function1) first;
                Integer num2 = (Integer) second;
                // This follows the same order as case 0: the callback runs first, then the log
                // line for success or failure.
                intCallback2.invoke(Boolean.valueOf(selnodexError == null));
                if (selnodexError == null) {
                    Logger.log("SELNODEX_UPDATE_GROUP SUCCESSFUL " + num2 + " " + (num2.intValue() % 10) + " groupStart: " + this.index);
                    return;
                }
                Logger.log("SELNODEX_UPDATE_GROUP UNSUCCESSFUL " + selnodexError);
                return;
        }
    }
}
