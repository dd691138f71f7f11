// Stand-in for AppCompat's AlertDialog under its obfuscated name: a_2 is its Builder (e title, d positive button, c negative button, a create) and the builder's field a its parameters (f the message).
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class b_2 private constructor() {

    class Params {
        @JvmField
        var f: CharSequence? = null
    }

    class a_2(context: Context) {
        private val builder = AlertDialog.Builder(context)

        @JvmField
        val a = Params()

        fun e(titleRes: Int): a_2 = apply { builder.setTitle(titleRes) }

        fun d(textRes: Int, listener: DialogInterface.OnClickListener?): a_2 = apply { builder.setPositiveButton(textRes, listener) }

        fun c(textRes: Int, listener: DialogInterface.OnClickListener?): a_2 = apply { builder.setNegativeButton(textRes, listener) }

        fun a(): AlertDialog {
            a.f?.let { builder.setMessage(it) }
            return builder.create()
        }
    }
}
