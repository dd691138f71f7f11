package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.callbacks2.BaseView
import com.pelmevio.us.R
import ui.base.BasePresenter

/**
 * A tab of the main screen: it inflates its binding, sets up its listeners once the presenter is
 * reset, loads its list, and shows the app's two dialogs.
 */
abstract class BaseFragment : Fragment(), BaseView {

    abstract val binding: ViewBinding?
    abstract val presenterView: BasePresenter<*>

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding

    abstract fun setupListeners()

    abstract fun fetchGroups()

    abstract fun hideLoading()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterView.reset()
    }

    override fun initViews() {
        setupListeners()
        fetchGroups()
    }

    override fun onResume() {
        super.onResume()
        presenterView.onAttach()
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
