/*
 * Registers one scoped group-invite interactor whose three arguments come from the container.
 */
package app.di

import app.groupinvite.GroupInviteInteractor
import org.koin.dsl.ScopeDSL

val SearchUseCaseFactory: ScopeDSL.() -> Unit = {
    scoped { GroupInviteInteractor(get(), get(), get()) }
}
