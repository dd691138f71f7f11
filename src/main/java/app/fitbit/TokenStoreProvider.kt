package app.fitbit

import android.content.SharedPreferences
import jalneza.AuthTokenStore
import jalneza.SharedPrefsAuthTokenStore

/**
 * Builds the token store on the preferences registered under the "fitbitPrefs" qualifier.
 */
internal object TokenStoreProvider : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, AuthTokenStore> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): AuthTokenStore {
        return SharedPrefsAuthTokenStore(
            _this_single.b(null, SharedPreferences::class, hq.b_2("fitbitPrefs")) as SharedPreferences,
            hk.i_2()
        )
    }
}
