/*
 * Wraps a SharedPreferences store with typed getters and setters for the user's account details,
 * flags and stored configuration. Every write opens its own editor and saves with apply, so each
 * setter persists on its own and asynchronously. Structured values such as UserData and
 * DailyMessageConfig are kept as strings: written through gson.h and read back through gson.b.
 * reset wipes the store but carries a few flags across the wipe.
 */
package app.user.prefs

import android.content.SharedPreferences
import com.pelmevio.remote.model.common.DailyMessageConfig
import com.pelmevio.remote.model.common.UserData
import hk.i_2

class UserPrefs(prefs: z3.a_2, val gson: i_2) {
    /**
     * Every read and write in this class goes through this field.
     */
    val prefs: SharedPreferences = prefs

    fun getString(key: String): String? {
        // A missing key gives null, not an empty string.
        return prefs.getString(key, null)
    }

    fun getBoolean(key: String, fallback: Boolean): Boolean {
        return prefs.getBoolean(key, fallback)
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Only delegates to putBoolean; putString2 likewise delegates to putString.
     */
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)

    fun putString2(key: String, value: String?) = putString(key, value)

    /**
     * The value comes before the key here, unlike in the other put methods.
     */
    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun setAccessToken(value: String) {
        putString("access_token", value)
    }

    /**
     * Stored as an int; getUserId returns 0 when this was never set.
     */
    fun setUserId(value: Int) {
        putInt(value, "user_id")
    }

    fun setSource(value: String) {
        putString("user_source", value)
    }

    fun setFirstName(value: String) {
        putString("user_firstname", value)
    }

    fun setLastName(value: String) {
        putString("user_lastname", value)
    }

    fun setEmail(value: String) {
        putString("user_email", value)
    }

    fun setBirthdate(value: String) {
        putString("user_birthdate", value)
    }

    fun setPhoto(value: String?) {
        putString("user_photo", value)
    }

    /**
     * Null is stored as an empty string. setPhoto passes null straight through, and
     * SharedPreferences treats a null string as removing the key.
     */
    fun setHeight(value: String?) {
        putString("user_height", value ?: "")
    }

    fun setBusinessUser(value: Boolean) {
        nq.a_2.c(
            "BusinessUser: $value"
        )
        putBoolean("business_user", value)
    }

    fun setExternalRandomIdSet(value: Boolean) {
        putBoolean("isExternalRandomIdSet", value)
    }

    fun setCorporateUser(value: Boolean) {
        putBoolean("corporate_user", value)
    }

    fun setOnboarded(value: Boolean) {
        putBoolean("onboarded", value)
    }

    fun setHasSplash(value: Boolean) {
        putBoolean("has_splash", value)
    }

    fun setShowSplash(value: Boolean) {
        putBoolean("show_splash", value)
    }

    fun setUserData(value: UserData) {
        val userDataString: String = gson.h(value)
        // The string produced by gson.h is what getUserData later reads back from user_data.
        putString("user_data", userDataString)
    }

    fun hasPendingGroupInvitation(): Boolean {
        val result = getBoolean("pending_group_invitation", false)
        return result
    }

    fun getUserData(): UserData? {
        val data = getString("user_data")
        // Both null and empty strings mean no saved data, so gson.b is only called on a non-empty
        // string.
        if (data.isNullOrEmpty()) return null
        // The cast is nullable, so a null result from gson.b passes through as null.
        return gson.b(UserData::class.java, data) as UserData?
    }

    fun getUserId(): Int {
        return prefs.getInt("user_id", 0)
    }

    fun getSource(): String? {
        nq.a_2.c(
            "Source: " + getString("user_source")
        )
        return getString("user_source")
    }

    fun isSubscribed(): Boolean {
        // Absent user data counts as not subscribed.
        return getUserData()?.isSubscribed == true
    }

    fun isBusinessUser(): Boolean {
        return getBoolean("business_user", false)
    }

    fun isEmailConfirmationEnabled(): Boolean {
        // Defaults to true when the key was never written.
        return getBoolean("enable_email_confirmation", true)
    }

    val isGooglePlaySubs: Boolean
        get() = getBoolean("google_play_subs", false)

    fun isAutoWeightDetectionPopupShown(): Boolean {
        return getBoolean("auto_weight_detection_popup_shown", false)
    }

    val termsConditions: Boolean
        get() = getBoolean("terms_conditions", false)

    /**
     * The local and remote configs sit under separate keys but are decoded the same way.
     */
    val localDailyMessageConfig: DailyMessageConfig?
        get() {
            val data = getString("local_daily_message_config")
            if (data.isNullOrEmpty()) return null
            return gson.b(
                DailyMessageConfig::class.java,
                data
            ) as DailyMessageConfig?
        }

    val remoteDailyMessageConfig: DailyMessageConfig?
        get() {
            val data = getString("remote_daily_message_config")
            if (data.isNullOrEmpty()) return null
            return gson.b(
                DailyMessageConfig::class.java,
                data
            ) as DailyMessageConfig?
        }

    val subscriptionDate: String?
        get() {
            return getString("subscription_date")
        }

    /**
     * True once dayCount days have passed since the given day of the year, e.g. day 10 with a
     * count of 3 from day 13 on.
     */
    fun isPaywallVisible(dayCount: Long, startDayOfYear: Int): Boolean =
        java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) - startDayOfYear >= dayCount

    /**
     * Reads any key, with false when it is absent.
     */
    fun getFlag(flag: String): Boolean {
        return getBoolean(flag, false)
    }

    fun reset() {
        // The flags to keep are read before the wipe, using the same defaults as their getters. A
        // key that was never set therefore comes back explicitly stored with that default, e.g.
        // is_first_launch as true.
        val isFirstLaunch = getBoolean("is_first_launch", true)
        val enableEmailConfirmOption = isEmailConfirmationEnabled()
        val enableWalkthroughOption =
            getBoolean("enable_walkthrough_option", true)
        val enableMigrationDialog =
            getBoolean("show_migration_dialog", true)
        val isExternalRandomIdSet =
            getBoolean("isExternalRandomIdSet", false)

        // Each restore below is a separate edit applied after this clear, so the restored keys
        // survive it.
        prefs.edit().clear().apply()

        // Restore permanent flags
        putBoolean("is_first_launch", isFirstLaunch)
        setExternalRandomIdSet(isExternalRandomIdSet)
        putBoolean(
            "enable_email_confirmation",
            enableEmailConfirmOption
        )
        putBoolean(
            "enable_walkthrough_option",
            enableWalkthroughOption
        )
        putBoolean(
            "show_migration_dialog",
            enableMigrationDialog
        )
    }
}
