package app.fitbit

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file that holds only the Fitbit token, so clearing it touches nothing else.
 */
internal object SharedPreferencesProvider : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, SharedPreferences> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): SharedPreferences {
        return (_this_single.b(null, Context::class, null) as Context)
            .getSharedPreferences("fitbitPrefs", Context.MODE_PRIVATE)
    }
}
