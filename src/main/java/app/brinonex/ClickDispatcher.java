/*
 * Handles clicks for several screens, picking the behaviour from actionId and casting first and
 * second to the types that branch expects, so each dispatcher must be built with the pair that
 * matches its id. The branches toggle a layout, open the view-mode or close-group dialogs, start
 * member invites, report a tapped member, clear a scale photo, and, for any id above 5, validate
 * and submit the sign-up form. The sign-up branch runs its checks in order and stops at the first
 * failure with a message dialog. Otherwise it starts an asynchronous registration whose outcome
 * goes to handlers built on the presenter.
 */
package app.brinonex;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.bindings.EditGroupBinding;
import app.bindings.GroupDetailsBinding;
import app.bindings.SignUpBinding;
import app.bindings.WeightRecordBinding;
import app.callbacks2.BaseView;
import app.dialogs.DialogActionClickListener;
import app.errors.LambdaAdapter;
import app.groupdetails.ViewModeDialogListener;
import app.groupinvite.GroupDataMapper;
import app.groups.MappingWrapper;
import app.leaderboard.MemberProgressAdapter;
import app.ui.util.OnBoardingJsonMapper;
import app.ui.util.ViewExtensionsKt;
import auth.PartialRegistrationHandler;
import auth.RegistrationErrorHandler;
import auth.SignUpPresenter;
import auth.SignUpView;
import auth.SignUpWithCredentialsAction;
import jalrizo.AppNameConfig;
import reactive.KoinContextHolder;
import scheduling.TaskSchedulers;
import kotlin.Unit;
import taskops.ScheduledTask;
import io.reactivex.Single;
import validation.InputValidators;
import androidx.core.view.ViewKt;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest;
import com.pelmevio.screens.group.details.GroupDetailsActivity;
import com.pelmevio.screens.group.edit.EditGroupActivity;
import com.pelmevio.screens.records.weight.WeightRecordActivity;
import com.pelmevio.screens.sign_up.SignUpActivity;
import com.pelmevio.us.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionId;
    /**
     * The meaning of first and second depends on actionId, and a mismatched type throws
     * ClassCastException when the click arrives.
     */
    public final Object first;
    public final Object second;

    public ClickDispatcher(int actionId, Object first, Object second) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object second = this.second;
        Object first = this.first;
        switch (actionId) {
            case 0:
                RelativeLayout relativeLayout = (RelativeLayout) first;
                PeltedorView2 peltedorView = (PeltedorView2) second;
                // The visibility of relativeLayout decides the direction: when it is visible the
                // group view hides it, passing true, and in every other state the group view shows
                // it.
                if (ViewKt.isVisible(relativeLayout)) {
                    peltedorView.hideLayout(true);
                    return;
                } else {
                    peltedorView.showLayout();
                    return;
                }
            case 1:
                GroupDetailsActivity groupDetailsActivity = (GroupDetailsActivity) first;
                GroupDetailsBinding groupDetailsBinding = (GroupDetailsBinding) second;
                int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
                String[] stringArray = groupDetailsActivity.getResources().getStringArray(R.array.spinnerItems);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(groupDetailsActivity, R.style.MaterialThemeDialog);
                int viewMode = groupDetailsActivity.viewMode;
                ViewModeDialogListener viewModeDialogListener = new ViewModeDialogListener(groupDetailsActivity, stringArray, groupDetailsBinding);
                // The dialog lists the spinnerItems strings with the entry at the activity's
                // current viewMode index checked, and the listener receives the same array and
                // binding.
                dialogBuilder.setSingleChoiceItems(stringArray, viewMode, viewModeDialogListener);
                dialogBuilder.create().show();
                return;
            case 2:
                GroupDetailsActivity groupDetailsActivity2 = (GroupDetailsActivity) first;
                GroupData groupData = (GroupData) second;
                int defaultIndex2 = GroupDetailsActivity.DEFAULT_INDEX;
                groupDetailsActivity2.inviteMembers(groupData);
                return;
            case 3:
                MemberProgressAdapter memberProgressAdapter = (MemberProgressAdapter) first;
                UserData userData = (UserData) second;
                // Only the member's id is passed on, to the adapter's onMemberClick function.
                memberProgressAdapter.getOnMemberClick().invoke(userData.getId());
                return;
            case 4:
                EditGroupBinding editGroupBinding = (EditGroupBinding) first;
                EditGroupActivity editGroupActivity = (EditGroupActivity) second;
                int step = EditGroupActivity.stepDefault;
                AlertDialog.Builder closeDialogBuilder = new AlertDialog.Builder(editGroupActivity);
                // The group name fills the message's format argument, and when group is null the
                // argument is null rather than throwing.
                String string = editGroupActivity.getString(R.string.close_group_message, new Object[]{editGroupActivity.group != null ? editGroupActivity.group.getName() : null});
                closeDialogBuilder.setTitle(R.string.app_name);
                closeDialogBuilder.setMessage(string);
                // Dismiss only closes the dialog, while the confirm button hands the activity and
                // action 3 to DialogActionClickListener.
                closeDialogBuilder.setNegativeButton(R.string.dismiss, null);
                closeDialogBuilder.setPositiveButton(R.string.confirm, new DialogActionClickListener(editGroupActivity, 3));
                closeDialogBuilder.create().show();
                return;
            case 5:
                WeightRecordActivity weightRecordActivity = (WeightRecordActivity) first;
                WeightRecordBinding weightRecordBinding = (WeightRecordBinding) second;
                int weightIndex = WeightRecordActivity.DEFAULT_INDEX;
                weightRecordActivity.scalePhotoFile = null;
                // 4 is View.INVISIBLE, so the photo area keeps its layout space while hidden,
                // after the stored file has been dropped.
                weightRecordBinding.rlScalePhoto.setVisibility(4);
                weightRecordActivity.updatePhotoVisibility();
                return;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) first;
                SignUpBinding signUpBinding = (SignUpBinding) second;
                int flags = SignUpActivity.NO_FLAGS;
                SignUpPresenter presenter = signUpActivity.getPresenter();
                TextInputEditText trimmedText = signUpBinding.etEmail;
                // Email, password and confirmation are read trimmed, so surrounding spaces never
                // count toward validation or the request.
                String trimmedText2 = ViewExtensionsKt.getTrimmedText(trimmedText);
                TextInputEditText trimmedText3 = signUpBinding.etPassword;
                String trimmedText4 = ViewExtensionsKt.getTrimmedText(trimmedText3);
                TextInputEditText trimmedText5 = signUpBinding.etConfirmPassword;
                String trimmedText6 = ViewExtensionsKt.getTrimmedText(trimmedText5);
                boolean termsChecked = signUpBinding.termsCheckBox.isChecked();
                // The request is built before validation and wraps the converted onboarding
                // results, or null when the activity has no onboarding data.
                OnBoardingJsonRequest onBoardingJsonRequest = new OnBoardingJsonRequest(signUpActivity.onBoardingData != null ? OnBoardingJsonMapper.convertOnBoardingResults(signUpActivity.onBoardingData) : null);
                // The email is checked first, then the password, its confirmation and the terms box;
                // a fresh result marks all as valid.
                AppNameConfig validateEmail = InputValidators.validateEmail(trimmedText2);
                // If the email fails, validatePassword is skipped and the email failure is carried
                // through. Each later check runs only while the result is still enabled.
                if (validateEmail.enabled) {
                    validateEmail = InputValidators.validatePassword(trimmedText4);
                    if (validateEmail.enabled) {
                        validateEmail = new AppNameConfig();
                    }
                }
                if (validateEmail.enabled && !trimmedText4.equals(trimmedText6)) {
                    // For example, password "abc123" with an empty confirmation gives
                    // empty_confirm_password, and with "abc124" it gives password_do_not_match.
                    validateEmail = new AppNameConfig(false, trimmedText6.isEmpty() ? R.string.empty_confirm_password : R.string.password_do_not_match);
                }
                if (validateEmail.enabled && !termsChecked) {
                    validateEmail = new AppNameConfig(false, R.string.accept_terms_required);
                }
                BaseView signUpView = presenter.view;
                // A failure shows its titleResId in a dialog and returns before any network work
                // starts.
                if (!validateEmail.enabled) {
                    ((SignUpView) signUpView).showMessageDialog(validateEmail.titleResId);
                    return;
                }
                ((SignUpView) signUpView).onRemoteEvent();
                ScheduledTask scheduledTask = KoinContextHolder.schedule(Single.just(Unit.INSTANCE));
                SignUpWithCredentialsAction signUpWithCredentialsAction = new SignUpWithCredentialsAction(presenter, trimmedText2, trimmedText4, onBoardingJsonRequest);
                // The chain starts from a Unit single passed through KoinContextHolder.schedule
                // and flatMaps into the sign-up action with the trimmed email, the password and
                // the onboarding request. It then switches to the default scheduler and sends
                // success to PartialRegistrationHandler and errors to RegistrationErrorHandler.
                // The subscription is registered with the presenter through addDisposable2.
                presenter.addDisposable2(KoinContextHolder.subscribe(scheduledTask.flatMap(new LambdaAdapter(28, signUpWithCredentialsAction)).observeOn(TaskSchedulers.defaultScheduler()).doOnSuccess(new MappingWrapper(7, new PartialRegistrationHandler(presenter))).doOnError(new GroupDataMapper(12, new RegistrationErrorHandler(presenter)))));
                return;
        }
    }
}
