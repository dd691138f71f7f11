/*
 * A single class implements many callback interfaces, and the kind fixed at construction picks the
 * behaviour of the multi-branch methods. d rebuilds media-related objects from Bundle keys, e
 * enables a component when its flag is true, and the two-argument apply joins pairs of values into
 * response objects or one list. The other callbacks ignore kind: b ranks codecs, asInterface
 * resolves a binder, onResult logs a logout outcome, and the one-argument apply turns a failure
 * into a lock timeout. Apart from kind, the only state written is static fields of other classes.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.activity.result.ActivityResult;

import com.selnodex.errors.SelnodexError;
import com.selnodex.utils.ErrorCallback;
import com.pelmevio.healthConnect.HealthConnectActivity;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.remote.model.common.GroupDetails;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.response.CombinedGroupDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import app.bridge.b_2;

import we.g0_2;

public final class MultiTypeHandler implements m6.k_2.a_2, z1.f.a_2, e6.b_2.a_2, s6.h_2.b_2, t6.q_2.f, x7.a_2.a_3,
        p5.q_2.a_2, androidx.activity.result.a_2, io.reactivex.functions.BiFunction, ErrorCallback, we.m_2.a_2, kf.h_2, uf.p.a_2 {
    /**
     * Branch selector for invoke, d, e and apply; it is final, so one instance always takes the
     * same branch.
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * eventTime and payload are accepted but not kept; only kind affects later calls.
     */
    public MultiTypeHandler(int kind, b_2.a_2 eventTime, r6.a_2 payload) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj) {
        // A non-ActivityResult argument throws ClassCastException here.
        ActivityResult activityResult = (ActivityResult) obj;
        int healthConnectMarker = HealthConnectActivity.y;
    }

    @Override
    public final void f(p5.t value) {
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches cast to b_2 and call getClass, so null throws NullPointerException and a
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((b_2) obj).getClass();
                return;
            default:
                ((b_2) obj).getClass();
                return;
        }
    }

    @Override
    public final int b(Object obj) {
        t6.n_2 codecInfo = (t6.n_2) obj;
        Pattern pattern = t6.q_2.a;
        // Scores 1 when codecInfo.a starts with "OMX.google" and 0 otherwise; for example
        // "OMX.google.aac" scores 1 and "OMX.other" scores 0.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final boolean c(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public final e6.b_2 d(Bundle bundle) {
        // Keys are Integer.toString(n, 36), which gives the digits "0" to "9" for n below 10; for
        // example, Integer.toString(3, 36) is "3".
        switch (this.kind) {
            case 1:
                // A missing key "0" defaults to -1, so the check result passed to a.b_2.m is
                // false; the boolean under "2" is read only when "1" is true.
                a.b_2.m(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new e6.h_2(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new e6.h_2();
            case 2:
                // Missing longs default to -9223372036854775807 (Long.MIN_VALUE + 1) and missing
                // floats to -3.4028235E38 (-Float.MAX_VALUE).
                return new e6.j_2.e_2(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            case 4:
                // Maps the type under key "0" to a creator: 0 is e6.h_2, 1 is e6.m_2, 2 is e6.r_2
                // and 3 is e6.s_2. A missing key reads as -1 and, like any other value, throws
                // IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType == 2) {
                            return (e6.q_2) e6.r_2.p.d(bundle);
                        }
                        if (ratingType == 3) {
                            return (e6.q_2) e6.s_2.p.d(bundle);
                        }
                        throw new IllegalArgumentException(a.a_2.k("Unknown RatingType: ", ratingType));
                    }
                    return (e6.q_2) e6.m_2.o.d(bundle);
                }
                return (e6.q_2) e6.h_2.p.d(bundle);
            case 5:
                // Missing keys give window index 0, position 0 and placeholder false, while
                // duration takes the Long.MIN_VALUE + 1 default.
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                long durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionUs = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean placeholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle nestedBundle = bundle.getBundle(Integer.toString(4, 36));
                // Without a nested bundle, the shared default h6.a_2.s is used instead of decoding
                // one.
                h6.a_2 playbackState = nestedBundle != null ? (h6.a_2) h6.a_2.u.d(nestedBundle) : h6.a_2.s;
                e6.t.b_2 period = new e6.t.b_2();
                // The first two arguments to g are null; only the index, times, state and
                // placeholder flag come from the bundle.
                period.g(null, null, windowIndex, durationUs, positionUs, playbackState, placeholder);
                return period;
            case 7:
                // This case takes its keys from h6.a_2.a_3.b(i), not from base-36 strings.
                long timeUs = bundle.getLong(h6.a_2.a_3.b(0));
                int count = bundle.getInt(h6.a_2.a_3.b(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(h6.a_2.a_3.b(2));
                int[] states = bundle.getIntArray(h6.a_2.a_3.b(3));
                long[] durations = bundle.getLongArray(h6.a_2.a_3.b(4));
                long resumeOffsetUs = bundle.getLong(h6.a_2.a_3.b(5));
                boolean serverSideInserted = bundle.getBoolean(h6.a_2.a_3.b(6));
                // Null arrays become empty arrays, so the constructor never gets null states, URIs
                // or durations; count defaults to -1.
                return new h6.a_2.a_3(timeUs, count, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durations == null ? new long[0] : durations, resumeOffsetUs, serverSideInserted);
            case 9:
                // The three ints default to -1, and the byte array is null when key "3" is absent.
                return new n6.a_2(bundle.getInt(Integer.toString(0, 36), -1),
                        bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1),
                        bundle.getByteArray(Integer.toString(3, 36)));
            default:
                // Handles every kind other than 1, 2, 4, 5, 7 and 9. Group index and type both
                // default to -1, which makes the check passed to a.b_2.m false.
                int groupIndex = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                a.b_2.m(groupIndex >= 0 && type >= 0);
                // Throws NullPointerException when key "1" is absent, before the object is built.
                intArray.getClass();
                return new z6.g_2.d_2(groupIndex, type, intArray);
        }
    }

    @Override
    public final void e(boolean enabled) {
        // Each branch does nothing when enabled is false. Work runs only when bf.a_2.b returns
        // false for the branch's class, and any Throwable from the guarded block goes to bf.a_2.a
        // with that class instead of reaching the caller.
        switch (this.kind) {
            case 23:
                he.o_2 sdkInstance = he.o_2.a;
                if (enabled) {
                    int listenerMarker = ie.m_2.a;
                    if (!bf.a_2.b(ie.m_2.class)) {
                        try {
                            ie.l_2 listener = new ie.l_2();
                            // The listener is added to the static we.r_2.f before we.r_2.c() is
                            // called.
                            we.r_2.f.add(listener);
                            we.r_2.c();
                        } catch (Throwable th) {
                            bf.a_2.a(ie.m_2.class, th);
                        }
                    }
                }
                return;
            case 24:
                if (enabled) {
                    je.a_2 featureInstance = je.a_2.a;
                    if (!bf.a_2.b(je.a_2.class)) {
                        try {
                            try {
                                // An Exception from getting the executor or submitting the task is
                                // caught by the inner handler and goes no further; other
                                // Throwables reach the outer catch.
                                he.o_2.c().execute(new ie.b_2(2));
                            } catch (Exception exc) {
                                g0_2 utilityInstance = g0_2.a;
                                he.o_2 sdk = he.o_2.a;
                            }
                        } catch (Throwable th) {
                            bf.a_2.a(je.a_2.class, th);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    oe.j_2 managerInstance = oe.j_2.a;
                    if (!bf.a_2.b(oe.j_2.class)) {
                        try {
                            // oe.j_2.b is set to true before oe.j_2.a() runs.
                            oe.j_2.b.set(true);
                            oe.j_2.a();
                        } catch (Throwable th) {
                            bf.a_2.a(oe.j_2.class, th);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void g(Exception exc) {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Each Intrinsics check throws with the given parameter name when its argument is null.
        switch (this.kind) {
            case 18: {
                UserData me = (UserData) obj;
                GroupData groupData = (GroupData) obj2;
                Intrinsics.checkNotNullParameter(me, "me");
                Intrinsics.checkNotNullParameter(groupData, "groupDetails");
                return new GroupDetails(me, groupData);
            }
            case 19: {
                UserData me = (UserData) obj;
                GroupData groupData = (GroupData) obj2;
                Intrinsics.checkNotNullParameter(me, "me");
                Intrinsics.checkNotNullParameter(groupData, "groupDetails");
                return new GroupDetails(me, groupData);
            }
            case 20: {
                // The argument order is the reverse of kinds 18 and 19: the GroupData comes first,
                // yet the response constructor still takes the user first.
                GroupData groupData = (GroupData) obj;
                UserData me = (UserData) obj2;
                Intrinsics.checkNotNullParameter(groupData, "groupData");
                Intrinsics.checkNotNullParameter(me, "me");
                return new CombinedGroupDataResponse(me, groupData);
            }
            default: {
                List list = (List) obj;
                List list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(list, "t1");
                Intrinsics.checkNotNullParameter(list2, "t2");
                // Both input lists are also stored in the static tc.c_2 fields before merging.
                tc.c_2.f = list;
                tc.c_2.g = list2;
                // The result is a new list with t1's items followed by t2's; for example, [a, b]
                // and [c] give [a, b, c].
                ArrayList arrayList = new ArrayList<>();
                arrayList.addAll((Collection) list);
                arrayList.addAll((Collection) list2);
                return arrayList;
            }
        }
    }

    @Override
    public final void release() {
    }

    public d2.c_2 asInterface(IBinder iBinder) {
        int stubMarker = d2.c_2.a_2.m;
        // queryLocalInterface returns the local object only for an in-process binder registered
        // with this descriptor; otherwise the binder is wrapped in the d2.c_2.a_2.a_3 proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof d2.c_2)) ? new d2.c_2.a_2.a_3(iBinder) : (d2.c_2) queryLocalInterface;
    }

    @Override
    public final void onResult(SelnodexError selnodexError) {
        // A null error means the logout succeeded; otherwise the error is appended to the log
        // line.
        if (selnodexError == null) {
            nq.a_2.b("SELNODEX_LOGOUT SUCCESSFUL_DASH");
        } else {
            nq.a_2.b("SELNODEX_LOGOUT UNSUCCESSFUL_DASH " + selnodexError);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        kf.b_2 lockSource = uf.p.r;
        // Never returns normally: every input is rethrown as vf.a_2, with the original throwable
        // kept as the cause.
        throw new vf.a_2("Timed out while trying to acquire the lock.", cause);
    }
}
