// Stand-in for the Facebook SDK's application context getter under a renamed name.
package core

import android.content.Context
import com.facebook.FacebookSdk

object ContextProvider {
    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()
}
