/*
 * RxJava Action that casts the RecordScreenPresenter's view to AddActivityListener and calls
 * hideLoading on it.
 */
package app.steps;

import ui.base.BasePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements io.reactivex.functions.Action {
    public final int variant;
    public final RecordScreenPresenter presenter;

    public RefreshRunnable(RecordScreenPresenter addActivityPresenter, int variant) {
        this.variant = variant;
        presenter = addActivityPresenter;
    }

    @Override
    public final void run() {
        BasePresenter basePresenter = presenter;
        // Both variants do the same thing, so the variant number changes nothing at run time; a
        // view that is not an AddActivityListener throws ClassCastException.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(basePresenter, "this$0");
                ((AddActivityListener) basePresenter.view).hideLoading();
                return;
            default:
                Intrinsics.checkNotNullParameter(basePresenter, "this$0");
                ((AddActivityListener) basePresenter.view).hideLoading();
                return;
        }
    }
}
