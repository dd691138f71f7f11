package app.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition

/**
 * Registered with factory, so each get yields a fresh HttpLoggingInterceptor with level set afterwards.
 */
val DefaultStateFactory: Definition<HttpLoggingInterceptor> = {
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
}
