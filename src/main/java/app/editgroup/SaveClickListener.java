package app.editgroup;

import android.content.DialogInterface;

import com.pelmevio.screens.group.edit.EditGroupActivity;
import com.pelmevio.us.R;

import app.errors.ErrorConsumer;
import app.callbacks2.MapFunction;
import app.mvp.ConsumerAdapter;
import app.mvp.FunctionAdapter;
import app.request.EditGroupRequest;
import app.validation.ValidationResult;
import app.validators.InputValidators;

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
        go.k_2.h(editGroupActivity, "this$0");
        final GroupEditPresenter value = (GroupEditPresenter) editGroupActivity.viewModel.getValue();
        EditGroupRequest request = editGroupActivity.request;
        if (request == null) {
            go.k_2.o("request");
            throw null;
        }
        // Throws before any validation runs if the presenter is null.
        value.getClass();
        boolean valid = true;
        // With no changes, only a message is shown and nothing is sent.
        if (!request.hasContent()) {
            GroupEditView groupEditView = (GroupEditView) value.view;
            groupEditView.showMessage(R.string.no_changes_detected);
            return;
        }
        String groupName = request.groupName;
        // The group name is validated only when present. When it is absent, result stays null
        // until the prize step.
        ValidationResult result = groupName != null ? InputValidators.validateGroupName(groupName) : null;
        if (result != null && !result.enabled) {
            valid = false;
        }
        if (valid && request.weightTarget != null) {
            if (request.weightTarget == null) {
                result = new ValidationResult(false, R.string.please_select_weight_target);
            } else {
                result = new ValidationResult();
            }
            valid = result.enabled;
        }
        if (valid && request.stepsTarget != null) {
            if (request.stepsTarget == null) {
                result = new ValidationResult(false, R.string.please_select_steps_target);
            } else {
                result = new ValidationResult();
            }
            valid = result.enabled;
        }
        if (valid && request.floorsTarget != null) {
            if (request.floorsTarget == null) {
                result = new ValidationResult(false, R.string.please_select_floors_target);
            } else {
                result = new ValidationResult();
            }
            valid = result.enabled;
        }
        if (valid && request.waterTarget != null) {
            if (request.waterTarget == null) {
                result = new ValidationResult(false, R.string.please_select_water_target);
            } else {
                result = new ValidationResult();
            }
            valid = result.enabled;
        }
        // Runs only while everything so far is valid. A failed prize check is kept, and a missing
        // or passing one becomes a passing result. When valid is false, the earlier failing result
        // remains and its titleResId is shown.
        if (valid) {
            String prize = request.challengePrize;
            result = prize != null ? InputValidators.validatePrize(prize) : null;
            if (result == null || result.enabled) {
                result = new ValidationResult();
            }
        }
        // Progress is shown before the save chain is built. ModelRefreshRunnable with action 0
        // hides it again, and the subscription is handed to the presenter through addDisposable2.
        if (result.enabled) {
            ((GroupEditView) value.view).showProgress();
            gn.m_2 source = hm.w_2.m0(rm.w_2.f(sn.p.a));
            RequestMapper requestMapper = new RequestMapper(request);
            MapFunction mapFunction = new MapFunction(22, requestMapper);
            gn.j_2 mapped = new gn.j_2<>(source, mapFunction);
            SaveGroupFunction saveGroupFunction = new SaveGroupFunction(value, requestCode, request);
            FunctionAdapter functionAdapter = new FunctionAdapter(22, saveGroupFunction);
            gn.g_2 flatMapped = new gn.g_2<>(mapped, functionAdapter);
            sm.b_2 scheduler = sm.a_2.a();
            gn.k_2 scheduled = new gn.k_2<>(flatMapped, scheduler);
            ModelRefreshRunnable finallyAction = new ModelRefreshRunnable(value, 0);
            gn.c_2 withFinally = new gn.c_2<>(scheduled, finallyAction);
            SaveSuccessHandler successHandler = new SaveSuccessHandler(value);
            ConsumerAdapter successConsumer = new ConsumerAdapter(28, successHandler);
            gn.f withSuccess = new gn.f<>(withFinally, successConsumer);
            SaveErrorHandler errorHandler = new SaveErrorHandler(value);
            ErrorConsumer errorConsumer = new ErrorConsumer(2, errorHandler);
            value.addDisposable2(hm.w_2.F(new gn.d_2<>(withSuccess, errorConsumer)));
            return;
        }
        ((GroupEditView) value.view).showMessage(result.titleResId);
    }
}
