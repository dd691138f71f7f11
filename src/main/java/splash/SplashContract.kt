package splash

/**
 * The splash screen's contract with its presenter.
 */
interface SplashContract {

    /**
     * The view the splash presenter drives.
     */
    interface View : SplashView
}
