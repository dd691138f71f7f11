/*
 * Immutable on/off flag plus string resource id, defaulting to true and app_name.
 */
package jalrizo

import androidx.annotation.StringRes

import com.pelmevio.us.R

class AppNameConfig(@JvmField val enabled : Boolean = true, @JvmField @StringRes val titleResId : Int = R.string.app_name)
