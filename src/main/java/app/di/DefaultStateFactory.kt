package app.di

import app.logging.LogConfig
import org.koin.core.definition.Definition

/**
 * Registered with factory, so each get yields a fresh LogConfig with level set afterwards.
 */
val DefaultStateFactory: Definition<LogConfig> = {
    LogConfig(0).apply { level = 1 }
}
