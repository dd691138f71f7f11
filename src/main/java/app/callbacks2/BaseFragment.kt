package app.callbacks2

import k4.FragmentViewBinding
import ui.base.BasePresenter

/**
 * Base of the tab fragments driven by a presenter: the subclass inflates its binding, sets up its
 * views and loads its data when the presenter resets the view; the rest is the tab base's.
 */
abstract class BaseFragment : base.BaseFragment<BasePresenter<*>, FragmentViewBinding>() {

    abstract fun getBinding(): FragmentViewBinding?

    abstract fun getPresenter(): BasePresenter<*>

    abstract fun setupViews()

    abstract fun fetchGroups()

    override fun createPresenter(): BasePresenter<*> = getPresenter()

    override fun initViews() {
        setupViews()
        fetchGroups()
    }

    fun handleError(error: Throwable) {
        getPresenter().showError(error)
    }
}
