/*
 * Supplies the existing Schedulers.Default object rather than building a new one.
 */
package app.di

import fitsync.Schedulers
import org.koin.core.definition.Definition

val DefaultSingleton: Definition<Schedulers> = { Schedulers.Default }
