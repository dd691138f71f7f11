/*
 * Handles two settings clicks: action code 0 opens a logout confirmation dialog and any other code
 * opens the terms of use page in an external viewer.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.LogoutDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MoreSettingsFragment fragment;

    public SettingsClickListener(MoreSettingsFragment moreSettingsFragment, int i) {
        this.action = i;
        this.fragment = moreSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        MoreSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PushToggleHandler pushToggleHandler = new PushToggleHandler(fragment);
                Context requireContext = fragment.requireContext();
                Dialog logoutDialog = new LogoutDialog(requireContext, pushToggleHandler);
                // The dialog is built first but shown only while the fragment is attached to an
                // activity; otherwise it is dropped unshown.
                if (fragment.getActivity() != null) {
                    logoutDialog.show();
                    return;
                }
                return;
            default:
                // The page opens through a generic view intent, so whatever app on the device
                // handles web links serves it.
                if (fragment.getActivity() != null) {
                    Uri parse = Uri.parse("https://www.companion-app.example/terms-and-conditions-of-use");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setFlags(268435456);
                    fragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
