/*
 * Fills the social preview of the invite dynamic link with the app name and description from the
 * fragment's string resources and a fixed remote image URL. The fragment must be attached when
 * this is invoked, since getString needs its context.
 */
package app.settings

import android.net.Uri
import androidx.fragment.app.Fragment
import com.pelmevio.us.R
import com.google.firebase.dynamiclinks.DynamicLink

class SocialMetaTagParams(private val fragment: Fragment) :
    Function1<DynamicLink.SocialMetaTagParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.SocialMetaTagParameters.Builder) {
        builder.title = fragment.getString(R.string.app_name)
        builder.description = fragment.getString(R.string.app_description)
        builder.imageUrl =
            Uri.parse("https://cdn.shortpixel.ai/client/to_webp,q_glossy,ret_img,w_250/https://www.company-site.example/wp-content/uploads/2020/04/logo-with-background-small.jpg")
    }
}
