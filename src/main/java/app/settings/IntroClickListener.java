/*
 * Handles three clicks on the settings screen, chosen by the action code fixed at construction.
 * Code 0 hides the fragment's loading state and starts a reactive chain. That chain fetches the
 * current user through the presenter's authorized service, maps the result and hands it back to
 * the presenter on the main thread. Code 1 opens the intro screen marked as launched from the
 * dashboard, and any other code opens the privacy policy page in an external viewer.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevio.screens.intro.IntroActivity;

import app.callbacks2.DualLambdaFunction;
import app.groupdetails.CallbackAdapter;
import app.login.ErrorWrapper;
import common.KoinContextHolder;
import operators.SingleTask;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IntroClickListener implements View.OnClickListener {
    public final int action;
    public final MoreSettingsFragment fragment;

    public IntroClickListener(MoreSettingsFragment moreSettingsFragment, int i) {
        this.action = i;
        this.fragment = moreSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        MoreSettingsFragment fragment = this.fragment;
        // Codes other than 0 and 1 all land in the default branch, so an unexpected code opens the
        // policy page rather than doing nothing.
        switch (i) {
            case 0:
                fragment.hideLoading();
                SettingsPresenter presenter = fragment.getViewModel();
                SingleTask userSource = KoinContextHolder.wrapSingle(presenter.getAuthorizedService().getCurrentUser());
                UserDataMapper userDataMapper = new UserDataMapper(presenter);
                DualLambdaFunction mapFunction = new DualLambdaFunction(17, userDataMapper);
                Single mapped = userSource.map(mapFunction);
                // Results are moved to the main thread before the success callback is attached, so
                // the consumer that updates the presenter runs on the main thread.
                Scheduler scheduler = AndroidSchedulers.mainThread();
                SingleTask wrapSingle = KoinContextHolder.wrapSingle(mapped.observeOn(scheduler));
                Scheduler scheduler2 = AndroidSchedulers.mainThread();
                Single scheduled = wrapSingle.observeOn(scheduler2);
                UserSourceConsumer userSourceConsumer = new UserSourceConsumer(presenter);
                ErrorWrapper successCallback = new ErrorWrapper(6, userSourceConsumer);
                Single withSuccess = scheduled.doOnSuccess(successCallback);
                // Failures are passed to the shared error handler instance through the adapter
                // before the chain is handed over.
                SilentErrorHandler errorHandler = SilentErrorHandler.INSTANCE;
                CallbackAdapter errorCallback = new CallbackAdapter(9, errorHandler);
                // The chain is passed to the presenter through addDisposable so that the
                // presenter keeps hold of it.
                presenter.addDisposable(KoinContextHolder.wrapCompletable(withSuccess.doOnError(errorCallback)));
                return;
            case 1:
                // Both launch branches check getActivity first, so a click that arrives after the
                // fragment is detached starts nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    IntroActivity.LaunchedFrom launchedFrom = IntroActivity.LaunchedFrom.DASHBOARD;
                    fragment.startActivity(IntroActivity.Launcher.createIntent(activity, launchedFrom, null));
                    return;
                }
                return;
            default:
                if (fragment.getActivity() != null) {
                    Uri parse = Uri.parse("https://www.companion-app.example/privacy-policy/");
                    Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                    intent2.setFlags(268435456);
                    fragment.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}
