/*
 * Several callbacks share one class, and kind selects the branch in invoke and in the JSON reader
 * b. The one-argument apply writes a b0_2 model through the ri.a_2.a encoder and returns the text
 * as UTF-8 bytes. In b, kind 4 reads one object into a qi.d_2 from arch, libraryName and buildId.
 * The remaining methods ignore kind: c reports the app's target SDK version as text, run logs a
 * rate-limiter write, and test keeps e0_2 entries whose two strings are both non-empty.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.JsonReader;

import com.onesignal.f3_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import app.bridge.b_2;

import qi.b0_2;

import rj.e0_2;

public final class NativeLibraryInfoCodec implements m6.k_2.a_2, dk.f.a_2, ri.a_2.a_3, kf.e_2, io.reactivex.functions.Action, io.reactivex.functions.Predicate {
    public final int kind;

    public NativeLibraryInfoCodec(int kind) {
        this.kind = kind;
    }

    public NativeLibraryInfoCodec(b_2.a_2 eventTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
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
    public final Object apply(Object obj) {
        b0_2 model = (b0_2) obj;
        ui.a_2.b.getClass();
        cj.d_2 encoder = ri.a_2.a;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException is dropped, so the returned bytes hold whatever was written before
            // the failure, possibly none.
            encoder.a(stringWriter, model);
        } catch (IOException ignored) {
        }
        return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 3:
                // Kind 3 delegates to ri.a_2.e, and every kind except 3 and 4 delegates to
                // ri.a_2.a.
                return ri.a_2.e(jsonReader);
            case 4:
                cj.d_2 encoder = ri.a_2.a;
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                // Unknown names are skipped. If a name repeats, its last value wins, and a null
                // string read for a known name throws NullPointerException.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Collects the names of absent fields; for example, an object with only buildId
                // yields " arch libraryName" and the message "Missing required properties: arch
                // libraryName".
                String missing = arch == null ? " arch" : "";
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = androidx.fragment.app.m_2.f(missing, " buildId");
                }
                if (missing.isEmpty()) {
                    return new qi.d_2(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            default:
                return ri.a_2.a(jsonReader);
        }
    }

    @Override
    public final String c(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns an empty string when ApplicationInfo is null, such as "33" otherwise.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final void run() {
        f3_2.x("Rate limiter client write success");
    }

    @Override
    public final boolean test(Object obj) {
        e0_2 entry = (e0_2) obj;
        // TextUtils.isEmpty treats null as empty, so an entry fails if either string is null or
        // "". A null entry.b() throws NullPointerException.
        return (TextUtils.isEmpty(entry.a()) || TextUtils.isEmpty(entry.b().a())) ? false : true;
    }
}
