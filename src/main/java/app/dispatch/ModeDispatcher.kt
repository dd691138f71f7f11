/*
 * Implements one object that serves many callback interfaces, where an integer mode fixed at
 * construction picks the branch taken by the shared methods. The branches do several jobs: they
 * merge reactive results, rebuild media and track objects from Bundles, switch SDK reporting
 * features on, source a Single from Fitbit, handle Selnodex paywall and email results, and read
 * transport contexts from an event database. Some branches create further instances with other
 * modes. Mode 22 registers ModeDispatcher(27) for ANR reports, and mode 28 passes
 * ModeDispatcher(29) as the cursor mapper, so those pairs run as one flow. Shared state lives
 * outside the class, in PaywallState, FensaTix ignore flags and AnrReportSender.inProgress. The
 * accept, compare, invoke and onComplete methods ignore the mode.
 */
package app.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import dispatch.Bundleable
import io.reactivex.SingleEmitter
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ResultCallback
import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.GroupDetails
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse
import com.facebook.GraphRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.onesignal.f3_2
import app.dashboard.StepsEmitter
import app.fitbit.FitbitSyncService
import app.events.CloudBridgeSettingsCallback
import app.ui.actions.PaywallProductsLogger
import app.groupdetails.CallbackAdapter
import app.color.ColorInfo
import app.util.PaywallState
import app.events2.SwitchingCallbackAdapter
import ads.AdPlaybackState
import anr.AnrMonitor
import anr.AnrReportSender
import callbacks.CallbackDispatcher
import common.Assertions
import fensatix.FensaTix
import drm.SessionEventListener
import eventfilter.EventFilter
import featureinit.EventFeature
import features.FeatureGate
import features.FeatureListener
import features.FeatureManager
import fitsync.EmitterThird
import io.reactivex.functions.BiFunction
import json.JsonConverter
import listeners.PlayerListener
import nq.Logger as AppLog
import mediacodec.MediaCodecInfo
import mediacodec.MediaCodecUtil
import mediautil.BundleUtil
import mediautil.Consumer
import mediautil.ListenerSet
import mediautil.Util
import persistence.EventStore
import player.PlaybackException
import player.PlaybackTimeoutException
import primitives.Ints
import priority.PriorityMapping
import com.facebook.FacebookSdk
import sdkcore.HttpMethod
import com.facebook.LoggingBehavior
import sdk.SdkSettings as UserSettings
import selector.DefaultTrackSelector
import source.TrackGroup
import io.reactivex.SingleOnSubscribe
import trackselection.TrackSelectionOverride
import tracks.TrackGroupArray
import transport.TransportContext
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONException

// One implementation shared by many callback interfaces; the mode selects the behaviour.
public class ModeDispatcher(val mode: Int) : Bundleable.Creator, ListenerSet.Event, Consumer, MediaCodecUtil.Ranker, ErrorCallback, BiFunction<Any?, Any?, Any?>, SingleOnSubscribe<Int>, ResultCallback<Any?>, OnCompleteListener<Any?>, FeatureManager.Callback, EventStore.Function {
    /**
     * Casts the listener to BuyNowSuccessCallback and calls onSuccess; a listener of any other
     * type throws ClassCastException here.
     */
    override fun accept(listener: Any?) {
        (listener as SessionEventListener.BuyNowSuccessCallback).onSuccess()
    }

    /**
     * Two-argument combiner whose merge rule depends on the mode; each branch casts its arguments
     * first, so inputs of the wrong type fail with ClassCastException before anything is built.
     */
    override fun apply(first: Any, second: Any): Any {
        when (mode) {
            // Mode 14 pairs the user data (first) with the group data (second) into one
            // GroupDetails.
            14 -> {
                val me = first as UserData
                val groupDetails = second as GroupData
                return GroupDetails(me, groupDetails)
            }
            // Mode 15 concatenates in argument order and keeps duplicates, e.g. [a, b] and [b]
            // give [a, b, b].
            15 -> {
                val firstList = first as List<*>
                val secondList = second as List<*>
                val combined = ArrayList<Any?>()
                combined.addAll(firstList)
                combined.addAll(secondList)
                return combined
            }
            // Mode 17 yields the first response as the combined result.
            17 -> {
                var updateCoverResponse = first as BaseResponse<*>
                var updateDetailsResponse = second as BaseResponse<*>
                return updateCoverResponse
            }
            else -> {
                // Any mode other than 14, 15 and 17 lands here; the element type is not checked by
                // these unchecked casts, so a wrong element type surfaces only when PaywallState's
                // lists are read.
                var groups = first as List<*>
                var groupsCache = second as List<*>
                @Suppress("UNCHECKED_CAST")
                PaywallState.groups = groups as List<GroupData>
                @Suppress("UNCHECKED_CAST")
                PaywallState.groupsCache = groupsCache as List<GroupData>
                // Same ordering as mode 15: all of groups, then all of groupsCache.
                val combination = ArrayList<Any?>()
                combination.addAll(groups)
                combination.addAll(groupsCache)
                return combination
            }
        }
    }

    // Software codecs rank first; the raw MTK audio decoder ranks last below API 26.
    override fun compare(codecInfo: Any?): Int {
        // Worked cases: "OMX.google.aac.decoder" or "c2.android.mp3.decoder" score 1;
        // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when SDK_INT is 25 but 0 when it is 26; any other
        // name scores 0.
        var info = codecInfo as MediaCodecInfo
        val name: String = info.name
        return (if (!name.startsWith("OMX.google") && !name.startsWith("c2.android"))
            (if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW")
                -1
            else
                0)
        else
            1);
    }

    /**
     * Rebuilds the object type chosen by the mode from a Bundle; most keys are field indices
     * written in base 36, so index 12 becomes "c" and index 35 becomes "z".
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        // TrackGroup.CREATOR decodes the nested group bundles read by modes 5, 7 and 11.
        val creator: Bundleable.Creator = TrackGroup.CREATOR
        when (mode) {
            0 -> {
                val builder = Format.Builder()
                if (bundle != null) {
                    // The class loader must be set before getParcelable is called for Metadata and
                    // DrmInitData below, so that those parcelables can be unmarshalled with
                    // classes visible to BundleUtil's loader.
                    bundle.setClassLoader(BundleUtil::class.java.getClassLoader())
                }
                val id = bundle!!.getString(Format.keyForField(0))
                val defaultFormat = Format.DEFAULT
                // Each absent key falls back to the matching field of Format.DEFAULT, so a Bundle
                // with no keys at all rebuilds a Format equal in these fields to the default.
                builder.id = id ?: defaultFormat.id
                builder.label = bundle.getString(Format.keyForField(1)) ?: defaultFormat.label
                builder.language = bundle.getString(Format.keyForField(2)) ?: defaultFormat.language
                builder.selectionFlags = bundle.getInt(Format.keyForField(3), defaultFormat.selectionFlags)
                builder.roleFlags = bundle.getInt(Format.keyForField(4), defaultFormat.roleFlags)
                builder.averageBitrate = bundle.getInt(Format.keyForField(5), defaultFormat.averageBitrate)
                builder.peakBitrate = bundle.getInt(Format.keyForField(6), defaultFormat.peakBitrate)
                builder.codecs = bundle.getString(Format.keyForField(7)) ?: defaultFormat.codecs
                builder.metadata = (bundle.getParcelable<android.os.Parcelable>(Format.keyForField(8)) as Metadata?) ?: defaultFormat.metadata
                builder.containerMimeType = bundle.getString(Format.keyForField(9)) ?: defaultFormat.containerMimeType
                builder.sampleMimeType = bundle.getString(Format.keyForField(10)) ?: defaultFormat.sampleMimeType
                builder.maxInputSize = bundle.getInt(Format.keyForField(11), defaultFormat.maxInputSize)
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                // Entries are stored under numbered keys; the first missing key ends the list.
                while (true) {
                    // The suffix is the index in base 36, e.g. entry 0 uses "_0", entry 10 uses
                    // "_a" and entry 36 uses "_10"; a gap in the numbering drops every later
                    // entry.
                    val data = bundle.getByteArray(Format.keyForField(12) + "_" + Integer.toString(index, 36))
                    if (data == null) {
                        break
                    }
                    initializationData.add(data)
                    index++
                }
                builder.initializationData = initializationData
                // Unlike most fields, drmInitData and projectionData have no default fallback, so
                // an absent key leaves them null.
                builder.drmInitData = bundle.getParcelable<android.os.Parcelable>(Format.keyForField(13)) as DrmInitData?
                builder.subsampleOffsetUs = bundle.getLong(Format.keyForField(14), defaultFormat.subsampleOffsetUs)
                builder.width = bundle.getInt(Format.keyForField(15), defaultFormat.width)
                builder.height = bundle.getInt(Format.keyForField(16), defaultFormat.height)
                builder.frameRate = bundle.getFloat(Format.keyForField(17), defaultFormat.frameRate)
                builder.rotationDegrees = bundle.getInt(Format.keyForField(18), defaultFormat.rotationDegrees)
                builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19), defaultFormat.pixelWidthHeightRatio)
                builder.projectionData = bundle.getByteArray(Format.keyForField(20))
                builder.stereoMode = bundle.getInt(Format.keyForField(21), defaultFormat.stereoMode)
                // The color info is converted only when a nested bundle is present; otherwise the
                // builder keeps whatever value it already holds.
                val colorInfoBundle = bundle.getBundle(Format.keyForField(22))
                if (colorInfoBundle != null) {
                    builder.colorInfo = ColorInfo.pool.d(colorInfoBundle)
                }
                builder.channelCount = bundle.getInt(Format.keyForField(23), defaultFormat.channelCount)
                builder.sampleRate = bundle.getInt(Format.keyForField(24), defaultFormat.sampleRate)
                builder.pcmEncoding = bundle.getInt(Format.keyForField(25), defaultFormat.pcmEncoding)
                builder.encoderDelay = bundle.getInt(Format.keyForField(26), defaultFormat.encoderDelay)
                builder.encoderPadding = bundle.getInt(Format.keyForField(27), defaultFormat.encoderPadding)
                builder.accessibilityChannel = bundle.getInt(Format.keyForField(28), defaultFormat.accessibilityChannel)
                builder.cryptoType = bundle.getInt(Format.keyForField(29), defaultFormat.cryptoType)
                return Format(builder)
            }
            1 -> {
                // Mode 1 (clipping) requires a start of at least 0, defaulting to 0. The end
                // defaults to Long.MIN_VALUE, which the check accepts alongside non-negative
                // values, so an end of -5 fails the check. The three flags default to false.
                val builder = MediaItem.ClippingConfiguration.Builder()
                val startPositionMs = bundle!!.getLong(Integer.toString(0, 36), 0)
                Assertions.checkArgument(startPositionMs >= 0)
                builder.startPositionMs = startPositionMs
                val endPositionMs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE)
                Assertions.checkArgument((endPositionMs == Long.MIN_VALUE) || (endPositionMs >= 0))
                builder.endPositionMs = endPositionMs
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false)
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false)
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false)
                return MediaItem.ClippingProperties(builder)
            }
            2 -> {
                // Mode 2 requires the type under key "0" to be 1, so an absent type (-1) fails the
                // check. A value of -1f, which is also what an absent key yields, selects the
                // no-argument BillingHelper constructor.
                val type = bundle!!.getInt(Integer.toString(0, 36), -1)
                Assertions.checkArgument(type == 1)
                val value = bundle.getFloat(Integer.toString(1, 36), -1f)
                return if (value == -1f) {
                    BillingHelper()
                } else {
                    BillingHelper(value)
                }
            }
            5 -> {
                // Mode 5 requires the nested track group, and the !! throws if it is missing.
                // Absent support and selection arrays default to all-zero and all-false arrays of
                // the group's length, e.g. a three-track group gets [0, 0, 0] and [false, false,
                // false].
                val groupBundle = bundle!!.getBundle(Integer.toString(0, 36))
                val trackGroup = creator.fromBundle(groupBundle!!) as TrackGroup
                var trackSupport = bundle.getIntArray(Integer.toString(1, 36))
                val defaultTrackSupport = IntArray(trackGroup.length)
                trackSupport = trackSupport ?: defaultTrackSupport
                var trackSelected = bundle.getBooleanArray(Integer.toString(3, 36))
                val defaultTrackSelected = BooleanArray(trackGroup.length)
                trackSelected = trackSelected ?: defaultTrackSelected
                val adaptiveSupported = bundle.getBoolean(Integer.toString(4, 36), false)
                return Tracks.Group(trackGroup, adaptiveSupported, trackSupport, trackSelected)
            }
            6 -> {
                // Mode 6 decodes ad groups in list order with AdGroup.CREATOR, and a missing list
                // gives an empty array. A missing removed-group count reads as 0, since
                // Bundle.getInt defaults to 0.
                val adGroupBundles = bundle!!.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                val adGroups = if (adGroupBundles == null) {
                    arrayOf<AdPlaybackState.AdGroup>()
                } else {
                    Array<AdPlaybackState.AdGroup>(adGroupBundles.size, { position -> AdPlaybackState.AdGroup.CREATOR.fromBundle(adGroupBundles.get(position)) as AdPlaybackState.AdGroup })
                };
                val adResumePositionUs = bundle.getLong(Integer.toString(2, 36), 0)
                val contentDurationUs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807)
                val removedAdGroupCount = bundle.getInt(Integer.toString(4, 36))
                return AdPlaybackState(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount)
            }
            7 -> {
                // Mode 7 requires both the nested group and the index array. An empty index array
                // becomes an empty list, and otherwise the whole array, from 0 to its size, is
                // exposed as a list.
                val groupBundle = bundle!!.getBundle(Integer.toString(0, 36))
                val trackGroup = creator.fromBundle(groupBundle!!) as TrackGroup
                val trackIndices = bundle.getIntArray(Integer.toString(1, 36))
                return TrackSelectionOverride(trackGroup, if (trackIndices!!.isEmpty()) Collections.emptyList() else Ints.IntArrayAsList(0, trackIndices.size, trackIndices))
            }
            11 -> {
                // Mode 11 returns an empty TrackGroupArray when the list is absent; otherwise each
                // bundle is decoded by TrackGroup.CREATOR in order.
                val groupBundles = bundle!!.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                return if (groupBundles == null) {
                    TrackGroupArray()
                } else {
                    var trackGroups = BundleUtil.fromBundleList(creator, groupBundles).toTypedArray()
                    TrackGroupArray(trackGroups)
                }
            }
            else -> {
                // Every other mode treats the Bundle as track selector parameters and leaves the
                // key reading to the builder.
                val builder = DefaultTrackSelector.Parameters.Builder(bundle)
                return DefaultTrackSelector.Parameters(builder)
            }
        }
    }

    /**
     * Feature on/off handler where the mode selects the subsystem; apart from mode 26, each branch
     * acts only when enabled is true and ignores a disable.
     */
    override fun setActive(enabled: Boolean) {
        when (mode) {
            22 -> {
                // Mode 22 acts only if auto-logging is also on. It registers crash, error and ANR
                // listeners, and the ANR callback ModeDispatcher(27) runs the else branch of this
                // same method.
                if (enabled && UserSettings.isAutoLogEnabled()) {
                    val crashReport = FeatureManager.Feature.CrashReport
                    val crashCallback = CallbackDispatcher(22)
                    FeatureGate.register(FeatureListener(crashCallback, crashReport))
                    val errorReport = FeatureManager.Feature.ErrorReport
                    val errorCallback = SwitchingCallbackAdapter(22)
                    FeatureGate.register(FeatureListener(errorCallback, errorReport))
                    val anrReport = FeatureManager.Feature.AnrReport
                    val anrCallback = ModeDispatcher(27)
                    FeatureGate.register(FeatureListener(anrCallback, anrReport))
                }
            }
            23 -> {
                if (enabled) {
                    // Mode 23 only sets the flag; a later false does not clear it here.
                    FacebookSdk.featureEnabled = true
                }
            }
            24 -> {
                if (enabled) {
                    // Once FensaTix marks a class as ignored, its step is skipped. A throw
                    // inside the step is reported to FensaTix instead of propagating.
                    if (!FensaTix.isIgnored(EventFeature::class.java)) {
                        try {
                            // The flag is set before initialize, so it stays true even when
                            // initialize throws and the exception is reported.
                            EventFeature.enabled = true
                            EventFeature.initialize()
                        } catch (e: Throwable) {
                            FensaTix.reportIgnoredCrash(EventFeature::class.java, e)
                        }
                    }
                }
            }
            25 -> {
                if (enabled) {
                    val behavior = LoggingBehavior.APP_EVENTS
                    // A JSONException thrown while building or sending the settings request is
                    // handed to f3_2.H; any other exception propagates out of setActive.
                    try {
                        val callback = CloudBridgeSettingsCallback()
                        // The request path is the fixed prefix followed directly by the
                        // application id.
                        val path = "/cloudbridge_settings${FacebookSdk.getApplicationId()}"
                        val method = HttpMethod.GET
                        val request = com.facebook.GraphRequest(null, path, null, method, callback)
                        FacebookSdk.isLoggingBehaviorEnabled(behavior)
                        request.d()
                    } catch (e: JSONException) {
                        f3_2.H(e)
                        FacebookSdk.isLoggingBehaviorEnabled(behavior)
                    }
                }
            }
            26 -> {
                if (enabled) {
                    // Mode 26 mirrors enabled into EventFilter.enabled in both directions, and
                    // each direction uses the same ignore check and crash reporting.
                    if (!FensaTix.isIgnored(EventFilter::class.java)) {
                        try {
                            EventFilter.enabled.set(true)
                        } catch (e: Throwable) {
                            FensaTix.reportIgnoredCrash(EventFilter::class.java, e)
                        }
                    }
                } else {
                    if (!FensaTix.isIgnored(EventFilter::class.java)) {
                        try {
                            EventFilter.enabled.set(false)
                        } catch (e: Throwable) {
                            FensaTix.reportIgnoredCrash(EventFilter::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    var senderClass = AnrReportSender::class.java
                    // Locking on the AnrReportSender class object serialises concurrent
                    // activations, so only one thread at a time can pass the inProgress check.
                    synchronized(senderClass) {
                        if (!FensaTix.isIgnored(senderClass)) {
                            try {
                                // getAndSet makes this block run at most once: a second activation
                                // sees true and returns at once. This method does not reset the
                                // flag, even when a later step throws.
                                if (AnrReportSender.inProgress.getAndSet(true)) {
                                    return
                                }
                                // Pending reports are sent only when auto-logging is on, but the
                                // monitor below is scheduled either way.
                                if (UserSettings.isAutoLogEnabled()) {
                                    AnrReportSender.sendPendingReports()
                                }
                                // Runs the monitor's check task every 500 ms.
                                if (!FensaTix.isIgnored(AnrMonitor::class.java)) {
                                    try {
                                        // With an initial delay of 0 the first check runs
                                        // immediately. A failure to schedule is reported against
                                        // AnrMonitor, not AnrReportSender.
                                        AnrMonitor.scheduler.scheduleAtFixedRate(AnrMonitor.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        FensaTix.reportIgnoredCrash(AnrMonitor::class.java, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                FensaTix.reportIgnoredCrash(senderClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Source for an RxJava Single. If the Fitbit instance is null, the IllegalStateException
     * thrown here is delivered by RxJava's create operator as an onError. The mode picks only
     * which wrapper carries results into the emitter.
     */
    override fun subscribe(emitter: SingleEmitter<Int>) {
        when (mode) {
            16 -> {
                val fitbit = FitbitSyncService.instance ?: throw IllegalStateException("Fitbit not initialized")
                // Mode 16 wraps the emitter in StepsEmitter for the water-intake fetch.
                fitbit.fetchWaterIntake(250, StepsEmitter(emitter));
            }
            else -> {
                val fitbit = FitbitSyncService.instance ?: throw IllegalStateException("Fitbit not initialized")
                // Every other mode wraps the emitter in EmitterThird, with the same argument of
                // 250.
                fitbit.fetchWaterIntake(250, EmitterThird(emitter));
            }
        }
    }

    /**
     * Ignores the mode and reports one fixed error to each PlayerListener: a PlaybackException
     * with code 1003 that wraps a PlaybackTimeoutException.
     */
    override fun invoke(listener: Any?) {
        var playerListener = listener as PlayerListener
        var cause = PlaybackTimeoutException(1)
        playerListener.onPlayerError(PlaybackException(2, cause, 1003))
    }

    /**
     * The task's success or failure is not inspected; completion is only logged.
     */
    override fun onComplete(task: Task<Any?>) {
        AppLog.debug("handleSignedInAccount: signOutFromGoogle")
    }

    /**
     * Mode 13 forwards to the SelnodexError overload. All other modes treat the result as a paywall
     * fetch result.
     */
    override fun onResult(result: Any?) {
        when (mode) {
            13 -> {
                onResult(result as SelnodexError?)
            }
            else -> {
                val paywallResult = result as SelnodexResult<*>
                // On success, products are requested for the paywall (logged through
                // PaywallProductsLogger), its JSON is registered as the fallback paywall, and then
                // the paywall is cached in PaywallState.
                if (paywallResult is SelnodexResult.Success) {
                    val paywall = paywallResult.value as SelnodexPaywall
                    Selnodex.getPaywallProducts(paywall, CallbackAdapter(0, PaywallProductsLogger))
                    val json = JsonConverter().toJson(paywall)
                    Selnodex.setFallbackPaywalls(json)
                    PaywallState.paywall = paywall
                    AppLog.debug("Selnodex Paywall: success: $paywall")
                } else if (paywallResult is SelnodexResult.Error) {
                    AppLog.error("Selnodex Paywall: Error ${paywallResult.error.message}")
                }
            }
        }
    }

    /**
     * A null error is treated as a successful email update.
     */
    override fun onResult(error: SelnodexError?) {
        if (error == null) {
            AppLog.debug("SELNODEX_UPDATE_EMAIL SUCCESSFUL")
        } else {
            AppLog.debug("SELNODEX_UPDATE_EMAIL UNSUCCESSFUL $error")
        }
    }

    /**
     * Single-argument function for the event store. Mode 28 runs the query, and the mapper it
     * hands to tryWithCursor is mode 29, which ends up in the else branch.
     */
    override fun apply(input: Any?): Any? {
        when (mode) {
            28 -> {
                val database = input as SQLiteDatabase
                // The join with events plus distinct returns each transport context that has at
                // least one event exactly once, however many events point to it. The argument
                // array is empty because the query has no placeholders.
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                // The cast assumes tryWithCursor returns what the mapper built, which is the
                // ArrayList produced by the else branch.
                return EventStore.tryWithCursor(cursor, ModeDispatcher(29)) as List<*>
            }
            else -> {
                // Columns are read by position in the order of the select above. Column 0 (_id) is
                // skipped, so the built contexts carry no row id. An empty cursor yields an empty
                // list.
                val cursor = input as Cursor
                val contexts = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // Extras are stored as Base64 text; flag 0 is Base64.DEFAULT, and a null
                    // column stays null rather than becoming an empty array.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    var context = builder.build()
                    contexts.add(context)
                }
                return contexts
            }
        }
    }


}
