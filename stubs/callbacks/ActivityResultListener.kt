// Stand-in for the Facebook SDK's CallbackManager implementation under a renamed name: the login stand-in
// answers without an activity result, so no result is consumed here.
package callbacks

import android.content.Intent
import com.facebook.CallbackManager

class ActivityResultListener : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
