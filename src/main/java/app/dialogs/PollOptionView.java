/*
 * Dispatches a dialog button press to one of five actions, chosen by $r8$classId, with target
 * holding what the action needs. Case 0 turns the picker held by DatePickerDialog into two
 * formatted date strings, and case 1 runs a positive-option callback. Case 2 reloads the data
 * behind EditAccountActivity's presenter, case 3 saves the group being edited in
 * EditGroupActivity, and any other id shows progress on InviteGroupDialog. The reload and save
 * cases build RxJava Single chains and hand their subscriptions to the presenter, so the click
 * returns at once and the outcomes arrive later on the main thread. Each case casts target
 * unchecked, so the id and the target type must agree.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.DatePicker;

import accountedit.FetchErrorHandler;
import accountedit.BuyNowSuccessCallback;
import accountedit.ProfilePresenter;
import accountedit.ReloadUserDataAction;
import accountedit.ReminderSyncFlow;
import app.callbacks.CallbackDispatcher;
import app.callbacks2.LambdaConsumer;
import app.callbacks2.LambdaConsumerAlt;
import app.callbacks2.MapFunction;
import model.SyncState;
import di.KoinContextHolder;
import app.editgroup.ErrorStep;
import app.editgroup.GroupEditPresenter;
import app.editgroup.GroupEditView;
import app.editgroup.GroupSaveStep;
import app.editgroup.OnStartLoading;
import app.errors.LambdaAdapter;
import kotlin.jvm.functions.Function0;
import app.groupinvite.InviteGroupDialog;
import io.reactivex.Single;
import operators.ScheduledSingle;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.DateUtils2;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.screens.group.edit.EditGroupActivity;

import java.text.DateFormat;
import java.util.Calendar;

public final class PollOptionView implements DialogInterface.OnClickListener {

    public final int $r8$classId;
    public final Object target;

    public PollOptionView(Object target, int i) {
        this.$r8$classId = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.$r8$classId) {
            case 0:
                DatePickerDialog datePickerDialog = (DatePickerDialog) target;
                Intrinsics.checkNotNullParameter(datePickerDialog, "this$0");
                Calendar instance = Calendar.getInstance();
                // datePicker is set by the dialog's show listener, so a confirm before the dialog
                // is shown throws here.
                DatePicker datePicker = datePickerDialog.datePicker;
                if (datePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                int year = datePicker.getYear();
                DatePicker datePicker2 = datePickerDialog.datePicker;
                if (datePicker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                int month = datePicker2.getMonth();
                DatePicker datePicker3 = datePickerDialog.datePicker;
                if (datePicker3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                // Year, month and day come from the picker; the time of day is kept from
                // Calendar.getInstance.
                instance.set(year, month, datePicker3.getDayOfMonth());
                DateFormat longDateFormat = DateUtils2.getLongDateFormat();
                DateFormat dateFormat = DateUtils2.INSTANCE.getServerDateFormat();
                String format = longDateFormat.format(instance.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "displayFormat.format(calendar.time)");
                String format2 = dateFormat.format(instance.getTime());
                Intrinsics.checkNotNullExpressionValue(format2, "requestFormat.format(calendar.time)");
                // The callback receives the display string first and the server string second,
                // both formatted from the same Calendar time.
                datePickerDialog.onDateSet.invoke(format, format2);
                return;
            case 1:
                Function0 function0 = (Function0) target;
                Intrinsics.checkNotNullParameter(function0, "$onPositiveOptionSelected");
                function0.invoke();
                return;
            case 2:
                EditAccountActivity editAccountActivity = (EditAccountActivity) target;
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                ProfilePresenter viewModel = editAccountActivity.getViewModel();
                // The view is notified synchronously, before the reload chain is built.
                viewModel.view.onRemoteEvent();
                // Starting from a Unit value defers ReloadUserDataAction to flatMap, so it runs
                // only once the chain is subscribed.
                Single just = Single.just(kotlin.Unit.INSTANCE);
                ReloadUserDataAction reloadUserDataAction = new ReloadUserDataAction(viewModel);
                MapFunction mapFunction = new MapFunction(8, reloadUserDataAction);
                Single flatMap = just.flatMap(mapFunction);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // observeOn moves the finally, success and error handlers below it onto the main
                // thread.
                Single observeOn = flatMap.observeOn(scheduler);
                BuyNowSuccessCallback profileAction = new BuyNowSuccessCallback(viewModel, 3);
                // doFinally's action runs after the success or error handler, because those sit
                // downstream of it.
                Single withFinally = observeOn.doFinally(profileAction);
                ReminderSyncFlow reminderSyncFlow = new ReminderSyncFlow(viewModel);
                LambdaConsumerAlt successConsumer = new LambdaConsumerAlt(13, reminderSyncFlow);
                Single withSuccess = withFinally.doOnSuccess(successConsumer);
                FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(viewModel);
                LambdaAdapter errorConsumer = new LambdaAdapter(13, fetchErrorHandler);
                // KoinContextHolder.subscribe starts the chain, and the presenter keeps the result
                // through addDisposable.
                viewModel.addDisposable(KoinContextHolder.subscribe(withSuccess.doOnError(errorConsumer)));
                return;
            case 3:
                EditGroupActivity editGroupActivity = (EditGroupActivity) target;
                Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                GroupData groupData = editGroupActivity.group;
                // Without a group, nothing happens: no loading is shown and no save starts.
                if (groupData != null) {
                    GroupEditPresenter groupEditPresenter = editGroupActivity.getPresenter();
                    ((GroupEditView) groupEditPresenter.view).showLoading();
                    // The chain starts from SyncState.INSTANCE passed through subscribeOnIo. The
                    // save itself happens in GroupSaveStep, which flatMap reaches with the group
                    // captured here.
                    ScheduledSingle scheduled = KoinContextHolder.subscribeOnIo(Single.just(SyncState.INSTANCE));
                    GroupSaveStep groupSaveStep = new GroupSaveStep(groupEditPresenter, groupData);
                    LambdaAdapter saveMapper = new LambdaAdapter(21, groupSaveStep);
                    Single groupFlatMap = scheduled.flatMap(saveMapper);
                    Scheduler groupScheduler = AndroidSchedulers.mainThread();
                    Single groupObserveOn = groupFlatMap.observeOn(groupScheduler);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(groupEditPresenter, 10);
                    // The order matches case 2: main-thread delivery, then success through
                    // OnStartLoading, then errors through ErrorStep, with CallbackDispatcher
                    // running after them.
                    Single groupFinally = groupObserveOn.doFinally(callbackDispatcher);
                    OnStartLoading onStartLoading = new OnStartLoading(groupEditPresenter);
                    LambdaConsumer groupSuccessConsumer = new LambdaConsumer(27, onStartLoading);
                    Single groupSuccess = groupFinally.doOnSuccess(groupSuccessConsumer);
                    ErrorStep errorStep = new ErrorStep(groupEditPresenter);
                    LambdaConsumerAlt groupErrorConsumer = new LambdaConsumerAlt(27, errorStep);
                    // The subscription is kept by the presenter through addDisposable2.
                    groupEditPresenter.addDisposable2(KoinContextHolder.subscribe(groupSuccess.doOnError(groupErrorConsumer)));
                }
                return;
            default:
                InviteGroupDialog inviteGroupDialog = (InviteGroupDialog) target;
                Intrinsics.checkNotNullParameter(inviteGroupDialog, "this$0");
                // Any other id only calls showProgress; no request is started from this click.
                inviteGroupDialog.showProgress();
                return;
        }
    }
}
