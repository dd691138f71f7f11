package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelmevio.us.R
import k4.FragmentViewBinding
import ui.base.BasePresenter

/**
 * Base of the tab fragments driven by a presenter: the subclass inflates its binding, sets up its
 * views and loads its data when the presenter resets the view.
 */
abstract class BaseFragment : Fragment(), BaseView {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewBinding

    abstract fun getBinding(): FragmentViewBinding?

    abstract fun getPresenter(): BasePresenter<*>

    abstract fun setupViews()

    abstract fun fetchGroups()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().reset()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().onAttach()
    }

    override fun initViews() {
        setupViews()
        fetchGroups()
    }

    fun handleError(error: Throwable) {
        getPresenter().showError(error)
    }

    override fun showErrorDialog(errorMessage: String) {
        with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.app_name)
            setMessage(errorMessage)
            setPositiveButton(R.string.dismiss, null)
            create().show()
        }
    }

    override fun showMessageDialog(@StringRes messageRes: Int) {
        with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.app_name)
            setMessage(messageRes)
            setPositiveButton(R.string.dismiss, null)
            create().show()
        }
    }

    override fun onPushReceived() {}

    override fun onRemoteEvent() {}
}
