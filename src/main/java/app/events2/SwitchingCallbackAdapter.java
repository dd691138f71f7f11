/*
 * Bundles many unrelated callback interfaces behind one class, and the int type fixed at
 * construction picks the behaviour inside each multi-case method. Bundle decoding rebuilds
 * requests, payload metadata, empty markers, item groups and item lists. The two-argument apply
 * joins profile responses or paywall lists, and the one-argument apply reads cursor results.
 * onCompleted runs startup work such as scheduling a sync, fetching a push token or gathering
 * stored error reports. Methods without a switch act the same for every type, and an unlisted code
 * falls to the default branch of a switch and its casts.
 */
package app.events2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.selnodex.errors.SelnodexError;
import com.selnodex.utils.ErrorCallback;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.response.CombinedUpdateProfileResponse;
import com.google.common.collect.c0_2;
import com.onesignal.m0_2;

import core.AppState;
import core.ChatPresenter;
import core.ReportSink;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import playback.ResourcePool;

import utility.PushRegistry;
import utility.PushRegistryToken;
import utility.ReportFileFilter;
import utility.Saver;
import utility.SdkUtils;

import dispatch.Bundleable;
import dispatch.Payload;
import dispatch.PlayerEvents;
import dispatch.Request;
import dispatch.Extra;
import dispatch.Empty;
import dispatch.Item;
import items.Items;
import items.ItemFactory;
import groups.ItemGroup;
import media.ListBuilder;
import media.MediaCallback;
import media.PlayerListener;
import media.Source;
import extractors.Extractors;
import extractors.Handler;
import network.NetworkTracker;
import network.TrackResult;
import codec.Codec;
import codec.ExtraCreator;
import sessions.SessionEvents;
import streams.Subscriber;
import storage.Provider;
import format.DataEncoding;
import metrics.IntMath;
import fensatix.FensaTix;
import jobs.SyncTask;
import push.PushHelper;
import reports.CrashReport;
import kotlin.collections.CollectionsKt;
import sorting.Comparators;
import nq.Logger;
import app.util.PaywallState;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingCallbackAdapter
implements NetworkTracker.ErrorListener,
Bundleable.Creator,
PlayerListener.Factory,
PlayerListener.Loader,
MediaCallback,
Extractors.Plugin.Source,
ErrorCallback,
Subscriber,
AcknowledgePurchaseResponseListener,
Saver.Listener,
Provider.Listener {

    // Selects which of the callback behaviours this instance provides.
    public final int type;

      /**
       * No code is checked at construction. For example, type 24 handed to accept takes the
       * default branch and releases a ResourcePool.Holder resource.
       */
      public SwitchingCallbackAdapter(int n) {
        this.type = n;
    }
    
      /**
       * The extractor class is looked up by name at call time. If it is absent,
       * ClassNotFoundException is thrown; if it does not extend Handler, asSubclass throws
       * ClassCastException; if it has no public no-argument constructor, NoSuchMethodException is
       * thrown.
       */
      @Override
      public final Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
          Class<?> extractorClass;
          int[] order = Extractors.DEFAULT_ORDER;
          extractorClass = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Handler.class);
          return extractorClass.getConstructor(new Class[0]);
    }

    @Override
    public final void accept(Object object) {

        // Type 11 delivers a session result, and every other type casts to ResourcePool.Holder, so
        // a mismatched object surfaces as ClassCastException.
        switch (this.type) {
            case 11 -> ((SessionEvents.Result) object).deliver();
            default -> ((ResourcePool.Holder) object).resource.release();
        }
    }

    @Override
    public final Object apply(Object object, Object object2) {

        // Types 15 and 16 pair an avatar response with a details response in one
        // CombinedUpdateProfileResponse; every other type merges two lists.
        switch(this.type){
         case 15: {
                UserData updatedUserAvatarResponse = (UserData) object;
                UserData updatedUserDetailsResponse = (UserData) object2;
                // Both responses are checked before anything is built, so a null input throws and
                // no combined response is produced.
                Intrinsics.checkNotNullParameter(updatedUserAvatarResponse, "updatedUserAvatarResponse");
                Intrinsics.checkNotNullParameter(updatedUserDetailsResponse, "updatedUserDetailsResponse");
                return new CombinedUpdateProfileResponse(updatedUserAvatarResponse, updatedUserDetailsResponse);
            }
            case 16: {
                UserData updatedUserAvatarResponse = (UserData) object;
                UserData updatedUserDetailsResponse = (UserData) object2;
                Intrinsics.checkNotNullParameter(updatedUserAvatarResponse, "updatedUserAvatarResponse");
                Intrinsics.checkNotNullParameter(updatedUserDetailsResponse, "updatedUserDetailsResponse");
                return new CombinedUpdateProfileResponse(updatedUserAvatarResponse, updatedUserDetailsResponse);
            }
            default: {
                List t1 = (List) object;
                List t2 = (List) object2;
                Intrinsics.checkNotNullParameter(t1, "t1");
                Intrinsics.checkNotNullParameter(t2, "t2");
                // The inputs are stored in PaywallState before the merge, so readers of
                // PaywallState see the two separate lists and not the combined copy.
                PaywallState.paywallProducts = t1;
                PaywallState.groups = t2;
                // The result lists t1 first and then t2, keeping duplicates; for example, t1 [a,
                // b] and t2 [c] give [a, b, c].
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(t1);
                arrayList.addAll(t2);
                return arrayList;
            }
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {

        switch (this.type) {
            case 2 -> {
                Bundleable.Creator creator = Request.CREATOR;
                // Keys are field indexes written in base 36, so 0 to 4 become "0" to "4". A
                // missing id becomes an empty string, and getClass() acts as a null check on it.
                String requestId = bundle.getString(Integer.toString((int) 0, (int) 36), "");
                requestId.getClass();
                Bundle optionsBundle = bundle.getBundle(Integer.toString((int) 1, (int) 36));
                // Each absent sub-bundle falls back to that type's DEFAULT or EMPTY constant, so
                // the Request always gets a non-null header, options, payload and footer.
                Request.Options options2 = optionsBundle == null ? Request.Options.DEFAULT : (Request.Options) Request.Options.CREATOR.fromBundle(optionsBundle);
                Bundle payloadBundle = bundle.getBundle(Integer.toString((int) 2, (int) 36));
                Payload payload2 = payloadBundle == null ? Payload.EMPTY : (Payload) Payload.CREATOR.fromBundle(payloadBundle);
                Bundle headerBundle = bundle.getBundle(Integer.toString((int) 3, (int) 36));
                Request.Header header = headerBundle == null ? Request.Header.DEFAULT : (Request.Header) Request.BaseHeader.CREATOR.fromBundle(headerBundle);
                Bundle footerBundle = bundle.getBundle(Integer.toString((int) 4, (int) 36));
                Request.Footer footer = footerBundle == null ? Request.Footer.DEFAULT : (Request.Footer) Request.Footer.CREATOR.fromBundle(footerBundle);
                Request result = new Request(requestId, header, null, options2, payload2, footer);
                return result;
            }
            case 3 -> {
                // Text fields are read unconditionally and become null when their key is missing.
                Payload.Builder builder = new Payload.Builder();
                builder.title = bundle.getCharSequence(Payload.keyForField(0));
                builder.artist = bundle.getCharSequence(Payload.keyForField(1));
                builder.albumTitle = bundle.getCharSequence(Payload.keyForField(2));
                builder.albumArtist = bundle.getCharSequence(Payload.keyForField(3));
                builder.displayTitle = bundle.getCharSequence(Payload.keyForField(4));
                builder.subtitle = bundle.getCharSequence(Payload.keyForField(5));
                builder.description = bundle.getCharSequence(Payload.keyForField(6));
                // The artwork type is set only when key 29 exists; otherwise it stays null.
                byte[] artworkBytes = bundle.getByteArray(Payload.keyForField(10));
                Integer artworkType = bundle.containsKey(Payload.keyForField(29)) ? Integer.valueOf(bundle.getInt(Payload.keyForField(29))) : null;
                // The array is cloned, so the builder never shares the array object held by the
                // bundle.
                builder.artworkData = artworkBytes != null ? (byte[]) artworkBytes.clone() : null;
                builder.artworkDataType = artworkType;
                builder.artworkUri = (Uri) bundle.getParcelable(Payload.keyForField(11));
                builder.writer = bundle.getCharSequence(Payload.keyForField(22));
                builder.composer = bundle.getCharSequence(Payload.keyForField(23));
                builder.conductor = bundle.getCharSequence(Payload.keyForField(24));
                builder.genre = bundle.getCharSequence(Payload.keyForField(27));
                builder.compilation = bundle.getCharSequence(Payload.keyForField(28));
                builder.station = bundle.getCharSequence(Payload.keyForField(30));
                builder.extras = bundle.getBundle(Payload.keyForField(1000));
                boolean containsKey = bundle.containsKey(Payload.keyForField(8));
                ExtraCreator extraCreator = Extra.CREATOR;
                // A rating needs both the key and a non-null bundle; a key mapped to null leaves
                // the rating unset.
                if (containsKey) {
                    Bundle extraBundle = bundle.getBundle(Payload.keyForField(8));
                    if (extraBundle != null) {
                        builder.userRating = (Extra) extraCreator.fromBundle(extraBundle);
                    }
                }
                if (bundle.containsKey(Payload.keyForField(9))) {
                    Bundle extraBundle = bundle.getBundle(Payload.keyForField(9));
                    if (extraBundle != null) {
                        builder.overallRating = (Extra) extraCreator.fromBundle(extraBundle);
                    }
                }
                // Without the containsKey guard, getInt would return 0 for a missing key, which
                // cannot be told apart from a stored zero. The same pattern applies to every
                // numeric and boolean field below.
                if (bundle.containsKey(Payload.keyForField(12))) {
                    builder.trackNumber = bundle.getInt(Payload.keyForField(12));
                }
                if (bundle.containsKey(Payload.keyForField(13))) {
                    builder.totalTrackCount = bundle.getInt(Payload.keyForField(13));
                }
                if (bundle.containsKey(Payload.keyForField(14))) {
                    builder.folderType = bundle.getInt(Payload.keyForField(14));
                }
                if (bundle.containsKey(Payload.keyForField(15))) {
                    builder.isPlayable = bundle.getBoolean(Payload.keyForField(15));
                }
                if (bundle.containsKey(Payload.keyForField(16))) {
                    builder.recordingYear = bundle.getInt(Payload.keyForField(16));
                }
                if (bundle.containsKey(Payload.keyForField(17))) {
                    builder.recordingMonth = bundle.getInt(Payload.keyForField(17));
                }
                if (bundle.containsKey(Payload.keyForField(18))) {
                    builder.recordingDay = bundle.getInt(Payload.keyForField(18));
                }
                if (bundle.containsKey(Payload.keyForField(19))) {
                    builder.releaseYear = bundle.getInt(Payload.keyForField(19));
                }
                if (bundle.containsKey(Payload.keyForField(20))) {
                    builder.releaseMonth = bundle.getInt(Payload.keyForField(20));
                }
                if (bundle.containsKey(Payload.keyForField(21))) {
                    builder.releaseDay = bundle.getInt(Payload.keyForField(21));
                }
                if (bundle.containsKey(Payload.keyForField(25))) {
                    builder.discNumber = bundle.getInt(Payload.keyForField(25));
                }
                if (bundle.containsKey(Payload.keyForField(26))) {
                    builder.totalDiscCount = bundle.getInt(Payload.keyForField(26));
                }
                return new Payload(builder);
            }
            case 5 -> {
                a.b_2.m(bundle.getInt(Integer.toString((int) 0, (int) 36), (int) -1) == 3);
                // The flag under key "1" chooses between the constructor taking the flag stored
                // under key "2" and the no-argument constructor. Both flags read false when
                // absent.
                if (bundle.getBoolean(Integer.toString((int) 1, (int) 36), false)) {
                    return new Empty(bundle.getBoolean(Integer.toString((int) 2, (int) 36), false));
                }
                return new Empty();
            }
            case 7 -> {
                ArrayList parcelableList = bundle.getParcelableArrayList(Integer.toString((int) 0, (int) 36));
                com.google.common.collect.m_2 list2;
                // A missing list under key "0" takes c0_2.q instead of being built, and the group
                // name under key "1" defaults to an empty string.
                if (parcelableList == null) {
                    com.google.common.collect.o_2.b_2 emptyIterator = com.google.common.collect.o_2.n;
                    list2 = c0_2.q;
                } else {
                    list2 = ListBuilder.build(Item.CREATOR, parcelableList);
                }
                String string = bundle.getString(Integer.toString((int) 1, (int) 36), "");
                // The built list is copied into an Item array because ItemGroup takes an array.
                return new ItemGroup(string, (Item[]) list2.toArray(new Item[0]));
            }
            default -> {
                // Every other type decodes an Items list from key "0" through ItemFactory.CREATOR,
                // with the same c0_2.q fallback when the key is absent.
                int itemsType = Items.TYPE;
                ArrayList arrayList = bundle.getParcelableArrayList(Integer.toString((int) 0, (int) 36));
                c0_2 list;
                if (arrayList == null) {
                    com.google.common.collect.o_2.b_2 emptyIterator = com.google.common.collect.o_2.n;
                    list = c0_2.q;
                } else {
                    list = ListBuilder.build(ItemFactory.CREATOR, arrayList);
                }
                return new Items(list);
            }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // No branch sets any state or schedules any work when enabled is false.
        switch (this.type) {
            case 19 -> {
                if (enabled) {
                    // Type 19 only ever sets the flag; a later false result does not clear an
                    // earlier true.
                    AppState.enabled = true;
                } else {
                    AppState state = AppState.instance;
                }
                return;
            }
            case 20 -> {
                if (enabled) {
                    IntMath math = IntMath.instance;
                    // The whole step is skipped while FensaTix ignores IntMath; otherwise
                    // SyncTask(1) is handed to the app executor.
                    if (!FensaTix.isIgnored(IntMath.class)) {

                        try {

                            SyncTask task = new SyncTask(1);
                            SdkUtils utils = SdkUtils.instance;
                            try {
                                // Exceptions from scheduling the task are dropped here. Other
                                // throwables reach the outer handler and are reported to
                                // FensaTix.
                                AppState.getExecutor().execute(task);
                            }
                            catch (Exception exception) {
                            }
                        }
                        catch (Throwable thr) {
                            FensaTix.reportIgnoredCrash(IntMath.class, thr);
                        }
                    }
                }
                return;
            }
            case 21 -> {
                if (enabled) {
                    PushHelper helper = PushHelper.instance;
                    if (!FensaTix.isIgnored(PushHelper.class)) {
                        try {
                            PushHelper pushHelper2 = PushHelper.instance;
                            pushHelper2.getClass();
                            // The token is fetched only when neither the class nor the instance is
                            // ignored by FensaTix. A failed fetch is reported and leaves the
                            // previous token in place.
                            if (!FensaTix.isIgnored(pushHelper2)) {
                                try {
                                    PushRegistry pushRegistry = PushRegistry.instance;
                                    PushRegistryToken pushRegistryToken = PushRegistry.fetch(AppState.getContext(), false);
                                    if (pushRegistryToken != null) {
                                        PushHelper.token = pushRegistryToken.token;
                                    }
                                } catch (Throwable throwable) {
                                    FensaTix.reportIgnoredCrash(pushHelper2, throwable);
                                }
                            }

                            // The flag turns on whenever any token is held, including one kept
                            // from an earlier fetch when this fetch failed or returned null.
                            if (PushHelper.token != null) {
                                PushHelper.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            FensaTix.reportIgnoredCrash(PushHelper.class, throwable);
                        }
                    }
                }
                return;
            }
            default -> {
                if (enabled) {
                    AppState state = AppState.instance;
                    // Reports are gathered only when ChatPresenter reports online and SdkUtils is
                    // not restricted.
                    if (ChatPresenter.isOnline() && !SdkUtils.isRestricted()) {
                        File file = m0_2.r();
                        File[] dirFiles;
                        // A null directory counts as having no report files.
                        if (file == null) {
                            dirFiles = new File[0];
                        } else {
                            dirFiles = file.listFiles(new ReportFileFilter(2));
                            // listFiles returns null when the path is not a readable directory,
                            // and this check then throws instead of letting the loop fail.
                            Intrinsics.checkNotNullExpressionValue(dirFiles,
                                    "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }

                        ArrayList reports = new ArrayList();
                        for (File reportFile : dirFiles) {
                            CrashReport crashReport = new CrashReport(reportFile);
                            // Files whose parsed message or timestamp is null are left out of the
                            // batch.
                            if (crashReport.message == null || crashReport.timestamp == null) continue;
                            reports.add(crashReport);
                        }

                        // Sorting happens before the cap, so the cap keeps the first entries in
                        // comparator order.
                        CollectionsKt.sortWith(reports, new Comparators(3));
                        JSONArray jsonArray = new JSONArray();
                        int i = 0;
                        for (Object report : reports) {
                            // At most 1000 reports enter the JSON array; for example, 1500 valid
                            // files yield 1000 entries, while ReportSink still receives the full
                            // list.
                            if (i >= 1000) break;
                            jsonArray.put(report);
                            ++i;
                        }

                        m0_2.D("error_reports", jsonArray, new ReportSink(reports, 2));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onDone(Object object, Source source) {
        Codec codec = (Codec) object;
    }

    @Override
    public final void invoke(Object object) {
        ((PlayerEvents.Listener) object).onEvent();
    }

        @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "it");
            // The OK flag is true only for response code 0; for example, code 7 logs "OK: false".
            Logger.debug(new StringBuilder().append("BillingManager: acknowledgePurchaseResponseListener: responseCode: ").append(billingResult.getResponseCode()).append(" OK: ").append(billingResult.getResponseCode() == 0).toString());
        }

    @Override
    public final void onError(TrackResult trackResult) {
    }

    @Override
    public final void onResult(SelnodexError error) {
            // A null error counts as success, and otherwise the error's string form is appended to
            // the log line.
            if (error == null) {
                Logger.info("SELNODEX_IDENTIFY SUCCESSFUL");
            } else {
                Logger.info("SELNODEX_IDENTIFY UNSUCCESSFUL_DASH " + error);
            }
        }

    @Override
    public final Object apply(Object object) {
        switch (this.type){
            case 24:{
                Cursor cursor = (Cursor) object;
                DataEncoding encoding = Provider.ENCODING;
                // Type 24 reads column 0 of the first row as a long and returns 0 for an empty
                // cursor. The value comes back boxed as a Long.
                long l = cursor.moveToNext() ? (long)cursor.getLong(0) : (long)0L;
                return l;
            }
                case 25: {
                    Cursor cursor = (Cursor) object;
                    DataEncoding encoding = Provider.ENCODING;
                    // Type 25 reports whether the cursor has any rows and never moves it.
                    boolean n = cursor.getCount() > 0;
                    return n;
                }
            default: {
                Cursor cursor = (Cursor) object;
                DataEncoding encoding = Provider.ENCODING;
                // Every other type joins the column-0 blobs of all rows in cursor order. The first
                // pass collects the blobs and sums their lengths, and the second pass copies them;
                // for example, blobs of 3 and 5 bytes give an 8-byte array with the 3-byte blob
                // first, and an empty cursor gives a zero-length array.
                ArrayList blobs = new ArrayList();
                int totalLength = 0;

                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < blobs.size(); ++i) {
                    byte[] part = (byte[])blobs.get(i);
                    System.arraycopy(part, 0, bytes, offset, part.length);
                    offset += part.length;
                }

                return bytes;
            }
        }
    }
}
