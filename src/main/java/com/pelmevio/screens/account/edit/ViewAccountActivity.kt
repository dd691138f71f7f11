/*
 * Shows a read-only profile screen and links to EditAccountActivity for changes. initViews sets up
 * the app bar and fills the views from user data read from UserPrefs. The presenter can later push
 * fresh data through showUserData, which re-runs the same bindUser routine. Both paths also read
 * stored preferences and fitness connection state to decide which avatar and rows appear.
 */
package com.pelmevio.screens.account.edit

import accountedit.AccountEditPresenter
import accountedit.AccountEditView
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.bindings.ActivityViewAccountBinding
import app.callbacks2.FitnessActivity
import app.image.ImageLoader
import app.measurement.picker.MeasurementPresenter
import app.units.UnitSystem
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.WaterReminderResponse
import com.pelmevio.us.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ViewAccountActivity : MeasurementPresenter(), AccountEditView {

    /**
     * The layout is inflated on first access, whether that comes from contentView or from
     * initViews.
     */
    val binding: ActivityViewAccountBinding by lazy {
        ActivityViewAccountBinding.inflate(
            layoutInflater
        )
    }

    override val presenter: AccountEditPresenter by lazy(LazyThreadSafetyMode.NONE) {
        a1.a.R(this).b({ org.koin.core.parameter.parametersOf(this) }, AccountEditPresenter::class, null)
    }

    private val imageLoader: ImageLoader by inject()

    private val preferences: UserPrefs by inject { parametersOf(this) }
    /**
     * This is read once, when the activity instance is built, so initViews shows that snapshot;
     * later changes arrive only through showUserData.
     */
    private val userData = preferences.getUserData()

    override fun initViews() {
        with(binding) {
            appBar.tvTitle.text = getString(R.string.menu_dashboard_profile)
            appBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            appBar.tvEnd.apply {
                isVisible = true
                // Clearing the text leaves only the edit icon visible in the end slot.
                text = ""
                // Tints the icon black, so it does not take the text view's own colour.
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(ContextCompat.getColor(this@ViewAccountActivity, R.color.black))
                )
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0)
                setOnClickListener {
                    startActivity(Intent(this@ViewAccountActivity, EditAccountActivity::class.java))
                }
            }

            bindUser(userData)
        }
    }

    fun onRequestCompleted() = Unit

    /**
     * Closes the screen once the presenter reports a saved profile.
     */
    override fun onProfileSaved() {
        finish()
    }

    /**
     * This screen only displays data, so the picker, water reminder and data clearing callbacks do
     * nothing.
     */
    override fun onDateSelected(displayDate: String, requestDate: String) = Unit

    override fun onMetricSelected(unitSystem: UnitSystem, value: Float, displayValue: String) = Unit

    override fun onWaterReminderSaved(data: WaterReminderResponse) = Unit

    override fun showLoading() {
        binding.pbLoading.show()
    }

    override fun hideLoading() {
        binding.pbLoading.hide()
    }

    override fun onDataCleared() = Unit

    fun setupObservers() = Unit

    override fun showUserData(updatedUserData: UserData) {
        with(binding) {
            // A null waterReminder hides the row. bindUser never sets this row, so on the first
            // bind it keeps its layout default.
            rlWaterReminder.isVisible = updatedUserData.waterReminder ?: false
            bindUser(updatedUserData)
        }
    }

    override val contentView: View
        get() {
            val rootView = binding.root
            return rootView
        }

    fun bindUser(data: UserData?) {
        with(binding) {
            // Fall back to the default avatar when no photo is stored
            val userPhotoAtPlaceholder = if (preferences.getString("user_photo").isNullOrEmpty()) {
                "https://media-staging.example/peltedor/avatar.png"
            } else {
                preferences.getString("user_photo")
            }
            imageLoader.loadCircleImage(this@ViewAccountActivity, ivAvatar, userPhotoAtPlaceholder, 0f, -1)

            tvName.text = "${data?.firstName} ${data?.lastName}"
            tvEmail.text = data?.email
            tvGender.text = data?.gender
            val serverFormat = DateUtils2.serverDateFormat
            val displayFormat = DateUtils2.getLongDateFormat()
            // If the date does not parse to a value, tvDob keeps whatever text it already had.
            if (data?.birthDate != null) {
                val date = serverFormat.parse(data.birthDate)
                if (date != null) {
                    binding.tvDob.text = displayFormat.format(date)
                }
            }

            // The comparison ignores case and works on a null value, so "KG" gives metric while
            // "lb", null or anything else gives imperial.
            val unitSystem = when {
                data?.metrics.equals("kg", true) -> UnitSystem.METRIC
                else -> UnitSystem.IMPERIAL
            }
            // Metric heights drop the fraction, so 175.9 shows as "175". Imperial heights go
            // through formatFeetInches, and a null result shows as empty.
            tvHeight.text = when (val height = data?.height?.toFloat()) {
                null -> ""
                else -> when (unitSystem) {
                    UnitSystem.METRIC -> height.toInt().toString()
                    else -> formatFeetInches(height)
                } ?: ""
            }

            val googleFitConnected = isGoogleFitSignedIn()
            val fitbitConnected = FitnessActivity.isFitbitConnected()
            // The shared sync header and icon appear if either provider is connected, and each
            // provider row depends only on its own connection.
            tvSync.isVisible = googleFitConnected || fitbitConnected
            ivSync.isVisible = googleFitConnected || fitbitConnected
            rlSyncGoogleFit.isVisible = googleFitConnected
            rlSyncFitbit.isVisible = fitbitConnected

            // The same stored flag controls both the daily tips title and its row.
            tvDailyTipsTitle.isVisible = preferences.getFlag("daily_tip_enabled")
            rlDailyTips.isVisible = preferences.getFlag("daily_tip_enabled")

            // These are fixed labels for the data each provider syncs, and the Fitbit list also
            // includes floors.
            tvGoogleFitData.text = "${getString(R.string.dashboard_steps)}, ${getString(R.string.glasses)}, ${getString(R.string.calories)}"
            tvFitbitData.text = "${getString(R.string.dashboard_steps)}, ${getString(R.string.dashboard_floors)}, ${getString(R.string.glasses)}, ${getString(R.string.calories)}"
        }
    }
}
