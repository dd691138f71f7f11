package fitsync

import org.koin.dsl.module

/**
 * Definitions of the background sync of the health sources into the groups' records.
 */
object GoogleFitModule {
    val module = module {
    }
}
