/*
 * Routes a click to one of six actions chosen by type, with target and argument holding what that
 * action needs. The actions close a story like overlay, insert an emoji, invite members to a
 * group, report a tapped member's id, or pass a group to a selection callback; any other type
 * validates and submits login credentials. The constructor fixes the pairing, so target and
 * argument must match the branch, or the casts in onClick throw ClassCastException. The login
 * branch checks the email, then the password. It either shows the failure's message or starts an
 * RxJava chain that signs in and passes the outcome to success and error handlers.
 */
package app.ui4;

import android.animation.Animator;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import app.animation.EmojiKeyboard;
import bindings.ActivityLoginBinding;
import app.callbacks.CallbackDispatcher;
import app.errors.LambdaAdapter;
import app.groupinvite.GroupDataMapper;
import app.login.CredentialsLoginAction;
import app.login.ErrorWrapper;
import app.login.LoginErrorHandler;
import app.login.LoginPresenter;
import app.login.LoginSuccessHandler;
import app.login.LoginView;
import app.ui.util.ViewExtensionsKt;
import app.callbacks2.BaseView;
import app.leaderboard.MemberProgressAdapter;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import groups.GroupViewHolder;
import model.SyncState;
import jalrizo.AppNameConfig;
import kotlin.jvm.internal.Intrinsics;
import rxutil.RxUtils;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import singles.FlatMapSingle;
import singles.SourceSingle;
import validation.InputValidators;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.screens.group.details.GroupDetailsActivity;
import com.pelmevio.screens.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 4 pick a fixed action, and every other value
     * falls through to login.
     */
    public final int type;
    /**
     * Receiver of the action: the holder, keyboard, activity, adapter, callback or login activity,
     * cast according to type.
     */
    public final Object target;
    /**
     * Data for the action: the like view, emoji, group, member or login binding, cast according to
     * type.
     */
    public final Object argument;

    public ClickDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int currentType = type;
        Object currentTarget = target;
        Object currentArgument = argument;
        switch (currentType) {
            case 0: {
                StoryLikeView.StoryLikeViewHolder holder = (StoryLikeView.StoryLikeViewHolder) currentTarget;
                StoryLikeView likeView = (StoryLikeView) currentArgument;
                // These checks throw when target or argument is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(likeView, "this$1");
                // Collapses and hides the holder. The overlay is removed only when the like view's
                // parent is a RelativeLayout; any other parent leaves the hierarchy untouched.
                holder.setExpanded(false);
                View likeViewRoot = likeView.view;
                ViewParent parent = likeViewRoot.getParent();
                RelativeLayout relativeLayout = parent instanceof RelativeLayout ? (RelativeLayout) parent : null;
                if (relativeLayout != null) {
                    View imageView = holder.likeView;
                    relativeLayout.removeView(imageView);
                }
                Animator animator = holder.animator;
                // The animator is ended before the holder is marked invisible.
                animator.end();
                holder.setVisible(false);
                return;
            }
            case 1: {
                EmojiKeyboard keyboard = (EmojiKeyboard) currentTarget;
                String emoji = (String) currentArgument;
                EmojiKeyboard.onEmojiSelected(keyboard, emoji);
                return;
            }
            case 2: {
                GroupDetailsActivity activity = (GroupDetailsActivity) currentTarget;
                GroupData group = (GroupData) currentArgument;
                int DEFAULT_INDEX = GroupDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(group, "$group");
                activity.inviteMembers(group);
                return;
            }
            case 3: {
                MemberProgressAdapter adapter = (MemberProgressAdapter) currentTarget;
                UserData member = (UserData) currentArgument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(member, "$member");
                Integer memberId = member.getId();
                // The adapter's member click callback receives only the id, not the whole
                // UserData.
                adapter.getOnMemberClick().invoke(memberId);
                return;
            }
            case 4: {
                Function1 callback = (Function1) currentTarget;
                GroupData group = (GroupData) currentArgument;
                int DEFAULT_INDEX = GroupViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$onGroupSelected");
                Intrinsics.checkNotNullParameter(group, "$group");
                // Unlike the member case, this callback receives the full group object.
                callback.invoke(group);
                return;
            }
        }

        // Every type other than 0 to 4 lands here. target must be a LoginActivity and argument a
        // ActivityLoginBinding, or the casts throw ClassCastException.
        LoginActivity activity = (LoginActivity) currentTarget;
        ActivityLoginBinding binding = (ActivityLoginBinding) currentArgument;
        int DEFAULT_FLAG = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LoginPresenter presenter = activity.getPresenter();
        TextInputEditText etEmail = binding.etEmail;
        Intrinsics.checkNotNullExpressionValue(etEmail, "etEmail");
        // Both fields are read through getTrimmedText before they are validated and sent.
        String email = ViewExtensionsKt.getTrimmedText(etEmail);
        TextInputEditText etPassword = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        String password = ViewExtensionsKt.getTrimmedText(etPassword);
        presenter.getClass();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Validation short-circuits. The password is checked only when the email result is
        // enabled, so an email failure's titleResId is the one shown. When both pass, result
        // becomes a fresh AppNameConfig, and its enabled value picks the branch below.
        AppNameConfig result = InputValidators.validateEmail(email);
        if (result.enabled) {
            result = InputValidators.validatePassword(password);
            if (result.enabled) {
                result = new AppNameConfig();
            }
        }
        // The presenter's view is cast to LoginView in both outcomes, so it must be one.
        BaseView baseView = presenter.view;
        if (!result.enabled) {
            int titleResId = result.titleResId;
            ((LoginView) baseView).showMessageDialog(titleResId);
        } else {
            ((LoginView) baseView).showLoading(true);
            // The chain starts from a single SyncState.initial value, which is mapped through the
            // credentials action that performs the login.
            SourceSingle sourceSingle = RxUtils.asSingle(Single.just(SyncState.initial));
            CredentialsLoginAction credentialsLoginAction = new CredentialsLoginAction(presenter, email, password);
            LambdaAdapter loginFunction = new LambdaAdapter(23, credentialsLoginAction);
            Single mapSingle = sourceSingle.map(loginFunction);
            Scheduler defaultScheduler = AndroidSchedulers.mainThread();
            // observeOn comes before doFinally, flatMap and doOnError, so those steps receive
            // their signals on the Android main thread.
            Single observeOnSingle = mapSingle.observeOn(defaultScheduler);
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(presenter, 12);
            // doFinally runs on success, error or disposal, so the dispatcher's action happens in
            // each case.
            Single doOnSingle = observeOnSingle.doFinally(callbackDispatcher);
            LoginSuccessHandler loginSuccessHandler = new LoginSuccessHandler(presenter, activity);
            GroupDataMapper groupDataMapper = new GroupDataMapper(4, loginSuccessHandler);
            // On success, the login result goes through the group mapper into the success handler,
            // which also holds the activity.
            FlatMapSingle flatMapSingle = new FlatMapSingle(doOnSingle, groupDataMapper);
            LoginErrorHandler loginErrorHandler = new LoginErrorHandler(presenter);
            ErrorWrapper errorWrapper = new ErrorWrapper(2, loginErrorHandler);
            // doOnError only observes: the error still reaches the subscriber after the handler
            // runs.
            Single onErrorSingle = flatMapSingle.doOnError(errorWrapper);
            // The resulting disposable is handed to the presenter, which then holds the request's
            // subscription.
            presenter.addDisposable2(RxUtils.wrapDisposable(onErrorSingle));
        }
    }
}
