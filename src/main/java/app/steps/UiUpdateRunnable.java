/*
 * Runnable with two jobs, picked by variant: 0 redraws RecordInputDialog's sync panel from the
 * connected flag, and any other value passes the flag to SyncController.applyState. In the dialog
 * case, the status text, its size, the sync icon and the panel's visibility all follow from
 * connected and the dialog's recordType.
 */
package app.steps;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevio.us.R;

import java.util.List;

import app.ui.util.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import sync.SyncController;

public final class UiUpdateRunnable implements Runnable {
    public final int variant;
    public final Object target;
    public final boolean connected;

    public UiUpdateRunnable(int variant, Object target, boolean connected) {
        this.variant = variant;
        this.target = target;
        this.connected = connected;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean connected = this.connected;
        Object target = this.target;
        switch (variant) {
            case 0: {
                RecordInputDialog dialog = (RecordInputDialog) target;
                int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
                TextView tvServiceState = dialog.getBinding().tvFitState;
                String str;
                // The connected state uses 14sp and the connected text; otherwise the text is 12sp
                // and uses the no-access string, spread over two lines.
                if (connected) {
                    dialog.getBinding().tvFitState.setTextSize(14.0f);
                    str = dialog.getString(R.string.record_service_state_connected);
                } else {
                    dialog.getBinding().tvFitState.setTextSize(12.0f);
                    String string = dialog.getString(R.string.record_service_state_connected_no_access);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.recor\u2026tate_connected_no_access)");
                    // the first word goes on its own line
                    List parts = kotlin.text.StringsKt.split(string, new String[]{" "}, false, 0);
                    // The no-access string needs at least three space-separated words, or get(2)
                    // throws; words after the third are dropped. Example: "one two three four"
                    // becomes "one \ntwo three".
                    str = (String) parts.get(0) + " \n" + (String) parts.get(1) + " " + (String) parts.get(2);
                }
                tvServiceState.setText(str);
                View ivSync = dialog.getBinding().ivSync;
                Intrinsics.checkNotNullExpressionValue(ivSync, "binding.ivSync");
                MetricType water = MetricType.WATER;
                // The sync icon is VISIBLE only when connected and the type is not WATER; the
                // panel below shows for every type except WATER, connected or not.
                ivSync.setVisibility(connected && dialog.recordType != water ? 0 : 8);
                RelativeLayout rlSyncFit = dialog.getBinding().rlSyncFit;
                Intrinsics.checkNotNullExpressionValue(rlSyncFit, "binding.rlSyncFit");
                if (dialog.recordType != water) {
                    ViewExtensionsKt.show(rlSyncFit);
                } else {
                    ViewExtensionsKt.hide(rlSyncFit);
                }
                // The icon and label are set the same way in both states, from the health_connect
                // drawable and string.
                dialog.getBinding().ivFitIcon.setImageResource(R.drawable.health_connect);
                dialog.getBinding().tvFit.setText(dialog.getString(R.string.health_connect));
                return;
            }
            default: {
                SyncController controller = (SyncController) target;
                Object lock = SyncController.LOCK;
                controller.applyState(connected);
                return;
            }
        }
    }
}
