/*
 * Click listener that ignores the click: it changes no state and opens nothing.
 */
package app.dashboard;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DashboardFragment.REQUEST_CODE;
    }
}
