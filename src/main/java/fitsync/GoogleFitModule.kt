package fitsync

import app.emoji.ChatNotificationMapper
import la.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Definitions of the background sync of the health sources into the groups' records.
 */
object GoogleFitModule {
    val module = module {
        factory { GoogleFitSync(get(), get(), get()) }
        single { NotificationHelper(androidContext(), ChatNotificationMapper(), get()) }
    }
}
