// Stand-in for the subscriptions SDK's log levels.
package com.selnodex.utils

enum class SelnodexLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }
