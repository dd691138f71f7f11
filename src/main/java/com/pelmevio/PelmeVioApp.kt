package com.pelmevio

import android.content.Context
import androidx.multidex.MultiDex
import base.BaseApplication
import callbacks.AdaptyErrorCallback
import coach.CoachModule
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexAttributionSource
import com.selnodex.utils.SelnodexLogLevel
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.onesignal.j3_2
import app.errors.LambdaAdapter
import app.errors.StackTraceLogger
import app.di.AppModule
import app.di.appModule
import app.di.cacheModule
import app.di.deviceModule
import app.di.RateUsPrefsProvider
import app.di.imageLoaderModule
import di.TrackSymptomsModule
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import io.reactivex.plugins.RxJavaPlugins
import app.fitbit.FitbitConfig
import app.fitbit.FitbitSyncService
import app.fitbit.FitbitKoinModules.fitbitModule
import fitsync.GoogleFitModule
import emoji.FontHandler
import logging.SelnodexLogPrinter
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import replica.replicaModule
import timber.log.Timber
import app.tracking.ActivityScreenTracker

/**
 * The init block stores the instance when the object is constructed, so it is set before onCreate
 * runs.
 */
class PelmeVioApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // 0) Base application setup, done before anything else
        MultiDex.install(this)

        // 0) Timber
        Timber.plant(Timber.DebugTree())

        // Runs after MultiDex and the tree are set up, so the message is logged.
        Timber.d("GoogleFit: PelmeVioApp called")


        //AppsFlyer setup
        appsFlyer = AppsFlyerLib.getInstance()

        val appsFlyerConversionListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {

                // forwards the conversion data to Selnodex as AppsFlyer attribution
                override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                    val source: SelnodexAttributionSource = SelnodexAttributionSource.APPSFLYER
                    val callback = AdaptyErrorCallback(12)
                    // The AppsFlyer UID of this app is sent to Selnodex together with the conversion
                    // data.
                    val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(this@PelmeVioApp)
                    Selnodex.updateAttribution(conversionData, source, uid, callback)
                }

                // Failures are dropped, so no attribution reaches Selnodex in that case.
                override fun onConversionDataFail(p0: String?) {
                    // Do nothing
                }

                override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
                    // Do nothing
                }

                override fun onAttributionFailure(p0: String?) {
                    // Do nothing
                }
            }
        // AppsFlyer must be initialised before start() is called.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        appsFlyer.start(this, "YOUR_APPSFLYER_DEV_KEY", LaunchListener())
        appsFlyer.registerConversionListener(this, appsFlyerConversionListener)


        // 2) Selnodex
        val context: Context = applicationContext
        // The log level and handler are set before activate(), so activation logging goes through
        // SelnodexLogPrinter.
        Selnodex.setLogLevel(SelnodexLogLevel.VERBOSE)
        Selnodex.setLogHandler(SelnodexLogPrinter())
        Selnodex.activate(context, "YOUR_SELNODEX_PUBLIC_SDK_KEY", true)

        // 3) Koin
        startKoin {
            // startKoin may run only once per process. Application.onCreate meets that because it
            // runs once per process.
            androidContext(this@PelmeVioApp)
            modules(
                AppModule.module,
                appModule,
                cacheModule,
                TrackSymptomsModule.getModule(),
                replicaModule,
                fitbitModule.module,
                GoogleFitModule.module,
                deviceModule,
                imageLoaderModule,
                RateUsPrefsProvider,
                CoachModule.getModule()
            )
        }


        // 4) OneSignal
        j3_2.g = 7
        j3_2.f_3 = 1
        j3_2.z(this)
        j3_2.Q("YOUR_ONESIGNAL_APP_ID")


        Timber.d( "CheckScreen setRandomOneSignalId: setupOneSignalSdk" )

        // Creates the shared emoji support instance once
        val handler = FontHandler()
        val emojiSupportWrapper = FontRequestEmojiCompatConfig(this, handler.request)
        EmojiCompat.init(emojiSupportWrapper)

        RxJavaPlugins.setErrorHandler(LambdaAdapter(0, StackTraceLogger))

        val fitConfig = FitbitConfig()
        // One shared sync service is created per process start.
        FitbitSyncService.instance = FitbitSyncService(fitConfig)
        // Activities start only after Application.onCreate returns, so these callbacks see every
        // activity.
        registerActivityLifecycleCallbacks(ActivityScreenTracker())

    }

    class LaunchListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            // The launch result is only logged. Nothing is retried.
            Timber.i( "APPSFLYER LAUNCH SENT SUCCESSFULLY" )
        }

        override fun onError(code: Int, message: String) {
            Timber.i( "APPSFLYER LAUNCH FAILED $code $message" )
        }
    }

    companion object InstanceHolder {
        lateinit var instance: PelmeVioApp

        /**
         * Throws if called before the application object is constructed, while instance is still
         * unset.
         */
        fun get(): PelmeVioApp = instance as PelmeVioApp
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var appsFlyer: AppsFlyerLib

    init {
        instance = this
    }
}
