package app.onboard.listeners

import com.pelmevio.healthConnect2.HealthConnectManager
import ui.base.BasePresenter

/**
 * Holds the interactor and Health Connect manager that listeners reach through it.
 */
class ProfilePresenter(
    view: ProfileView,
    val interactor: ProfileInteractor,
    val healthConnectManager: HealthConnectManager
) : BasePresenter<ProfileView>(view)
