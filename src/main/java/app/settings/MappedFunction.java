/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply passes its argument straight
 * to the wrapped function.
 */
package app.settings;

import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.screens.peltedor.ConnectionInfoResponse;
import com.google.android.gms.fitness.data.DataSet;

import kotlin.jvm.functions.Function1;
import com.pelmevio.remote.model.response.BaseResponse;
import io.reactivex.functions.Function;

public final class MappedFunction implements Function {
    public final int action;
    public final Function1 mapper;

    public MappedFunction(int i, Function1 intCallback) {
        this.action = i;
        this.mapper = intCallback;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.action;
        Function1 intCallback = this.mapper;
        // The action code only picks the cast applied to the result. For example, code 4 expects a
        // ConnectionInfoResponse, so a mapper returning UserData there fails with
        // ClassCastException. Any code outside 0 to 5 casts to DataSet.
        switch (i) {
            case 0:
                return (UserData) intCallback.invoke(obj);
            case 1:
                return (io.reactivex.Single) intCallback.invoke(obj);
            case 2:
                return (io.reactivex.Single) intCallback.invoke(obj);
            case 3:
                return (UserData) intCallback.invoke(obj);
            case 4:
                return (ConnectionInfoResponse) intCallback.invoke(obj);
            case 5:
                return (UserData) intCallback.invoke(obj);
            default:
                return (DataSet) intCallback.invoke(obj);
        }
    }
}
