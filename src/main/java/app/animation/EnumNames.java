/*
 * Static helpers that turn small integer codes into fixed names, do float arithmetic and build
 * strings, plus a method that supplies a main dispatcher factory as a service iterator. The
 * instance itself takes constructor arguments it does not keep.
 */
package app.animation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class EnumNames implements m6.k_2.a_2 {
    public EnumNames(int i, long j, p6.b_2.a_2 a) {
    }

    /**
     * 1 maps to IAM and 2 to NOTIFICATION; any other code returns the literal string "null".
     */
    public static String eventTypeName(int i) {
        if (i == 1) {
            return "IAM";
        }
        if (i != 2) {
            return "null";
        }
        return "NOTIFICATION";
    }

    /**
     * Computes (f - f2) * f3 + f4; for example (5, 1, 2, 3) gives 11.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Codes 1 to 7 have names, and any other code returns the literal string "null".
     */
    public static String layerTypeName(int i) {
        switch (i) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    /**
     * Any Throwable raised while building the one-element iterator is rethrown as
     * ServiceConfigurationError, keeping it as the cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new ro.a_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Codes other than 1 and 2 hit throw null, which raises NullPointerException.
     */
    public static String sourceName(int i) {
        if (i == 1) {
            return "iam";
        }
        if (i != 2) {
            throw null;
        }
        return "notification";
    }

    /**
     * 1 is data, 2 is https and 3 is http; any other code raises NullPointerException.
     */
    public static String transportName(int i) {
        if (i == 1) {
            return "data";
        }
        if (i != 2) {
            if (i != 3) {
                throw null;
            }
            return "http";
        }
        return "https";
    }

    @Override
    public void invoke(Object obj) {
        ((p6.b_2) obj).getClass();
    }

    /**
     * 1 gives HEADER, 2 gives BODY, and anything else gives "null".
     */
    public static String headerOrBodyName(int i) {
        return i != 1 ? i != 2 ? "null" : "BODY" : "HEADER";
    }

    /**
     * Maps num to i in the map, replacing any earlier value, and returns i2 boxed.
     */
    public static Integer putAndReturn(int i, androidx.collection.ArrayMap bVar, Integer num, int i2) {
        bVar.put(num, Integer.valueOf(i));
        return Integer.valueOf(i2);
    }

    /**
     * With (2, 4, 10) the value passed on is 5.0; f2 of zero yields infinity or NaN rather than an
     * exception.
     */
    public static int toScaledInt(float f, float f2, float f3) {
        return hm.w_2.j0((f / f2) * f3);
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Int arithmetic, so a large hash or multiplier wraps on overflow.
     */
    public static int hashCombine(List<?> list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    public static StringBuilder appendAllMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder appendLong(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static void appendTriple(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static String concatBoolean(String str, boolean z) {
        return new StringBuilder(str).append(z).toString();
    }

    public static String concatWithInts(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }
}
