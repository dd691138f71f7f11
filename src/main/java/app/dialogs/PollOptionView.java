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
import operators.ErrorHookSingle;
import operators.FinallySingle;
import operators.FlatMapSingle;
import operators.JustSingle;
import operators.ObserveOnSingle;
import operators.ScheduledSingle;
import operators.SuccessHookSingle;
import runtime.Intrinsics;
import rx.Call2;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.DateUtils2;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.screens.group.edit.EditGroupActivity;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * One click listener serves several dialogs. The id given to the constructor picks the branch, and
 * target must be that branch's type or the cast throws ClassCastException.
 */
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
                // The Calendar starts at now, so the time of day keeps its current values; only
                // year, month and day are set below.
                Calendar instance = Calendar.getInstance();
                DatePicker datePicker = datePickerDialog.datePicker;
                // datePicker is assigned by the show listener, so a click before that throws here.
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
                // DatePicker months are 0-based like Calendar months, so getMonth passes through
                // unchanged.
                instance.set(year, month, datePicker3.getDayOfMonth());
                DateFormat longDateFormat = DateUtils2.getLongDateFormat();
                DateFormat dateFormat = DateUtils2.INSTANCE.getServerDateFormat();
                // The same date is handed on twice, as a long display string first and a
                // server-format string second.
                String format = longDateFormat.format(instance.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "displayFormat.format(calendar.time)");
                String format2 = dateFormat.format(instance.getTime());
                Intrinsics.checkNotNullExpressionValue(format2, "requestFormat.format(calendar.time)");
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
                // Progress is shown before the chain is built and subscribed.
                ProfilePresenter viewModel = editAccountActivity.getViewModel();
                viewModel.view.onRemoteEvent();
                JustSingle just = Call2.just(kotlin.Unit.INSTANCE);
                ReloadUserDataAction reloadUserDataAction = new ReloadUserDataAction(viewModel);
                MapFunction mapFunction = new MapFunction(8, reloadUserDataAction);
                FlatMapSingle flatMap = new FlatMapSingle<>(just, mapFunction);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The hooks below wrap this step, so they run after the switch to the main thread.
                ObserveOnSingle observeOn = new ObserveOnSingle<>(flatMap, scheduler);
                BuyNowSuccessCallback profileAction = new BuyNowSuccessCallback(viewModel, 3);
                FinallySingle withFinally = new FinallySingle<>(observeOn, profileAction);
                ReminderSyncFlow reminderSyncFlow = new ReminderSyncFlow(viewModel);
                LambdaConsumerAlt successConsumer = new LambdaConsumerAlt(13, reminderSyncFlow);
                SuccessHookSingle withSuccess = new SuccessHookSingle<>(withFinally, successConsumer);
                FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(viewModel);
                LambdaAdapter errorConsumer = new LambdaAdapter(13, fetchErrorHandler);
                // The subscription is handed to the view model, which holds it as a disposable.
                viewModel.addDisposable(KoinContextHolder.subscribe(new ErrorHookSingle<>(withSuccess, errorConsumer)));
                return;
            case 3:
                EditGroupActivity editGroupActivity = (EditGroupActivity) target;
                Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                GroupData groupData = editGroupActivity.group;
                // Without a loaded group the click does nothing: no progress is shown and nothing
                // is saved.
                if (groupData != null) {
                    GroupEditPresenter groupEditPresenter = editGroupActivity.getPresenter();
                    ((GroupEditView) groupEditPresenter.view).showLoading();
                    // Unlike the account branch, this chain starts on the IO scheduler before the
                    // save step, then returns to the main thread.
                    ScheduledSingle scheduled = KoinContextHolder.subscribeOnIo(Call2.just(SyncState.INSTANCE));
                    GroupSaveStep groupSaveStep = new GroupSaveStep(groupEditPresenter, groupData);
                    LambdaAdapter saveMapper = new LambdaAdapter(21, groupSaveStep);
                    FlatMapSingle groupFlatMap = new FlatMapSingle<>(scheduled, saveMapper);
                    Scheduler groupScheduler = AndroidSchedulers.mainThread();
                    ObserveOnSingle groupObserveOn = new ObserveOnSingle<>(groupFlatMap, groupScheduler);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(groupEditPresenter, 10);
                    FinallySingle groupFinally = new FinallySingle<>(groupObserveOn, callbackDispatcher);
                    OnStartLoading onStartLoading = new OnStartLoading(groupEditPresenter);
                    LambdaConsumer groupSuccessConsumer = new LambdaConsumer(27, onStartLoading);
                    SuccessHookSingle groupSuccess = new SuccessHookSingle<>(groupFinally, groupSuccessConsumer);
                    ErrorStep errorStep = new ErrorStep(groupEditPresenter);
                    LambdaConsumerAlt groupErrorConsumer = new LambdaConsumerAlt(27, errorStep);
                    // This branch uses addDisposable2, not addDisposable as the account branch
                    // does.
                    groupEditPresenter.addDisposable2(KoinContextHolder.subscribe(new ErrorHookSingle<>(groupSuccess, groupErrorConsumer)));
                }
                return;
            // Any id other than 0 to 3 lands here.
            default:
                InviteGroupDialog inviteGroupDialog = (InviteGroupDialog) target;
                Intrinsics.checkNotNullParameter(inviteGroupDialog, "this$0");
                inviteGroupDialog.showProgress();
                return;
        }
    }
}
