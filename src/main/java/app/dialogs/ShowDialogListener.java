/*
 * Fills in a dialog's views when it becomes visible, choosing one of two setups by the integer
 * mode given at construction. For a nonzero mode the host is treated as a MemberDashboardDialog.
 * Its views are looked up and stored on that dialog, then filled from its UserData and dashboard
 * response: avatar, name, badge counts, weight figures, weekly target and the selected progress
 * chart. For mode 0 the host is treated as a GroupPickerDialog: the window is made full size, the
 * back arrow and title are set up, and a GroupAdapter is attached to the group list. The view
 * fields read here are assigned only by this listener, so they stay unset until it has run.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ClickHandler;
import app.cart.ClickHandler2;
import app.dashboard2.DashboardChartsKt;
import app.enums.EnumUtils;
import app.groups.adapter.GroupAdapter;
import app.image.ImageLoader;
import app.product.ui.ClickDispatcher;
import app.ui.util.UiHelper;
import app.util.WeightFormatter;

import com.pelmevio.dialogs.MemberDashboardDialog;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.response.DashboardResponse;
import com.pelmevio.us.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

/**
 * Sets up the content of a dialog once it is shown: mode 0 is the group picker,
 * any other mode is the member dashboard.
 */
public final class
ShowDialogListener implements DialogInterface.OnShowListener {
    /**
     * Selects the setup: 0 for the group picker, anything else for the member dashboard. It must
     * match the concrete type of host, because each path casts host to its own class.
     */
    public final int mode;
    /**
     * Fragment whose view fields and data the chosen path reads and writes. A host of the wrong
     * type fails with ClassCastException at the cast in onShow.
     */
    public final DialogFragment host;
    /**
     * Dialog whose content views are looked up. The dashboard path also hands this same dialog to
     * the close icon's handler.
     */
    public final AlertDialog dialog;

    /**
     * Only stores the three values. No view is looked up here, because the dialog's content may
     * not exist until it has been shown.
     */
    public ShowDialogListener(DialogFragment fragment, AlertDialog alertDialog, int n) {
        this.mode = n;
        this.host = fragment;
        this.dialog = alertDialog;
    }

    /**
     * Runs after the dialog has been created and shown, so each findViewById below can reach the
     * inflated layout. The switch only separates the two paths: the default branch handles the
     * dashboard and returns, while case 0 drops out of the switch into the group picker code after
     * it. Every lookup is passed through Intrinsics.checkNotNull, so a layout missing one of the
     * ids throws NullPointerException rather than leaving a field unset.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            default: {
                // The cast comes first, so a host that is not a MemberDashboardDialog fails before
                // any view is touched.
                MemberDashboardDialog memberDashboardDialog = (MemberDashboardDialog) this.host;
                Intrinsics.checkNotNullParameter(memberDashboardDialog, "this$0");
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                View view = alertDialog.findViewById(R.id.tvMemberTitle);
                Intrinsics.checkNotNull(view);
                // selectedSegment drives two choices. Here the value 2 picks the steps title and
                // any other value the weight title; further down, its EnumUtils.ordinal result
                // picks the chart.
                int selectedSegment = memberDashboardDialog.selectedSegment;
                ((TextView) view).setText(memberDashboardDialog.getString(selectedSegment == 2 ? R.string.steps_progress_txt : R.string.weight_progress_txt));
                // The close icon gets a ClickHandler2 built around this AlertDialog rather than
                // around the fragment. The title view above is set once and never stored.
                view = alertDialog.findViewById(R.id.ivClose);
                Intrinsics.checkNotNull(view);
                ((ImageView) view).setOnClickListener(new ClickHandler2(alertDialog, 11));
                // From here each view goes into a field of the dashboard dialog instead of a local
                // variable, so the dialog's other code can reach the same view objects after this
                // listener returns.
                view = alertDialog.findViewById(R.id.ivAvatar);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.ivAvatar = (ImageView) view;
                view = alertDialog.findViewById(R.id.tvFullName);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvFullName = (TextView) view;
                view = alertDialog.findViewById(R.id.tvFloors);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvFloors = (TextView) view;
                view = alertDialog.findViewById(R.id.clFloors);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.clFloors = (ConstraintLayout) view;
                view = alertDialog.findViewById(R.id.tvSteps);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvSteps = (TextView) view;
                view = alertDialog.findViewById(R.id.clSteps);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.clSteps = (ConstraintLayout) view;
                view = alertDialog.findViewById(R.id.tvWeight);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvWeight = (TextView) view;
                view = alertDialog.findViewById(R.id.clWeight);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.clWeight = (ConstraintLayout) view;
                view = alertDialog.findViewById(R.id.tvLostTillNowValue);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvLostTillNowValue = (TextView) view;
                view = alertDialog.findViewById(R.id.tvLostTillNowPercent);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvLostTillNowPercent = (TextView) view;
                view = alertDialog.findViewById(R.id.tvNeedToLoseValue);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvNeedToLoseValue = (TextView) view;
                view = alertDialog.findViewById(R.id.tvNeedToLosePercent);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvNeedToLosePercent = (TextView) view;
                view = alertDialog.findViewById(R.id.tvWeeklyTargetValue);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvWeeklyTargetValue = (TextView) view;
                view = alertDialog.findViewById(R.id.tvWeeklyTargetPercent);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvWeeklyTargetPercent = (TextView) view;
                view = alertDialog.findViewById(R.id.lcTotalProgress);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.lcTotalProgress = (LineChart) view;
                view = alertDialog.findViewById(R.id.lcStepsProgress);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.lcStepsProgress = (BarChart) view;
                view = alertDialog.findViewById(R.id.tvTotalProgress);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvTotalProgress = (TextView) view;
                view = alertDialog.findViewById(R.id.tvCurrent);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvCurrent = (TextView) view;
                view = alertDialog.findViewById(R.id.tvTarget);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvTarget = (TextView) view;
                view = alertDialog.findViewById(R.id.tvLastSevenDays);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.tvLastSevenDays = (TextView) view;
                view = alertDialog.findViewById(R.id.ivGraphPro);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.ivGraphPro = (ImageView) view;
                view = alertDialog.findViewById(R.id.clGraphOuter);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.clGraphOuter = (ConstraintLayout) view;
                view = alertDialog.findViewById(R.id.graphStepsOuter);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.graphStepsOuter = (ConstraintLayout) view;
                view = alertDialog.findViewById(R.id.clMemberParent);
                Intrinsics.checkNotNull(view);
                memberDashboardDialog.clMemberParent = (ConstraintLayout) view;
                // Avatar rules: a null photo loads nothing and leaves whatever image the layout
                // has. An empty string loads the bundled default avatar through loadCircleImage.
                // Any other value is loaded as a URL.
                UserData userData = memberDashboardDialog.userData;
                String photo = userData.getPhoto();
                // One boxed zero is reused as the format argument of weight_decimal_percent
                // wherever a zero percent is shown below.
                Integer zero = 0;
                if (photo != null) {
                    if (photo.length() == 0) {
                        Context context = memberDashboardDialog.getContext();
                        Intrinsics.checkNotNull(context);
                        ImageView ivAvatar = memberDashboardDialog.ivAvatar;
                        // This guard pattern repeats for every stored view: a null field throws
                        // UninitializedPropertyAccessException naming that field, and the
                        // following throw null is never reached. The field was assigned above from
                        // a value checkNotNull already accepted, so the guard does not fire on
                        // this path.
                        if (ivAvatar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                            throw null;
                        }
                        ImageLoader.loadCircleImage(context, ivAvatar, (Integer) R.drawable.ic_default_avatar, 0.0f, -1);
                    } else {
                        Context context = memberDashboardDialog.getContext();
                        Intrinsics.checkNotNull(context);
                        // The photo is read from userData a second time rather than reusing the
                        // local, and checked again before loading.
                        String photoUrl = userData.getPhoto();
                        Intrinsics.checkNotNull(photoUrl);
                        ImageView ivAvatar = memberDashboardDialog.ivAvatar;
                        if (ivAvatar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                            throw null;
                        }
                        ImageLoader.loadUrl(context, photoUrl, ivAvatar);
                    }
                }
                TextView tvFullName = memberDashboardDialog.tvFullName;
                if (tvFullName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFullName");
                    throw null;
                }
                tvFullName.setText(userData.getFullName());
                // A null dashboard skips everything below. Badges, weight figures, weekly target,
                // pro tag and charts then keep whatever the layout or an earlier show left in
                // them; only avatar and name are written.
                DashboardResponse dashboard = userData.getDashboard();
                if (dashboard != null) {
                    // Each badge follows the same rule. A count above zero makes its container
                    // VISIBLE (0) and writes the count; zero or a negative count sets the
                    // container to GONE (8), so it takes no space. For example, floors 3 shows
                    // "3", while floors 0 hides the floors badge.
                    int floors = dashboard.getBadgesInfo().getFloors();
                    if (floors > 0) {
                        View clFloors = memberDashboardDialog.clFloors;
                        if (clFloors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clFloors");
                            throw null;
                        }
                        clFloors.setVisibility(0);
                        TextView tvFloors = memberDashboardDialog.tvFloors;
                        if (tvFloors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvFloors");
                            throw null;
                        }
                        tvFloors.setText(String.valueOf(floors));
                    } else {
                        View clFloors = memberDashboardDialog.clFloors;
                        if (clFloors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clFloors");
                            throw null;
                        }
                        clFloors.setVisibility(8);
                    }
                    // Steps and weight badges repeat the floors rule with their own container and
                    // text view.
                    int steps = dashboard.getBadgesInfo().getSteps();
                    if (steps > 0) {
                        View clSteps = memberDashboardDialog.clSteps;
                        if (clSteps == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clSteps");
                            throw null;
                        }
                        clSteps.setVisibility(0);
                        TextView tvSteps = memberDashboardDialog.tvSteps;
                        if (tvSteps == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvSteps");
                            throw null;
                        }
                        tvSteps.setText(String.valueOf(steps));
                    } else {
                        View clSteps = memberDashboardDialog.clSteps;
                        if (clSteps == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clSteps");
                            throw null;
                        }
                        clSteps.setVisibility(8);
                    }
                    int weight = dashboard.getBadgesInfo().getWeight();
                    if (weight > 0) {
                        View clWeight = memberDashboardDialog.clWeight;
                        if (clWeight == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clWeight");
                            throw null;
                        }
                        clWeight.setVisibility(0);
                        TextView tvWeight = memberDashboardDialog.tvWeight;
                        if (tvWeight == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeight");
                            throw null;
                        }
                        tvWeight.setText(String.valueOf(weight));
                    } else {
                        View clWeight = memberDashboardDialog.clWeight;
                        if (clWeight == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clWeight");
                            throw null;
                        }
                        clWeight.setVisibility(8);
                    }
                    // The lost-till-now figure is current minus initial, so a drop from 90 to 85
                    // gives -5, and lostPercent = -5 / 90 * 100 ≈ -5.56. An initial of 0 makes the
                    // float division give infinity or NaN instead of throwing.
                    float initial = dashboard.getWeightInfo().getInitial();
                    float lost = dashboard.getWeightInfo().getCurrent() - initial;
                    float hundred = 100;
                    float lostPercent = lost / initial * hundred;
                    TextView tvLostTillNowValue = memberDashboardDialog.tvLostTillNowValue;
                    if (tvLostTillNowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLostTillNowValue");
                        throw null;
                    }
                    // The privacy flag must be present: a null value throws here, before any
                    // weight text is written.
                    Boolean weightPrivate = userData.getWeightPrivate();
                    Intrinsics.checkNotNull(weightPrivate);
                    boolean isWeightPrivate = weightPrivate;
                    // Shown instead of the value when another member keeps the weight private
                    String weeklyTargetText = "\ud83e\udd2b";
                    // memberId is compared with the shown user's id. Weight values are replaced by
                    // the placeholder only when the privacy flag is set and the shown user is
                    // someone other than memberId.
                    int memberId = memberDashboardDialog.memberId;
                    String lostText;
                    // Text choice, in order: the placeholder for a private weight seen by another
                    // member; then an exact zero, formatted as 0 with false; otherwise the
                    // difference in the user's metrics. The last formatWeight argument is true
                    // only for a positive difference, so a gain of 2 is passed as (2, true) and a
                    // drop of 5 as (-5, false).
                    if (isWeightPrivate && userData.getId() != memberId) {
                        lostText = "\ud83e\udd2b";
                    } else if (lost == 0.0f) {
                        Context context = memberDashboardDialog.getContext();
                        Intrinsics.checkNotNull(context);
                        String metrics = userData.getMetrics();
                        // The user's metrics string is required by every formatWeight call; a null
                        // value throws here.
                        Intrinsics.checkNotNull(metrics);
                        lostText = WeightFormatter.formatWeight(context, 0.0f, metrics, false);
                    } else if (lost > 0.0f) {
                        Context context = memberDashboardDialog.getContext();
                        Intrinsics.checkNotNull(context);
                        String metrics = userData.getMetrics();
                        Intrinsics.checkNotNull(metrics);
                        lostText = WeightFormatter.formatWeight(context, lost, metrics, true);
                    } else {
                        Context context = memberDashboardDialog.getContext();
                        Intrinsics.checkNotNull(context);
                        String metrics = userData.getMetrics();
                        Intrinsics.checkNotNull(metrics);
                        lostText = WeightFormatter.formatWeight(context, lost, metrics, false);
                    }
                    tvLostTillNowValue.setText(lostText);
                    TextView tvLostTillNowPercent = memberDashboardDialog.tvLostTillNowPercent;
                    if (tvLostTillNowPercent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLostTillNowPercent");
                        throw null;
                    }
                    // The percent is written whether or not the weight is private. An exact zero
                    // uses the weight_decimal_percent resource with 0; any other value, such as
                    // the -5.56 above, goes through formatPercent.
                    tvLostTillNowPercent.setText(lostPercent == 0.0f
                            ? memberDashboardDialog.getString(R.string.weight_decimal_percent, zero) : WeightFormatter.formatPercent(lostPercent));
                    // The need-to-lose section compares current with final weight. The two
                    // branches cover every ordinary float, but if either value is NaN neither
                    // branch runs, and both need-to-lose views keep their previous text.
                    float current = dashboard.getWeightInfo().getCurrent();
                    float finalWeight = dashboard.getWeightInfo().getFinal();
                    float initialWeight = dashboard.getWeightInfo().getInitial();
                    // needPercentText starts as "-". It stays that way when current equals initial
                    // and targetOptional is null.
                    String needPercentText = "-";
                    Integer targetOptional = memberDashboardDialog.targetOptional;
                    if (current > finalWeight) {
                        // In this branch current is above final, so remaining is negative. For
                        // example, current 85, final 80 and initial 90 give remaining -5 and
                        // remainingPercent = -5 / 90 * 100 ≈ -5.56, written through formatWeight
                        // and formatPercent.
                        float remaining = finalWeight - current;
                        float remainingPercent = remaining / initialWeight * hundred;
                        TextView tvNeedToLoseValue = memberDashboardDialog.tvNeedToLoseValue;
                        if (tvNeedToLoseValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvNeedToLoseValue");
                            throw null;
                        }
                        Boolean weightPrivate1 = userData.getWeightPrivate();
                        Intrinsics.checkNotNull(weightPrivate1);
                        String needValueText;
                        if (weightPrivate1 && userData.getId() != memberId) {
                            needValueText = "\ud83e\udd2b";
                        } else {
                            Context context = memberDashboardDialog.getContext();
                            Intrinsics.checkNotNull(context);
                            String metrics = userData.getMetrics();
                            Intrinsics.checkNotNull(metrics);
                            needValueText = WeightFormatter.formatWeight(context, remaining, metrics, false);
                        }
                        tvNeedToLoseValue.setText(needValueText);
                        TextView tvNeedToLosePercent = memberDashboardDialog.tvNeedToLosePercent;
                        if (tvNeedToLosePercent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvNeedToLosePercent");
                            throw null;
                        }
                        // While current still equals the initial weight, the percent comes from
                        // targetOptional instead of the computation: a value of 10 gives "-10%",
                        // and null leaves "-".
                        if (current == initialWeight) {
                            if (targetOptional != null) {
                                needPercentText = "-" + targetOptional + "%";
                            }
                        } else if (remaining >= 0.0f) {
                            needPercentText = memberDashboardDialog.getString(R.string.weight_decimal_percent, zero);
                        } else {
                            needPercentText = WeightFormatter.formatPercent(remainingPercent);
                        }
                        tvNeedToLosePercent.setText(needPercentText);
                    } else if (current <= finalWeight) {
                        Boolean weightPrivate1 = userData.getWeightPrivate();
                        Intrinsics.checkNotNull(weightPrivate1);
                        if (weightPrivate1 && userData.getId() != memberId) {
                            TextView tvNeedToLoseValue = memberDashboardDialog.tvNeedToLoseValue;
                            if (tvNeedToLoseValue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvNeedToLoseValue");
                                throw null;
                            }
                            tvNeedToLoseValue.setText("\ud83e\udd2b");
                        } else {
                            TextView tvNeedToLoseValue = memberDashboardDialog.tvNeedToLoseValue;
                            if (tvNeedToLoseValue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvNeedToLoseValue");
                                throw null;
                            }
                            Context context = memberDashboardDialog.getContext();
                            Intrinsics.checkNotNull(context);
                            String metrics = userData.getMetrics();
                            Intrinsics.checkNotNull(metrics);
                            tvNeedToLoseValue.setText(WeightFormatter.formatWeight(context, 0.0f, metrics, false));
                        }
                        TextView tvNeedToLosePercent = memberDashboardDialog.tvNeedToLosePercent;
                        if (tvNeedToLosePercent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvNeedToLosePercent");
                            throw null;
                        }
                        if (current == initialWeight) {
                            if (targetOptional != null) {
                                needPercentText = "-" + targetOptional + "%";
                            }
                        } else {
                            needPercentText = WeightFormatter.formatPercent(0.0f);
                        }
                        tvNeedToLosePercent.setText(needPercentText);
                    }
                    // Weekly target has three cases in order. isPremium wins and shows
                    // challenge_ended. Otherwise, being at or below final shows keep_fit. Only the
                    // remaining case computes a target, and only that case writes
                    // tvWeeklyTargetPercent, so the first two leave its earlier text.
                    float currentWeight = dashboard.getWeightInfo().getCurrent();
                    float finalTarget = dashboard.getWeightInfo().getFinal();
                    if (memberDashboardDialog.isPremium) {
                        TextView tvWeeklyTargetValue = memberDashboardDialog.tvWeeklyTargetValue;
                        if (tvWeeklyTargetValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyTargetValue");
                            throw null;
                        }
                        tvWeeklyTargetValue.setText(memberDashboardDialog.getString(R.string.challenge_ended));
                    } else if (currentWeight <= finalTarget) {
                        TextView tvWeeklyTargetValue = memberDashboardDialog.tvWeeklyTargetValue;
                        if (tvWeeklyTargetValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyTargetValue");
                            throw null;
                        }
                        tvWeeklyTargetValue.setText(memberDashboardDialog.getString(R.string.keep_fit));
                    } else {
                        // Reached only when not isPremium and current weight is above the final
                        // target. lastWeek is the x of the entry last() returns from the graph values,
                        // truncated to int.
                        int lastWeek = (int) kotlin.collections.CollectionsKt.last(dashboard.getGraph().getValues()).getX();
                        // Target choice, traced. With targetValue 12, lastWeek 12 and currentValue
                        // 10, the final weight is used. The same values with currentValue 15 use
                        // getTarget(). A null targetValue, or lastWeek 11, uses getPrevTarget().
                        Integer targetValue = memberDashboardDialog.targetValue;
                        float weeklyTarget;
                        if (targetValue == null || lastWeek != targetValue.intValue() || targetValue.intValue() < memberDashboardDialog.currentValue) {
                            int lastWeekAgain = (int) kotlin.collections.CollectionsKt.last(dashboard.getGraph().getValues()).getX();
                            if (targetValue == null || lastWeekAgain != targetValue.intValue()) {
                                weeklyTarget = dashboard.getWeightInfo().getPrevTarget();
                            } else {
                                weeklyTarget = dashboard.getWeightInfo().getTarget();
                            }
                        } else {
                            weeklyTarget = dashboard.getWeightInfo().getFinal();
                        }
                        TextView tvWeeklyTargetValue = memberDashboardDialog.tvWeeklyTargetValue;
                        if (tvWeeklyTargetValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyTargetValue");
                            throw null;
                        }
                        // weeklyTargetText still holds the placeholder set earlier. It is replaced
                        // by the formatted target only when the weight is public or belongs to
                        // memberId.
                        Boolean weightPrivate1 = userData.getWeightPrivate();
                        Intrinsics.checkNotNull(weightPrivate1);
                        if (!weightPrivate1 || userData.getId() == memberId) {
                            Context context = memberDashboardDialog.getContext();
                            Intrinsics.checkNotNull(context);
                            String metrics = userData.getMetrics();
                            Intrinsics.checkNotNull(metrics);
                            weeklyTargetText = WeightFormatter.formatWeight(context, weeklyTarget, metrics, false);
                        }
                        tvWeeklyTargetValue.setText(weeklyTargetText);
                        // At or below the weekly target, the percent is the zero resource. Above
                        // it the difference is negative: target 80 and current 82 give -2, then -2
                        // / 80 * 100 = -2.5, formatted by formatPercent. This percent is relative
                        // to the weekly target, while the earlier two are relative to the initial
                        // weight.
                        if (currentWeight <= weeklyTarget) {
                            TextView tvWeeklyTargetPercent = memberDashboardDialog.tvWeeklyTargetPercent;
                            if (tvWeeklyTargetPercent == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyTargetPercent");
                                throw null;
                            }
                            tvWeeklyTargetPercent.setText(memberDashboardDialog.getString(R.string.weight_decimal_percent, zero));
                        } else {
                            float targetDifference = weeklyTarget - currentWeight;
                            float targetPercent = targetDifference / weeklyTarget * hundred;
                            TextView tvWeeklyTargetPercent = memberDashboardDialog.tvWeeklyTargetPercent;
                            if (tvWeeklyTargetPercent == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyTargetPercent");
                                throw null;
                            }
                            tvWeeklyTargetPercent.setText(targetDifference >= 0.0f ? memberDashboardDialog.getString(R.string.weight_decimal_percent, zero)
                                    : WeightFormatter.formatPercent(targetPercent));
                        }
                    }
                    // The pro tag is VISIBLE (0) only when neither isLoading nor isEnabled is set;
                    // every other combination sets it to GONE (8).
                    ImageView ivProTag = memberDashboardDialog.ivGraphPro;
                    if (ivProTag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivGraphPro");
                        throw null;
                    }
                    boolean isEnabled = memberDashboardDialog.isEnabled;
                    boolean isLoading = memberDashboardDialog.isLoading;
                    ivProTag.setVisibility(!isLoading && !isEnabled ? 0 : 8);
                    FragmentActivity activity = memberDashboardDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The tag is sized 25 dp wide by 40 dp tall, converted to pixels for the
                    // activity's display, by writing into the view's existing LayoutParams object.
                    int height = UiHelper.dpToPx(activity, 40);
                    FragmentActivity activity1 = memberDashboardDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
                    int width = UiHelper.dpToPx(activity1, 25);
                    View proTag = memberDashboardDialog.ivGraphPro;
                    if (proTag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivGraphPro");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams = proTag.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = width;
                    // Chart selection: segment 0 shows the weight line chart with
                    // showProgressMode(true), segment 1 shows the steps bar chart with
                    // showProgressMode(false), and any other value leaves both charts untouched.
                    // isBlocked is read only for these two chart paths.
                    int segment = EnumUtils.ordinal(selectedSegment);
                    boolean isBlocked = memberDashboardDialog.isBlocked;
                    if (segment != 0) {
                        if (segment == 1) {
                            memberDashboardDialog.showProgressMode(false);
                            // With isLoading, isBlocked and isEnabled all false, the bar chart
                            // gets a click handler and is cleared instead of receiving data.
                            // Otherwise it is bound from the member's dashboard and the dialog's
                            // stepsValue, and tvLastSevenDays is passed in so the binding can
                            // write to it.
                            if (!isLoading && !isBlocked && !isEnabled) {
                                View lcStepsProgress = memberDashboardDialog.lcStepsProgress;
                                if (lcStepsProgress == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lcStepsProgress");
                                    throw null;
                                }
                                lcStepsProgress.setOnClickListener(new ClickHandler(memberDashboardDialog, 11));
                                Chart chart = memberDashboardDialog.lcStepsProgress;
                                if (chart == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lcStepsProgress");
                                    throw null;
                                }
                                chart.clear();
                            } else {
                                // The dashboard is read again from userData for the chart binding
                                // instead of reusing the local checked above.
                                DashboardResponse memberDashboard = userData.getDashboard();
                                BarChart chart = memberDashboardDialog.lcStepsProgress;
                                if (chart == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lcStepsProgress");
                                    throw null;
                                }
                                TextView tvLastSevenDays = memberDashboardDialog.tvLastSevenDays;
                                if (tvLastSevenDays == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvLastSevenDays");
                                    throw null;
                                }
                                DashboardChartsKt.bindStepsChart(memberDashboard, memberDashboardDialog.stepsValue, chart, tvLastSevenDays);
                            }
                        }
                    } else {
                        memberDashboardDialog.showProgressMode(true);
                        // The line chart uses the same gate as the bar chart. When cleared, its
                        // empty-chart text is no_chart_data, read through the chart's own context,
                        // and a ClickDispatcher with code 10 is attached.
                        if (!isLoading && !isBlocked && !isEnabled) {
                            View lcTotalProgress = memberDashboardDialog.lcTotalProgress;
                            if (lcTotalProgress == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lcTotalProgress");
                                throw null;
                            }
                            lcTotalProgress.setOnClickListener(new ClickDispatcher(memberDashboardDialog, 10));
                            Chart chart = memberDashboardDialog.lcTotalProgress;
                            if (chart == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lcTotalProgress");
                                throw null;
                            }
                            chart.clear();
                            LineChart lineChart = memberDashboardDialog.lcTotalProgress;
                            if (lineChart == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lcTotalProgress");
                                throw null;
                            }
                            lineChart.setNoDataText(lineChart.getContext().getString(R.string.no_chart_data));
                        } else {
                            // The last argument to bindTotalProgressChart is true only when the
                            // weight is private and the user is not memberId. This is the same
                            // test that hides the weight texts above.
                            Boolean weightPrivate1 = userData.getWeightPrivate();
                            Intrinsics.checkNotNull(weightPrivate1);
                            if (weightPrivate1 && userData.getId() != memberId) {
                                DashboardResponse memberDashboard = userData.getDashboard();
                                LineChart chart = memberDashboardDialog.lcTotalProgress;
                                if (chart == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lcTotalProgress");
                                    throw null;
                                }
                                DashboardChartsKt.bindTotalProgressChart(memberDashboard, chart, true);
                            } else {
                                DashboardResponse memberDashboard = userData.getDashboard();
                                LineChart chart = memberDashboardDialog.lcTotalProgress;
                                if (chart == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lcTotalProgress");
                                    throw null;
                                }
                                DashboardChartsKt.bindTotalProgressChart(memberDashboard, chart, false);
                            }
                        }
                    }
                }
                // Returning here keeps the dashboard path out of the group picker code that
                // follows the switch.
                return;
            }
            // Mode 0 is an empty case that leaves the switch, so the group picker setup is the
            // code after it.
            case 0:
        }
        // As with the dashboard, the cast comes first, so a host of another type throws
        // ClassCastException before the window is changed.
        GroupPickerDialog groupPickerDialog = (GroupPickerDialog) this.host;
        Intrinsics.checkNotNullParameter(groupPickerDialog, "this$0");
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        Window window = alertDialog.getWindow();
        Intrinsics.checkNotNull(window);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen. The status
        // bar is then tinted with colorPrimaryDark from the picker's resources.
        window.setLayout(-1, -1);
        Window window1 = alertDialog.getWindow();
        Intrinsics.checkNotNull(window1);
        window1.setStatusBarColor(groupPickerDialog.getResources().getColor(R.color.colorPrimaryDark));
        // The back arrow and the group list are stored on the picker dialog. The title view is
        // only filled with choose_group.
        View view = alertDialog.findViewById(R.id.ivBack);
        Intrinsics.checkNotNull(view);
        groupPickerDialog.image = (ImageView) view;
        view = alertDialog.findViewById(R.id.rvGroups);
        Intrinsics.checkNotNull(view);
        groupPickerDialog.rvGroups = (RecyclerView) view;
        view = alertDialog.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNull(view);
        ((TextView) view).setText(groupPickerDialog.getString(R.string.choose_group));
        View image = groupPickerDialog.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // The back arrow's click goes to a ClickDispatcher built around the picker with code 9.
        // The dashboard uses the same class, with code 10, for its line chart.
        image.setOnClickListener(new ClickDispatcher(groupPickerDialog, 9));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Mirror the back arrow for right-to-left locales
        if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
            View backImage = groupPickerDialog.image;
            if (backImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
            backImage.setRotation(180.0f);
        } else {
            View backImage = groupPickerDialog.image;
            if (backImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
            // Rotation is set in both directions rather than only for right-to-left. The arrow
            // therefore always matches the current default locale, whatever rotation it had
            // before.
            backImage.setRotation(0.0f);
        }
        RecyclerView rvGroups = groupPickerDialog.rvGroups;
        if (rvGroups == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvGroups");
            throw null;
        }
        // A LinearLayoutManager built from just a context lays the groups out in a single vertical
        // list.
        Context context = groupPickerDialog.requireContext();
        rvGroups.setLayoutManager(new LinearLayoutManager(context));
        List<GroupData> groups = groupPickerDialog.groups;
        String.valueOf(groups.size());
        // The adapter receives the picker's image loader, its group list, a GroupSelectedHandler
        // wrapping the picker as the selection callback, and the picker's currently selected
        // group.
        GroupSelectedHandler groupSelectedHandler = new GroupSelectedHandler(groupPickerDialog);
        GroupData selectedGroup = groupPickerDialog.selectedGroup;
        ImageLoader imageLoader = groupPickerDialog.imageLoader;
        rvGroups.setAdapter(new GroupAdapter(imageLoader, groups, groupSelectedHandler, selectedGroup));
    }
}
