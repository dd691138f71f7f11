/*
 * Declares a module that provides a single app-wide ImageLoader through ImageLoaderFactory.
 */
package app.di

import org.koin.dsl.module

val imageLoaderModule = module {
    single(definition = ImageLoaderFactory)
}
