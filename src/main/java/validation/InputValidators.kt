package validation

import android.util.Patterns
import com.pelmevio.us.R
import jalrizo.AppNameConfig

/**
 * The credential checks of the login and sign-up forms; a failed check carries the message to show.
 */
object InputValidators {

    /**
     * An empty email gets its own message before the format check.
     */
    @JvmStatic
    fun validateEmail(email: String): AppNameConfig = when {
        email.isEmpty() -> AppNameConfig(false, R.string.empty_email)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> AppNameConfig(false, R.string.invalid_email)
        else -> AppNameConfig()
    }

    /**
     * At least 6 characters, as the new-password form asks.
     */
    @JvmStatic
    fun validatePassword(password: String): AppNameConfig = when {
        password.isEmpty() -> AppNameConfig(false, R.string.empty_password)
        password.length < 6 -> AppNameConfig(false, R.string.password_min_length)
        else -> AppNameConfig()
    }
}
