// Stand-in for AppCompat's AppCompatDialog under its obfuscated name, as the view lookup its dialogs offer.
package g

import android.view.View

interface l_2 {
    fun <T : View?> findViewById(id: Int): T
}
