/*
 * Handles three settings clicks, picked by the action code: code 0 shows the rate-us dialog, code
 * 1 opens the questions screen, and any other code opens the contact screen. Each branch does
 * nothing if the fragment has no activity.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevio.screens.contact.ContactUsActivity;
import com.pelmevio.screens.main.MainActivity;
import com.pelmevio.screens.questions.QuestionsActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MoreSettingsFragment fragment;

    public MainClickListener(MoreSettingsFragment moreSettingsFragment, int i) {
        this.action = i;
        this.fragment = moreSettingsFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = null;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                // The dialog lives on MainActivity, so a host of another type or a detached
                // fragment leaves mainActivity null and the click is ignored.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.showRateUsDialog(false, false);
                    return;
                }
                return;
            case 1:
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    fragment.startActivity(new Intent(activity2, QuestionsActivity.class));
                    return;
                }
                return;
            default:
                FragmentActivity activity3 = fragment.getActivity();
                if (activity3 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity3;
                }
                if (mainActivity != null) {
                    Intent createIntent = ContactUsActivity.ContactUsIntentFactory.createIntent(mainActivity);
                    // The contact screen gets rate_us set to false and is started through the
                    // activity, not the fragment, so the result for request code 7544 goes to
                    // MainActivity's onActivityResult.
                    createIntent.putExtra("rate_us", false);
                    mainActivity.startActivityForResult(createIntent, 7544);
                    return;
                }
                return;
        }
    }
}
