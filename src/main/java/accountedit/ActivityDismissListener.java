/*
 * Dismiss listener shared by two screens: the index decides which activity type the stored
 * BaseActivity is cast to and what runs when a dialog closes.
 */
package accountedit;

import android.content.DialogInterface;

import com.pelmevio.base.BaseActivity;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final BaseActivity activity;

    public ActivityDismissListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.index;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // Index 0 must be paired with an EditAccountActivity and any other index with an
                // EmailConfirmationActivity, or the cast throws ClassCastException.
                EditAccountActivity activity = (EditAccountActivity) baseActivity;
                // Stops the pull-to-refresh spinner only if it is still running, so a dismissed
                // dialog never leaves it spinning.
                if (activity.getBinding().refreshLayout.isRefreshing()) {
                    activity.getBinding().refreshLayout.setRefreshing(false);
                }
                return;
            default:
                EmailConfirmationActivity activity2 = (EmailConfirmationActivity) baseActivity;
                // Any other index calls showLoading on the email-confirmation screen.
                activity2.showLoading();
                return;
        }
    }
}
