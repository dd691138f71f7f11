/*
 * Handles three clicks on the onboarding account screen, chosen by ITEM_ANGULAR: saving the
 * profile, picking a gender and picking a height. Saving checks the fields of the activity's
 * shared request object in order, stores the terms flag and then runs the profile update as an
 * RxJava Single whose subscription the presenter keeps. The gender and height pickers open dialogs
 * whose listeners write the choice back into the same activity.
 */
package app.onboard.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.LambdaConsumerAlt;
import app.callbacks2.MapFunction;
import app.compat.WrappedCallback;
import app.dialogs.HeightPickerDialog;
import app.errors.LambdaAdapter;
import app.measurement.picker.MetricSelectionHandler;
import app.units.UnitSystem;
import app.user.prefs.UserPrefs;
import com.pelmevio.remote.model.request.UpdateUserProfileRequest;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import com.pelmevio.us.R;
import kotlin.jvm.internal.Intrinsics;
import nq.Logger;
import jalrizo.AppNameConfig;
import validation.InputValidators;

public final class OnBoardActionListener implements View.OnClickListener {

    /**
     * 0 selects save, 1 selects gender, and any other value selects height.
     */
    public final int ITEM_ANGULAR;
    public final OnBoardAccountActivity SOURCE_NEURON;

    public OnBoardActionListener(OnBoardAccountActivity sOURCENEURON, int type) {
        this.ITEM_ANGULAR = type;
        this.SOURCE_NEURON = sOURCENEURON;
    }

    @Override
    public final void onClick(View view) {
        switch (this.ITEM_ANGULAR) {
            case 0:
                OnBoardActionListener.onSaveClicked(this.SOURCE_NEURON, view);
                break;
            case 1:
                OnBoardActionListener.onGenderClicked(this.SOURCE_NEURON, view);
                break;
            default:
                OnBoardActionListener.onHeightClicked(this.SOURCE_NEURON, view);
                break;
        }
    }

    // Validates the profile fields in order and submits the profile only when all of them pass.
    private static void onSaveClicked(OnBoardAccountActivity onBoardAccountActivity, View view) {
        Logger.c("CheckData: " + (onBoardAccountActivity.prefs != null ? Boolean.valueOf(onBoardAccountActivity.prefs.getTermsConditions()) : null));
        ProfilePresenter profilePresenter = onBoardAccountActivity.getPresenter();
        UpdateUserProfileRequest updateUserProfileRequest = onBoardAccountActivity.request;
        UserPrefs userPrefs = onBoardAccountActivity.prefs;
        // Missing preferences count as terms not accepted.
        boolean termsAccepted = userPrefs != null ? userPrefs.getTermsConditions() : false;
        profilePresenter.getClass();
        Intrinsics.checkNotNullParameter(updateUserProfileRequest, "request");
        AppNameConfig validation = InputValidators.validateFirstName(updateUserProfileRequest.getFirstName());
        // Each validator runs only if the previous one passed, so validation ends up holding the
        // first failing result; for example, when both names pass but the birth date does not, it
        // holds the birth date result and height is never checked.
        if (validation.enabled && (validation = InputValidators.validateLastName(updateUserProfileRequest.getLastName())).enabled && (validation = InputValidators.validateBirthDate(updateUserProfileRequest.getBirthDate())).enabled && (validation = InputValidators.validateHeight(updateUserProfileRequest.getHeight())).enabled) {
            // When all four checks pass, a fresh AppNameConfig replaces the last result, and its
            // enabled flag decides the check below.
            validation = new AppNameConfig();
        }
        // On failure the dialog shows the failing check's titleResId, and nothing is stored or
        // sent.
        if (!validation.enabled) {
            ((ProfileView) profilePresenter.view).showMessageDialog(validation.titleResId);
            return;
        }
        // The terms flag is stored before the request runs, so it stays stored even if the update
        // later fails.
        profilePresenter.interactor.preference.putBoolean2("terms_conditions", termsAccepted);
        ((ProfileView) profilePresenter.view).onRemoteEvent();
        // The request is passed through AvatarCleaner and then sent by UpdateProfileAction;
        // success goes to UserSignedInHandler, errors go to ProfileErrorHandlerAlt, and the
        // disposable is handed to the presenter.
        profilePresenter.addDisposable(hm.w_2.F(hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE)).map(new LambdaAdapter(4, new AvatarCleaner(updateUserProfileRequest))).flatMap(new MapFunction(1, new UpdateProfileAction(profilePresenter, updateUserProfileRequest))).observeOn(sm.a_2.a()).doFinally(new WrappedCallback(profilePresenter, 6)).doOnSuccess(new LambdaConsumerAlt(8, new UserSignedInHandler(profilePresenter, updateUserProfileRequest))).doOnError(new LambdaAdapter(7, new ProfileErrorHandlerAlt(profilePresenter)))));
    }

    private static void onGenderClicked(OnBoardAccountActivity onBoardAccountActivity, View view) {
        String[] stringArray = onBoardAccountActivity.getResources().getStringArray(R.array.gender_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.gender_array)");
        AlertDialog.Builder builder = new AlertDialog.Builder(onBoardAccountActivity, R.style.MaterialThemeDialog);
        builder.setTitle(onBoardAccountActivity.getResources().getString(R.string.select_gender));
        // genderIndex marks the preselected row; the PickerDialogListener of type 0 gets the label
        // array and the activity so it can apply the tap.
        builder.setSingleChoiceItems(stringArray, onBoardAccountActivity.genderIndex, new PickerDialogListener(0, stringArray, onBoardAccountActivity));
        builder.create().show();
    }

    private static void onHeightClicked(OnBoardAccountActivity onBoardAccountActivity, View view) {
        // The dialog opens in metric units only when the request's metrics value equals the tag of
        // euRadioButton; any other value, null included, gives imperial. The current height is
        // passed in, and MetricSelectionHandler receives the result.
        new HeightPickerDialog(Intrinsics.areEqual(onBoardAccountActivity.request.getMetrics(), onBoardAccountActivity.getBinding().euRadioButton.getTag().toString()) ? UnitSystem.METRIC : UnitSystem.IMPERIAL, onBoardAccountActivity.request.getHeight(), new MetricSelectionHandler(onBoardAccountActivity)).show(onBoardAccountActivity.getSupportFragmentManager(), "heightDialog");
    }


}
