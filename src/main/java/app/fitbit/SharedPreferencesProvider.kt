package app.fitbit

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file that holds only the Fitbit token, so clearing it touches nothing else.
 */
internal object SharedPreferencesProvider : Function2<jq.b_2, gq.a_2, SharedPreferences> {
    override fun invoke(_this_single: jq.b_2, it: gq.a_2): SharedPreferences {
        return (_this_single.b(null, Context::class, null) as Context)
            .getSharedPreferences("fitbitPrefs", Context.MODE_PRIVATE)
    }
}
