package session

import android.app.Application
import app.user.prefs.UserPrefs
import json.JsonSerializer

/**
 * Holds what the session is made of: the stored preferences and the serializer of the stored user.
 */
class SessionManager(
    val app: Application?,
    val prefs: UserPrefs,
    val jsonSerializer: JsonSerializer
)
