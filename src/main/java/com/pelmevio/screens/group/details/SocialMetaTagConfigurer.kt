/*
 * Writes two resource strings from the held activity and one parsed image URI into a social
 * meta-tag builder's bundle.
 */
package com.pelmevio.screens.group.details

import android.net.Uri
import com.pelmevio.us.R
import linkparams.SocialMetaTagParametersBuilder

class SocialMetaTagConfigurer(
    private val activity: GroupDetailsActivity,
) : (SocialMetaTagParametersBuilder) -> Unit {

    override fun invoke(params: SocialMetaTagParametersBuilder) {
        with(params) {
            // Strings are resolved from the activity's resources on each invoke, so they reflect
            // its current configuration.
            this.bundle.putString("st", activity.getString(R.string.app_name))
            this.bundle.putString("sd", activity.getString(R.string.open_group))
            this.bundle.putParcelable("si",
                    Uri.parse("https://www.app-site.example/wp-content/uploads/2022/12/Logo-Full-Color-Large_2x-8-1-1024x496.png"))
        }
    }
}
