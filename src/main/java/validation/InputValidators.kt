package validation

import android.util.Patterns
import app.util.DateUtils2
import com.pelmevio.us.R
import jalrizo.AppNameConfig
import java.util.Calendar

/**
 * Checks of the profile and credential fields. Each answers an enabled config when the value passes,
 * else a disabled one whose title is the message to show.
 */
object InputValidators {

    /**
     * Youngest age, in whole years, a user may have.
     */
    const val MINIMAL_AGE = 18

    @JvmStatic
    fun validateFirstName(firstName: String?): AppNameConfig =
        if (firstName.isNullOrBlank()) AppNameConfig(false, R.string.first_name_required) else AppNameConfig()

    @JvmStatic
    fun validateLastName(lastName: String?): AppNameConfig =
        if (lastName.isNullOrBlank()) AppNameConfig(false, R.string.last_name_required) else AppNameConfig()

    /**
     * The date is in the server format (yyyy-MM-dd); a date less than MINIMAL_AGE years before
     * today is refused.
     */
    @JvmStatic
    fun validateBirthDate(birthDate: String?): AppNameConfig {
        if (birthDate.isNullOrEmpty()) return AppNameConfig(false, R.string.birth_date_required)
        val date = DateUtils2.getDate(birthDate) ?: return AppNameConfig(false, R.string.birth_date_required)
        val latestAllowed = Calendar.getInstance()
        latestAllowed.add(Calendar.YEAR, -MINIMAL_AGE)
        return if (date.after(latestAllowed.time)) AppNameConfig(false, R.string.minimal_age_required) else AppNameConfig()
    }

    @JvmStatic
    fun validateHeight(height: Float?): AppNameConfig =
        if (height == null) AppNameConfig(false, R.string.height_required) else AppNameConfig()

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

    @JvmStatic
    fun validateGroupName(groupName: String?): AppNameConfig =
        if (groupName.isNullOrBlank()) AppNameConfig(false, R.string.group_name_required) else AppNameConfig()

    @JvmStatic
    fun validatePrize(prize: String?): AppNameConfig =
        if (prize.isNullOrBlank()) AppNameConfig(false, R.string.challenge_prize_required) else AppNameConfig()
}
