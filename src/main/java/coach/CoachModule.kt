package coach

import app.di.RateUsPrefsFactory
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions that nudge the user: rate-us prompts, push subscription, tips and reminders.
 */
object CoachModule {
    private val module = module {
        single(definition = RateUsPrefsFactory)
    }

    fun getModule(): Module = module
}
