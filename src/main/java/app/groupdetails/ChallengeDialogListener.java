/*
 * Positive-button handler for the start-challenge dialog. It takes the group, the date pair and
 * the weekday index captured when the dialog was built, checks them, shows progress and then
 * builds an RxJava chain on the group presenter. The chain starts from a single `Unit`, is
 * flat-mapped through `DashboardStatsRequest`, and is observed on a scheduler. It then gets a
 * finally action, a `CreateGroupSuccessHandler` success step and a `DashboardErrorHandler` error
 * step. The resulting subscription is registered with the presenter's disposables.
 */
package app.groupdetails;

import android.content.DialogInterface;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.details.GroupDetailsActivity;

import app.callbacks2.DualLambdaFunction;
import app.callbacks2.LambdaConsumer;
import app.callbacks2.LambdaMapper;
import app.adapters.ActionAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ChallengeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Weekday counted from Sunday as 0, computed by `GroupDetailsClickListener` and passed to
     * `DashboardStatsRequest` unchanged.
     */
    public final int weekdayIndex;
    public final GroupDetailsActivity activity;
    /**
     * Pair of date strings: the first is the start date and the second is the end date. Both must
     * be non-null, or the checks below throw.
     */
    public final Pair duration;
    public final GroupData groupData;

    public ChallengeDialogListener(GroupDetailsActivity activity, GroupData groupData, Pair duration, int weekdayIndex) {
        this.activity = activity;
        this.groupData = groupData;
        this.duration = duration;
        this.weekdayIndex = weekdayIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int weekdayIndex = this.weekdayIndex;
        GroupDetailsActivity this_apply = this.activity;
        int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        Pair duration = this.duration;
        Intrinsics.checkNotNullParameter(duration, "$duration");
        GroupDetailsPresenter groupPresenter = this_apply.getGroupPresenter();
        Integer groupId = this.groupData.getId();
        // The group must already have an id. A null id throws here, before progress is shown or
        // any request is built.
        Intrinsics.checkNotNull(groupId);
        int groupIdA = groupId;
        String startDateA = (String) duration.getFirst();
        String endDateA = (String) duration.getSecond();
        groupPresenter.getClass();
        Intrinsics.checkNotNullParameter(startDateA, "startDate");
        Intrinsics.checkNotNullParameter(endDateA, "endDate");
        // Progress is shown before the chain is built. The finally step attached below runs
        // whether the chain ends in success or error.
        groupPresenter.view.showProgress();
        // The chain starts from a single Unit value. DashboardStatsRequest receives the group
        // id, both dates and the weekday index.
        gn.m_2 source = hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE));
        DashboardStatsRequest statsRequest = new DashboardStatsRequest(groupPresenter, groupIdA, startDateA, endDateA, weekdayIndex);
        LambdaMapper mapper = new LambdaMapper(18, statsRequest);
        io.reactivex.Single mapped = source.flatMap(mapper);
        sm.b_2 scheduler = sm.a_2.a();
        io.reactivex.Single observed = mapped.observeOn(scheduler);
        ActionAdapter action = new ActionAdapter(groupPresenter, 13);
        io.reactivex.Single withAction = observed.doFinally(action);
        // The success handler receives the same group id and date range that the stats request
        // used.
        CreateGroupSuccessHandler successHandler = new CreateGroupSuccessHandler(groupPresenter, groupIdA, startDateA, endDateA);
        LambdaConsumer onSuccess = new LambdaConsumer(27, successHandler);
        io.reactivex.Single withSuccess = withAction.doOnSuccess(onSuccess);
        DashboardErrorHandler errorHandler = new DashboardErrorHandler(groupPresenter);
        DualLambdaFunction onError = new DualLambdaFunction(26, errorHandler);
        // None of the steps above runs until the chain is subscribed. The value built from it is
        // kept with the presenter's disposables.
        groupPresenter.addDisposable(hm.w_2.F(withSuccess.doOnError(onError)));
    }
}
