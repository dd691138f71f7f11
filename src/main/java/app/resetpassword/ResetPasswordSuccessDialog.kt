/*
 * Shows a reset-password success dialog from a view-binding layout, with no title and a
 * transparent window background. Once shown it cannot be cancelled by back press or an outside
 * touch; the cancel icon dismisses it.
 */
package app.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevio.us.databinding.DialogResetPasswordSuccessBinding

class ResetPasswordSuccessDialog : DialogFragment() {
    /**
     * Inflated on first access, which is onCreateView.
     */
    private val binding by lazy { DialogResetPasswordSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then; width is 80% of the screen,
        // e.g. 1080 px gives 864.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.setLayout((resources.displayMetrics.widthPixels * .8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val INITIAL_STYLE = DialogFragment.STYLE_NORMAL
    }
}
