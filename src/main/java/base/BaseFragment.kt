/*
 * Ties a fragment's lifecycle to a presenter from createPresenter and gives subclasses shared
 * error and message dialogs, with empty hooks for pushes and remote events.
 */
package base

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
 * Base of the tab fragments: the subclass inflates its binding and names its presenter; the
 * presenter is reset once the view exists (which calls initViews), attached on every resume and
 * cleared when the view goes.
 */
abstract class BaseFragment<P : BasePresenter<*>, B : ViewBinding> : Fragment(), BaseView {

    abstract fun createPresenter(): P

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun showLoading() {}

    open fun hideLoading() {}

    /**
     * Only the binding's root is returned; the binding object itself is not kept here, so a
     * subclass that needs its views must hold its own reference.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lifecycle step below calls createPresenter() again, so what it acts on is whatever
        // the subclass returns at that moment.
        createPresenter().reset()
    }

    override fun onResume() {
        super.onResume()
        createPresenter().onAttach()
    }

    override fun onDestroyView() {
        // The presenter is cleared before super.onDestroyView runs, while the fragment's view is
        // still in place.
        createPresenter().clear()
        super.onDestroyView()
    }

    override fun showErrorDialog(errorMessage: String) {
        // requireContext throws IllegalStateException if the fragment is not attached when an
        // error arrives.
        with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.app_name)
            setMessage(errorMessage)
            // A null listener makes the button simply close the dialog.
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

    /**
     * Empty defaults; subclasses override them to react.
     */
    override fun onPushReceived() {}

    override fun onRemoteEvent() {}
}
