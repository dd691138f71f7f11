/*
 * Click handler for recording weight. With a private profile it starts the weight record screen
 * directly for a result; otherwise it shows a confirmation dialog whose launcher carries the same
 * values. All values are captured at construction, and the click is dropped if the fragment has no
 * activity.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevio.screens.records.weight.WeightRecordActivity;
import app.dialogs.WeightDialogs;
import app.dialogs.WeightRecordLauncher;

import java.util.Objects;

public final class WeightRecordClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int groupId;
    public final float lastRecordedWeight;
    public final float targetWeight;
    public final String measureType;
    public final String recordId;
    public final Integer currentWeek;
    public final boolean isProfilePrivate;

    public WeightRecordClickListener(DashboardFragment fragment, int groupId, float lastRecordedWeight, float targetWeight, String measureType, String recordId, Integer currentWeek, boolean isProfilePrivate) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.lastRecordedWeight = lastRecordedWeight;
        this.targetWeight = targetWeight;
        this.measureType = measureType;
        this.recordId = recordId;
        this.currentWeek = currentWeek;
        this.isProfilePrivate = isProfilePrivate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final int finalRemoteId = this.groupId;
        final float finalLastRecordedWeight = this.lastRecordedWeight;
        final float finalTargetWeight = this.targetWeight;
        final String finalRecordId = this.recordId;
        final Integer finalCurrentWeek = this.currentWeek;
        final boolean finalIsProfilePrivate = this.isProfilePrivate;
        int i = DashboardFragment.REQUEST_CODE;
        Fragment host = this.fragment;
        Intrinsics.checkNotNullParameter(host, "this$0");
        final String finalMeasureType = this.measureType;
        Intrinsics.checkNotNullParameter(finalMeasureType, "$measureType");
        FragmentActivity it = host.getActivity();
        if (it == null) {
            return;
        }
        // Throws if the WeightDialogs singleton is null, before either branch runs.
        Objects.requireNonNull(WeightDialogs.INSTANCE);
        if (finalIsProfilePrivate) {
            Intent intent = new Intent(it, (Class<?>) WeightRecordActivity.class);
            intent.putExtra("group_id", finalRemoteId);
            intent.putExtra("measure_type", finalMeasureType);
            intent.putExtra("last_recorded_weight", finalLastRecordedWeight);
            intent.putExtra("target_weight", finalTargetWeight);
            intent.putExtra("record_id", finalRecordId);
            // An Integer argument matches the Serializable overload of putExtra without unboxing,
            // so a null week is stored as a null extra instead of throwing.
            intent.putExtra("current_week", finalCurrentWeek);
            intent.putExtra("is_profile_private", finalIsProfilePrivate);
            // The screen is launched from the activity, not the fragment, so the result with
            // request code 1450 is delivered to the activity's onActivityResult.
            it.startActivityForResult(intent, 1450);
            return;
        }
        // Non-private profiles go through WeightDialogs.showConfirmation. The launcher receives
        // the same group id, weights, week, measure type, record id and privacy flag as the direct
        // path, in its own argument order.
        WeightDialogs.showConfirmation(it, new WeightRecordLauncher(finalLastRecordedWeight, finalTargetWeight, finalRemoteId, it, finalCurrentWeek, finalMeasureType, finalRecordId, finalIsProfilePrivate));
    }
}
