/*
 * Applies a choice from the gender list: the chosen label is mapped to a fixed request value, its
 * position is recorded on the activity, the input field shows the label and the save button state
 * is refreshed.
 */
package accountedit;

import android.content.DialogInterface;

import app.bindings.AccountDetailsBinding;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.us.R;

import kotlin.jvm.internal.Intrinsics;

public final class GenderDialogListener implements DialogInterface.OnClickListener {
    public final String[] genders;
    public final EditAccountActivity activity;
    public final AccountDetailsBinding binding;

    public GenderDialogListener(String[] genders, EditAccountActivity activity, AccountDetailsBinding binding) {
        this.genders = genders;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] genders = this.genders;
        EditAccountActivity editAccountActivity = this.activity;
        AccountDetailsBinding binding = this.binding;
        // Labels are compared with the localized male, female and other strings and mapped to
        // "male", "female" or "other". Example: list [Male, Female, Other] with which = 1 stores
        // "female". A label matching none of them is stored as "male".
        if (Intrinsics.areEqual(genders[which], editAccountActivity.getResources().getString(R.string.male))) {
            editAccountActivity.updateRequest.setGender("male");
        } else if (Intrinsics.areEqual(genders[which], editAccountActivity.getResources().getString(R.string.female))) {
            editAccountActivity.updateRequest.setGender("female");
        } else if (Intrinsics.areEqual(genders[which], editAccountActivity.getResources().getString(R.string.other))) {
            editAccountActivity.updateRequest.setGender("other");
        } else {
            editAccountActivity.updateRequest.setGender("male");
        }
        // The chosen position is saved on the activity as genderIndex.
        editAccountActivity.genderIndex = which;
        binding.genderInput.setText(genders[which]);
        // The dialog is closed before updateSaveButton runs, so the button state reflects the new
        // gender.
        dialog.dismiss();
        editAccountActivity.updateSaveButton();
    }
}
