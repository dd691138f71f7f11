/*
 * Handles taps in two dialogs, chosen by ITEM_ANGULAR and fed by two untyped fields. For the
 * onboarding gender list, it turns the tapped localized label into a fixed gender code in the
 * activity's request, shows the label and remembers the row. For the weight record screen, it
 * reads the two number pickers into a text weight and sends it through the weight presenter as an
 * RxJava Single, adding a photo step after the text record when a scale photo file exists.
 */
package app.onboard.listeners;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.bindings.WeightRecordBinding;
import app.callbacks2.DualLambdaFunction;
import app.callbacks3.MultiCallbackListener;
import app.errors.LambdaAdapter;
import app.groupdetails.CallbackAdapter;
import app.groups.MappingWrapper;
import app.login.ErrorWrapper;
import app.compat.WrappedCallback;
import app.settings.MappedFunction;
import app.weight.RecordWeightErrorHandler;
import app.weight.RecordWeightFailureHandler;
import app.weight.RecordWeightImageAction;
import app.weight.RecordWeightImageSuccessHandler;
import app.weight.RecordWeightSuccessHandler;
import app.weight.RecordWeightTextAction;
import app.weight.RecordWeightTextRetryAction;
import app.weight.RecordWeightWithoutImageAction;
import app.weight.WeightPresenter;
import app.weight.WeightView;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import com.pelmevio.screens.records.weight.WeightRecordActivity;
import com.pelmevio.us.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PickerDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the gender handler; any other value selects the weight handler.
     */
    public final int ITEM_ANGULAR;
    /**
     * Second argument: the OnBoardAccountActivity for type 0, or the WeightRecordBinding
     * otherwise.
     */
    public final Object SOURCE_NEURON_2;
    /**
     * First argument: the gender label array for type 0, or the WeightRecordActivity otherwise; a
     * mismatched type throws ClassCastException in onClick.
     */
    public final Object SOURCE_NEURON;

    public PickerDialogListener(int _this, Object sOURCENEURON, Object second) {
        this.ITEM_ANGULAR = _this;
        this.SOURCE_NEURON = sOURCENEURON;
        this.SOURCE_NEURON_2 = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.ITEM_ANGULAR) {
            case 0:
                PickerDialogListener.onGenderPicked((String[]) this.SOURCE_NEURON, (OnBoardAccountActivity) this.SOURCE_NEURON_2, dialogInterface, which);
                break;
            default:
                PickerDialogListener.onWeightPicked((WeightRecordActivity) this.SOURCE_NEURON, (WeightRecordBinding) this.SOURCE_NEURON_2, dialogInterface, which);
                break;
        }
    }

    private static void onGenderPicked(String[] gender, OnBoardAccountActivity onBoardAccountActivity, DialogInterface dialogInterface, int which) {
        // Labels are compared with the localized strings, so the stored code stays male, female or
        // other in any language; for example, a tap on the row whose label equals R.string.female
        // stores female.
        if (Intrinsics.areEqual(gender[which], onBoardAccountActivity.getResources().getString(R.string.male))) {
            onBoardAccountActivity.request.setGender("male");
        } else {
            if (Intrinsics.areEqual(gender[which], onBoardAccountActivity.getResources().getString(R.string.female))) {
                onBoardAccountActivity.request.setGender("female");
            } else {
                if (Intrinsics.areEqual(gender[which], onBoardAccountActivity.getResources().getString(R.string.other))) {
                    onBoardAccountActivity.request.setGender("other");
                } else {
                    // A label that matches none of the three falls back to male.
                    onBoardAccountActivity.request.setGender("male");
                }
            }
        }
        onBoardAccountActivity.getBinding().genderInput.setText(gender[which]);
        // Remembered so that reopening the gender dialog preselects this row.
        onBoardAccountActivity.genderIndex = which;
        dialogInterface.dismiss();
    }

    // Records the picked weight, uploading the scale photo first when one was taken.
    private static void onWeightPicked(WeightRecordActivity weightRecordActivity, WeightRecordBinding binding, DialogInterface dialogInterface, int which) {
        String string;
        WeightPresenter weightPresenter = (WeightPresenter) weightRecordActivity.viewModel.getValue();
        Integer num = weightRecordActivity.groupId;
        // groupId must be set; checkNotNull throws NullPointerException otherwise.
        Intrinsics.checkNotNull(num);
        int iIntValue = num.intValue();
        File scalePhotoFile = weightRecordActivity.scalePhotoFile;
        NumberPicker wholePicker = (NumberPicker) binding.rlWeight.next;
        NumberPicker decimalPicker = (NumberPicker) binding.rlWeight.container;
        // The value of rlWeight.next and the value of rlWeight.container are joined with a dot, so
        // values 72 and 5 give "72.5".
        string = wholePicker.getValue() + "." + decimalPicker.getValue();
        String recordId = weightRecordActivity.recordId;
        weightPresenter.getClass();
        Intrinsics.checkNotNullParameter(string, "weight");
        // With a photo, the text record is sent first and RecordWeightImageAction then runs with
        // the photo file and group id; success goes to RecordWeightImageSuccessHandler, and errors
        // go to RecordWeightErrorHandler.
        if (scalePhotoFile != null) {
            ((WeightView) weightPresenter.view).onRemoteEvent();
            weightPresenter.addDisposable2(hm.w_2.F(hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE).flatMap(new LambdaAdapter(27, new RecordWeightTextAction(weightPresenter, iIntValue, string, recordId))).flatMap(new MappedFunction(1, new RecordWeightImageAction(scalePhotoFile, weightPresenter, iIntValue)))).observeOn(sm.a_2.a()).doFinally(new WrappedCallback(weightPresenter, 13)).doOnSuccess(new ErrorWrapper(9, new RecordWeightImageSuccessHandler(weightPresenter))).doOnError(new CallbackAdapter(12, new RecordWeightErrorHandler(weightPresenter)))));
        } else {
            ((WeightView) weightPresenter.view).onRemoteEvent();
            // Without a photo, the text record is sent and then RecordWeightWithoutImageAction
            // runs for the group; success goes to RecordWeightSuccessHandler, and errors go to
            // RecordWeightFailureHandler.
            weightPresenter.addDisposable2(hm.w_2.F(hm.w_2.m0(new io.reactivex.internal.operators.single.SingleFlatMap(io.reactivex.Single.just(kotlin.Unit.INSTANCE), new MappedFunction(2, new RecordWeightTextRetryAction(weightPresenter, iIntValue, string, recordId))).flatMap(new DualLambdaFunction(19, new RecordWeightWithoutImageAction(weightPresenter, iIntValue)))).observeOn(sm.a_2.a()).doFinally(new MultiCallbackListener(weightPresenter, 13)).doOnSuccess(new CallbackAdapter(13, new RecordWeightSuccessHandler(weightPresenter))).doOnError(new MappingWrapper(6, new RecordWeightFailureHandler(weightPresenter)))));
        }
    }


}
