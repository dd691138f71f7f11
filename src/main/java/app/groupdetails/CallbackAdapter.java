/*
 * Adapts one Kotlin `Function1` to four callback interfaces (RxJava `Consumer` and `Predicate`,
 * `ResultCallback`, and a Play services `OnSuccessListener`), so a single lambda can be handed to
 * any of them. `accept` and `onSuccess` pass the received value straight to the function. `test`
 * returns the function's result as a boolean. `onResult` reads the value as a `SelnodexResult`: on
 * success it stores the product list in `PaywallState.paywallProducts`, logs it and calls the
 * function with `TRUE`; on error it logs the message and calls it with `FALSE`.
 */
package app.groupdetails;

import com.selnodex.utils.SelnodexResult;
import com.selnodex.utils.ResultCallback;
import com.pelmevio.screens.splash.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.callbacks2.FitnessActivity;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import app.util.PaywallState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import nq.Logger;

public final class CallbackAdapter implements Consumer, ResultCallback, OnSuccessListener, Predicate {
    /**
     * Selects a branch in `accept` and `onSuccess`, but every branch in both methods makes the
     * same call, so the value never changes what is forwarded.
     */
    public final int index;
    /**
     * The function every callback method invokes. It is checked only when a callback fires, so a
     * null passed to the constructor fails at the first callback, not at construction.
     */
    public final Function1 callback;

    public CallbackAdapter(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        int index = this.index;
        Function1 tmp0 = callback;
        // All cases 0 to 21 and the default run the same check and invoke, so `obj` reaches the
        // function unchanged, including when it is null.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        // obj must be an SelnodexResult, or this cast throws ClassCastException.
        SelnodexResult productResult = (SelnodexResult) obj;
        Function1 protectedA = callback;
        Intrinsics.checkNotNullParameter(protectedA, "$onCompletion");
        Intrinsics.checkNotNullParameter(productResult, "productResult");
        // A result that is neither `Success` nor `Error` matches no branch, and the function is
        // then never called.
        if (productResult instanceof SelnodexResult.Success) {
            List value = (List) ((SelnodexResult.Success) productResult).getValue();
            // A shared static field: each success overwrites the previous list, so the latest
            // successful result wins. A value that is not a `List` throws `ClassCastException`
            // here, before anything is logged or signalled.
            PaywallState.paywallProducts = value;
            Logger.info("Selnodex Products: success: " + ((SelnodexResult.Success) productResult).getValue());
            // `TRUE` is signalled only after the list is stored, so the function can already read
            // it from `PaywallState`.
            protectedA.invoke(Boolean.TRUE);
        } else if (productResult instanceof SelnodexResult.Error) {
            Logger.error("Selnodex Product Paywall: Error " + ((SelnodexResult.Error) productResult).getError().getMessage());
            protectedA.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Index 1 and all other indexes differ only in which static constant they read; both
        // forward `obj` unchanged.
        switch (index) {
            case 1:
                Function1 tmp0 = this.callback;
                int defaultValue = FitnessActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Function1 tmp02 = this.callback;
                int splashValue = SplashActivity.ZERO;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        Function1 tmp0 = callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // The function must return a non-null `Boolean`. Null fails while unboxing, and any other
        // type fails the cast.
        return ((Boolean) tmp0.invoke(obj)).booleanValue();
    }
}
