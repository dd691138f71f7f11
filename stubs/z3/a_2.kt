// Stand-in for AndroidX Security's EncryptedSharedPreferences under its obfuscated name: plain preferences, no encryption.
package z3

import android.content.SharedPreferences

class a_2(prefs: SharedPreferences) : SharedPreferences by prefs
