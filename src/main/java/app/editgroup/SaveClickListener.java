/*
 * Validates the pending group edit request and, if it passes, saves it through an RxJava chain on
 * the presenter. A request without changes shows a no-changes message. Otherwise the group name
 * and prize are checked through InputValidators, and a failed check shows that result's message
 * instead of saving. A passing request drives a Single that maps the request through
 * RequestMapper, flatMaps into SaveGroupFunction, observes on the scheduler from sm.a_2.a(), hides
 * progress at the end and passes success and errors to presenter handlers.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.pelmevio.screens.group.edit.EditGroupActivity;
import com.pelmevio.us.R;

import app.callbacks2.LambdaConsumer;
import app.callbacks2.MapFunction;
import app.request.EditGroupRequest;
import jalrizo.AppNameConfig;
import validation.InputValidators;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final EditGroupActivity activity;
    public final int requestCode;

    public SaveClickListener(EditGroupActivity editGroupActivity, int requestCode) {
        this.activity = editGroupActivity;
        this.requestCode = requestCode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int stepDefault = EditGroupActivity.stepDefault;
        EditGroupActivity editGroupActivity = this.activity;
        Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
        final GroupEditPresenter value = editGroupActivity.getPresenter();
        EditGroupRequest request = editGroupActivity.request;
        // Same lateinit guard as the other listeners: a null request throws before anything is
        // validated or shown.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        value.getClass();
        boolean valid = true;
        // hasContent gates everything: an empty request shows the no-changes message and returns
        // before any validation, loading indicator or network chain.
        if (!request.hasContent()) {
            GroupEditView groupEditView = (GroupEditView) value.view;
            groupEditView.showMessageDialog(R.string.no_changes_detected);
            return;
        }
        String groupName = request.groupName;
        // A null name skips validation and leaves result null. A name whose result has enabled
        // false fails the whole request and keeps that result, whose message id is shown at the
        // end.
        AppNameConfig result = groupName != null ? InputValidators.validateGroupName(groupName) : null;
        if (result != null && !result.enabled) {
            valid = false;
        }
        if (valid && request.weightTarget != null) {
            if (request.weightTarget == null) {
                result = new AppNameConfig(false, R.string.please_select_weight_target);
            } else {
                result = new AppNameConfig();
            }
            valid = result.enabled;
        }
        if (valid && request.stepsTarget != null) {
            if (request.stepsTarget == null) {
                result = new AppNameConfig(false, R.string.please_select_steps_target);
            } else {
                result = new AppNameConfig();
            }
            valid = result.enabled;
        }
        if (valid && request.floorsTarget != null) {
            if (request.floorsTarget == null) {
                result = new AppNameConfig(false, R.string.please_select_floors_target);
            } else {
                result = new AppNameConfig();
            }
            valid = result.enabled;
        }
        if (valid && request.waterTarget != null) {
            if (request.waterTarget == null) {
                result = new AppNameConfig(false, R.string.please_select_water_target);
            } else {
                result = new AppNameConfig();
            }
            valid = result.enabled;
        }
        // The prize check runs only when everything before it passed. A null prize, or a prize
        // result that is enabled, is replaced with a default AppNameConfig; a failing prize result
        // is kept for its message.
        if (valid) {
            String prize = request.challengePrize;
            result = prize != null ? InputValidators.validatePrize(prize) : null;
            if (result == null || result.enabled) {
                result = new AppNameConfig();
            }
        }
        // result.enabled decides between saving and showing result.titleResId, which is the
        // message of whichever check failed, for example a rejected group name.
        if (result.enabled) {
            ((GroupEditView) value.view).showLoading();
            // The Unit Single goes through hm.w_2.m0 before mapping. RequestMapper then turns the
            // request into the value that SaveGroupFunction receives, together with requestCode
            // and the request itself.
            gn.m_2 source = hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE));
            RequestMapper requestMapper = new RequestMapper(request);
            MapFunction mapFunction = new MapFunction(22, requestMapper);
            io.reactivex.Single mapped = source.map(mapFunction);
            SaveGroupFunction saveGroupFunction = new SaveGroupFunction(value, requestCode, request);
            MapFunction functionAdapter = new MapFunction(22, saveGroupFunction);
            io.reactivex.Single flatMapped = mapped.flatMap(functionAdapter);
            sm.b_2 scheduler = sm.a_2.a();
            // observeOn makes the finally, success and error steps below run on the scheduler from
            // sm.a_2.a() instead of on the thread that completed the save.
            io.reactivex.Single scheduled = flatMapped.observeOn(scheduler);
            ModelRefreshRunnable finallyAction = new ModelRefreshRunnable(value, 0);
            io.reactivex.Single withFinally = scheduled.doFinally(finallyAction);
            OnUpdateSuccess successHandler = new OnUpdateSuccess(value);
            LambdaConsumer successConsumer = new LambdaConsumer(28, successHandler);
            io.reactivex.Single withSuccess = withFinally.doOnSuccess(successConsumer);
            ErrorStep errorHandler = new ErrorStep(value);
            LambdaConsumer errorConsumer = new LambdaConsumer(2, errorHandler);
            // The chain is registered the same way as the delete chain, through hm.w_2.F into
            // addDisposable2. The return keeps the message dialog below from also being shown.
            value.addDisposable2(hm.w_2.F(withSuccess.doOnError(errorConsumer)));
            return;
        }
        ((GroupEditView) value.view).showMessageDialog(result.titleResId);
    }
}
