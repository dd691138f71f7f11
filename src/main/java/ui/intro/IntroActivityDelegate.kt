package ui.intro

import app.util.SwipeTouchListener
import com.pelmevio.screens.intro.IntroActivity

/**
 * Binds SwipeTouchListener to IntroActivity and exposes the activity.
 */
class IntroActivityDelegate(val activity: IntroActivity) : SwipeTouchListener(activity)
