package confetti2

/**
 * Config for how long the confetti will be displayed.
 * fadeOut: fade the confetti before destroying
 * timeToLive: the duration that confetti will be displayed
 */
data class ConfettiConfig(var fadeOut: Boolean = false, var timeToLive: Long = 2000, val rotate: Boolean = true, val accelerate: Boolean = true)
