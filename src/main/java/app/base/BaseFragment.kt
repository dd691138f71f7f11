package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ui.base.BasePresenter

/**
 * A tab of the main screen: it inflates its binding, sets up its listeners once the presenter is
 * reset and loads its list; the rest is the tab base's.
 */
abstract class BaseFragment : base.BaseFragment<BasePresenter<*>, ViewBinding>() {

    abstract val binding: ViewBinding?
    abstract val presenterView: BasePresenter<*>

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding

    abstract fun setupListeners()

    abstract fun fetchGroups()

    abstract override fun hideLoading()

    override fun createPresenter(): BasePresenter<*> = presenterView

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container)

    override fun initViews() {
        setupListeners()
        fetchGroups()
    }
}
