/*
 * Routes three clicks on the account-edit screen, chosen by the index given at construction: 0
 * leaves through handleExit(true), 1 validates and saves the profile, and any other value opens
 * the height picker. The save path reads the activity's pending UpdateUserProfileRequest and
 * initial reminder flags, runs field checks in a fixed order, and either shows the failing check's
 * message or starts an Rx save chain on the presenter. The height path takes the edited height if
 * one is set, otherwise the loaded one. Both paths leave the request itself unchanged here.
 */
package accountedit;

import android.view.View;

import app.callbacks2.LambdaConsumerAlt;
import app.callbacks2.MapFunction;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.request.UpdateUserProfileRequest;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.us.R;
import app.dialogs.HeightPickerDialog;
import app.errors.LambdaAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.measurement.picker.MetricSelectionHandler;
import app.units.UnitSystem;
import jalrizo.AppNameConfig;
import validation.InputValidators;

import java.io.File;

/**
 * Instances share one class and differ only by index, so one listener object should be made per
 * button.
 */
public final class AccountEditClickListener implements View.OnClickListener {
    public final int index;

    public final EditAccountActivity activity;

    public AccountEditClickListener(EditAccountActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        EditAccountActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.handleExit(true);
                return;
            case 1:
                ProfilePresenter viewModel = activity.getViewModel();
                UpdateUserProfileRequest request = activity.updateRequest;
                boolean initialReminderDaily = activity.initialReminderDaily;
                boolean initialReminderEnabled = activity.initialReminderEnabled;
                // Nothing is sent when the request reports no field changes and the reminder flags
                // match the values captured when the screen opened; the user only gets the
                // no_changes_detected message.
                if (!request.hasAnyChanges() && !request.hasReminderDailyChanges(initialReminderEnabled, initialReminderDaily)) {
                    ((AccountEditView) viewModel.getView()).showMessageDialog(R.string.no_changes_detected);
                    return;
                }
                // True when the request's metrics differ from the presenter's metrics text.
                // Example: text "kg", request "lbs" gives true, and the weight check below is
                // skipped while height is still checked.
                boolean changedMetrics = !Intrinsics.areEqual(viewModel.getMetricsText(), request.getMetrics());
                File userAvatar = request.getUserAvatar();
                AppNameConfig validate;
                // Stops at the first failing check; validate then holds that check's result.
                checks:
                {
                    // An avatar is only checked when one was picked. A file of length 0 fails with
                    // select_avatar; File.length also gives 0 for a file that does not exist.
                    if (userAvatar != null) {
                        if (userAvatar.length() == 0L) {
                            validate = new AppNameConfig(false, R.string.select_avatar);
                        } else {
                            validate = new AppNameConfig();
                        }
                        if (!validate.enabled) {
                            break checks;
                        }
                    }
                    String firstName = request.getFirstName();
                    // Null names and birth date are skipped. Each non-null one is validated, and
                    // the assignment inside the condition keeps a failing result in validate, so
                    // control falls out of the nested ifs to the end of the block.
                    if (firstName == null || (validate = InputValidators.validateFirstName(firstName)).enabled) {
                        String lastName = request.getLastName();
                        if (lastName == null || (validate = InputValidators.validateLastName(lastName)).enabled) {
                            String birthDate = request.getBirthDate();
                            if (birthDate == null || (validate = InputValidators.validateBirthDate(birthDate)).enabled) {
                                // With no metrics set on the request, both the weight and the
                                // height checks are skipped.
                                if (request.getMetrics() != null) {
                                    if (!changedMetrics) {
                                        Float weight = request.getWeight();
                                        if (weight == null) {
                                            validate = new AppNameConfig(false, R.string.current_weight_empty);
                                        } else {
                                            // A missing weight and a weight of exactly 0 fail with
                                            // different messages; any other value passes.
                                            validate = Intrinsics.areEqual(weight, 0.0f) ? new AppNameConfig(false, R.string.current_weight_zero) : new AppNameConfig();
                                        }
                                        if (!validate.enabled) {
                                            break checks;
                                        }
                                    }
                                    // Height is validated whenever metrics are set, whether or not
                                    // they changed.
                                    validate = InputValidators.validateHeight(request.getHeight());
                                    if (!validate.enabled) {
                                        break checks;
                                    }
                                }
                                // Reached only when every check above passed. The no-argument
                                // AppNameConfig serves as the passing result throughout.
                                validate = new AppNameConfig();
                            }
                        }
                    }
                }
                if (validate.enabled) {
                    ((AccountEditView) viewModel.getView()).onRemoteEvent();
                    // The save starts from a Single of Unit so SaveProfileAction runs inside the
                    // chain through flatMap. doFinally always runs BuyNowSuccessCallback, success
                    // goes to SaveUserDataHandler and errors to ReportUpdateError. The resulting
                    // disposable is handed to the presenter through addDisposable.
                    io.reactivex.Single asMainCallable = io.reactivex.Single.just(Unit.INSTANCE);
                    viewModel.addDisposable(hm.w_2.F(asMainCallable.flatMap(new MapFunction(7, new SaveProfileAction(viewModel, request))).observeOn(sm.a_2.a()).doFinally(new BuyNowSuccessCallback(viewModel, 3)).doOnSuccess(new LambdaConsumerAlt(12, new SaveUserDataHandler(viewModel))).doOnError(new LambdaAdapter(12, new ReportUpdateError(viewModel)))));
                    return;
                }
                ((AccountEditView) viewModel.getView()).showMessageDialog(validate.titleResId);
                return;
            default:
                // Falls back to the loaded user's height when the request has none; height stays
                // null when neither exists, and the picker gets that null.
                Float height = activity.updateRequest.getHeight();
                if (height == null) {
                    UserData userData = activity.userData;
                    height = userData != null ? userData.getHeight() : null;
                }
                UnitSystem unitSystem = activity.getMeasurementSystem();
                // The picker uses the activity's current unit system, and MetricSelectionHandler
                // receives the chosen value. It is shown under the "heightDialog" tag.
                new HeightPickerDialog(unitSystem, height, new MetricSelectionHandler(activity)).show(activity.getSupportFragmentManager(), "heightDialog");
                return;
        }
    }
}
