// Stand-in for the Facebook SDK's sensitive user data check under a renamed name: password fields are sensitive.
package privacy

import android.text.InputType
import android.view.View
import android.widget.EditText

object SensitiveViews {
    @JvmStatic
    fun isSensitive(view: View): Boolean =
        view is EditText && (view.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0
}
