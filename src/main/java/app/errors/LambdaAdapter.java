/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer and Function interfaces, so one
 * class can stand in for many callbacks. accept calls the function and drops its result, the same
 * way for every index. apply calls it and casts the result to a type chosen by index, so a result
 * of the wrong type fails there with a ClassCastException rather than further downstream. The
 * index and function are fixed at construction, and the adapter keeps no other state.
 */
package app.errors;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.request.UpdateUserProfileRequest;
import com.pelmevio.remote.model.request.WaterReminderResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import model.request.GroupRequest;

import com.pelmevio.remote.model.response.BaseResponse;
import retrofit2.Response;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Wraps a one-argument function as a Consumer and a Function; the index selects the cast applied to the result.
 */
public final class LambdaAdapter implements Consumer, Function  {
    
    /**
     * The wrapped function; every call to accept or apply first checks that it is non-null and
     * throws if it is not, reporting it as $tmp0.
     */
    public final Function1 function;
    /**
     * Selects only the cast in apply; values 0 to 28 have their own case, and any other value,
     * including a negative one, falls to the default.
     */
    public final int index;

    /**
     * The index comes first; an index that does not match what the function returns makes apply
     * throw on its first call.
     */
    public LambdaAdapter(int index,Function1 function) {
        this.function = function;
        this.index = index;
    }

    @Override
    public void accept(Object obj){
        // Every index, the default included, runs the same two steps, so the index has no effect
        // here, and whatever the function returns is discarded.
        switch (index){
            case 0:
                // A null function fails here, before anything is invoked.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }

    }

    @Override
    public Object apply(Object obj) {
        // Example: with index 13, apply(x) returns f(x) unchanged if it is a retrofit Response and
        // throws ClassCastException otherwise; a null result passes any of these casts. A cast
        // never converts the value, it only checks it. Case order in this switch carries no
        // meaning, since each index maps to exactly one cast.
        switch (this.index){
            // Indices 5 and 1 both expect a WaterReminderResponse.
            case 5:
                // As in accept, every apply path checks the function first and then invokes it
                // exactly once with obj.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (WaterReminderResponse)function.invoke(obj);
            case 2:

                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Indices 2, 12, 14 to 21, 23, 25 and 26 expect an ApiResponse.
                return (BaseResponse) function.invoke(obj);
            // Index 4 expects an UpdateUserProfileRequest as the function's result.
            case 4:

                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (UpdateUserProfileRequest)function.invoke(obj);
            // Indices 0 and 8 and the default all expect UserData.
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (UserData)function.invoke(obj);
            // Indices 28 and 3 accept any RxJava SingleSource, while index 27 checks for the
            // narrower Single, so another SingleSource implementation passes 28 and 3 but not 27.
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (WaterReminderResponse)function.invoke(obj);
            // Index 7 is the only case with no cast, so a result of any type is returned as is.
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return  function.invoke(obj);
            // Indices 6, 9, 11 and 24 check only that the result is a List; the raw type leaves
            // element types unchecked, so a wrong element type surfaces only where the list is
            // read.
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List)function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (GroupData)function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return  (List)function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (UserData)function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List)function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.Single)function.invoke(obj);

            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource)function.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // This case and the other BaseResponse cases behave exactly like index 2; changing
                // the expected type for that group means changing all thirteen of them.
                return (BaseResponse)function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);

            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);

            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return  (List)function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);

            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BaseResponse)function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Index 13 expects a retrofit Response.
                return (Response)function.invoke(obj);

            // Index 22 expects a GroupRequest from the model.request package.
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (GroupRequest)function.invoke(obj);
            // Any index not listed above, such as 29 or -1, is treated like 0 and 8.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (UserData)function.invoke(obj);
        }

    }
}
