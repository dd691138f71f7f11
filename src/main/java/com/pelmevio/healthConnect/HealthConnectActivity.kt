/*
 * Shows a Health Connect settings screen. It builds two texts with tappable spans, keeps a switch
 * in line with the granted Health Connect permissions, and saves the connected state. initViews
 * registers two result launchers and wires up the views. onResume and onActivityResult read the
 * granted permissions on an IO coroutine and post the switch state back on Main. All availability,
 * permission and preference calls go through presenter.healthConnectManager, and the presenter is
 * injected with this activity as a parameter.
 */
package com.pelmevio.healthConnect

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks2.FitnessActivity
import bindings.HealthConnectBinding
import app.bridge.MultiTypeHandler
import app.callbacks.CallbackDispatcher
import app.cart.ClickHandler2
import com.pelmevio.us.R
import com.pelmevio.healthConnect2.HealthConnectPresenter
import com.pelmevio.healthConnect2.HealthConnectView
import com.pelmevio.healthConnect2.OpenHealthAppSpan
import com.pelmevio.healthConnect2.PrivacyLinkSpan
import health.SyncSwitchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nq.Logger
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import java.util.Locale
import ui.base.BasePresenter

class HealthConnectActivity : FitnessActivity(), HealthConnectView{
    override val presenter: HealthConnectPresenter by screenScope().inject { parametersOf(this) }
    /**
     * Resolved lazily, so analytics below only injects UserPrefs on first access, which happens in
     * onResume.
     */
    val prefsStore: Lazy<UserPrefs> = inject { parametersOf(this) }
    private val analytics: UserPrefs by prefsStore
    /**
     * Inflated on first access; contentView and initViews both read this same instance.
     */
    val binding : HealthConnectBinding by lazy{
        HealthConnectBinding.inflate(layoutInflater)
    }

    /**
     * Holds only the coroutine started by onActivityResult, and a later result overwrites the
     * reference; the coroutines started in onResume are not stored here.
     */
    var job: Job? = null

    companion object {
        private const val DEFAULT_FLAG = 0
        @JvmField
        val y = DEFAULT_FLAG
    }

    /**
     * Both launchers are assigned only in initViews, and reading them earlier throws
     * UninitializedPropertyAccessException. registerForActivityResult must run before the activity
     * reaches STARTED, so initViews has to be called that early.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Set<String>>


    override fun initViews() {
        // Initialize settings launcher
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiTypeHandler(17) as ActivityResultCallback<ActivityResult>
        )

        // Initialize permission launcher using the HealthConnectManager's contract
        permissionLauncher = registerForActivityResult(
            presenter.healthConnectManager.requestPermissionsActivityContract(),
            CallbackDispatcher(this, 6) as ActivityResultCallback<Set<String>>
        )


        Logger.log("HealthConnectActivity initViews")
        with(binding){
            // In right-to-left locales the back arrow is turned 180 degrees so it points in the
            // reading direction.
            if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL){
                appBarInc.back.rotation = 180f
            } else appBarInc.back.rotation = 0f
            appBarInc.back.setOnClickListener(
                ClickHandler2(this@HealthConnectActivity, 12)
            )
            tvHealthConnectData.textSize = 13f
             // Joins four localized labels as "A, B, C, D", with a comma and a space between them
             // and nothing after the last.
             val data = StringBuilder()
            data.append(getString(R.string.dashboard_steps)).append(", ")
                .append(getString(R.string.dashboard_floors)).append(", ")
                .append(getString(R.string.weight)).append(", ")
                .append(getString(R.string.calories))
            tvHealthConnectData.text = data.toString()
            val dataWhoAccess = getString(R.string.health_connect_text)
            // The pair's first and second become the span's start and end, so they must lie inside
            // dataWhoAccess; setSpan throws IndexOutOfBoundsException for a range outside the
            // text.
            val healthConnectText = HealthConnectPresenter.findRange(dataWhoAccess, "Health Connect")
            val openHealthAppSpan = OpenHealthAppSpan(this@HealthConnectActivity)
            val healthConnectText2 = SpannableString(dataWhoAccess).apply {
                setSpan(openHealthAppSpan, healthConnectText.first, healthConnectText.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvGotoHealthConnect.text = healthConnectText2
            // LinkMovementMethod is what passes taps on the text to clickable spans.
            tvGotoHealthConnect.movementMethod = LinkMovementMethod.getInstance()

            val privacyText = getString(R.string.health_connect_info)
            // This span's target is the localized privacy_policy string, while the one above
            // searches for the fixed text "Health Connect".
            val privacyRange = HealthConnectPresenter.findRange(privacyText, getString(R.string.privacy_policy))
            val openPrivacySpan = PrivacyLinkSpan(this@HealthConnectActivity)
            val spannablePrivacyString = SpannableString(privacyText).apply {
                setSpan(openPrivacySpan, privacyRange.first, privacyRange.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvPrivacy.text = spannablePrivacyString
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()


            // The stored state is applied before the listener is attached, so setting it does not
            // trigger the listener.
            swHealthConnect.isChecked = presenter.healthConnectManager.isEnabled()
            swHealthConnect.setOnCheckedChangeListener(SyncSwitchListener(this@HealthConnectActivity, 0))

        }
    }

    override val contentView: View
        get() = binding.root

    @Suppress("SpellCheckingInspection")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on IO and switches to Main only to touch the switch. If the flow was not cancelled,
        // the switch and setConnected both show whether any permission is granted; for example,
        // two granted permissions turn both on. If it was cancelled, permissions are read only
        // when checkAvailability().first is true, and otherwise both are set to false.
        job = CoroutineScope(Dispatchers.IO).launch {
            if (resultCode != Activity.RESULT_CANCELED) {
                val granted = presenter.healthConnectManager.getGrantedPermissions()
                withContext(Dispatchers.Main) {
                    binding.swHealthConnect.isChecked = granted.isNotEmpty()
                }
                presenter.healthConnectManager.healthConnectPreferences.setConnected(granted.isNotEmpty())
            } else {
                val hasPermission  = presenter.healthConnectManager.checkAvailability().first
                val grantedPermissions = if(hasPermission){
                    presenter.healthConnectManager.getGrantedPermissions().isNotEmpty()
                } else false
                withContext(Dispatchers.Main) {
                    binding.swHealthConnect.isChecked = grantedPermissions
                    Logger.log("healthConnect: HealthConnect Cancelled " + binding.swHealthConnect.isChecked + " ")
                }
                presenter.healthConnectManager.healthConnectPreferences.setConnected(grantedPermissions)
                Logger.log("healthConnect: HealthConnect Cancelled")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // cancel is wrapped so any exception it throws is printed instead of escaping
            // onDestroy.
            job?.cancel()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // first is used as the flag that decides whether permissions can be read at all; when it
        // is false the switch is turned off without a coroutine.
        val permissionData  = presenter.healthConnectManager.checkAvailability()
        if(permissionData.first){
            // Refresh the switch from the currently granted permissions
            CoroutineScope(Dispatchers.IO).launch {
                val granted = presenter.healthConnectManager.getGrantedPermissions()
                withContext(Dispatchers.Main) {
                    binding.swHealthConnect.isChecked = granted.isNotEmpty()
                }
            }
        } else binding.swHealthConnect.isChecked = false
        // Only on API 34 or higher: if any permission is granted, putInt(0, "health_connect_open")
        // is called on analytics on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CoroutineScope(Dispatchers.IO).launch {
                val permissions = presenter.healthConnectManager.getGrantedPermissions()
                if(permissions.isNotEmpty()){
                    withContext(Dispatchers.Main) {
                        analytics.putInt(0, "health_connect_open")
                    }
                }
            }
        }
    }
}
