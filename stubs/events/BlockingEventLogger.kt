// Stand-in for Crashlytics' BlockingAnalyticsEventLogger under a renamed name: wraps the logger with a wait unit.
package events

import java.util.concurrent.TimeUnit

class BlockingEventLogger(val logger: Any, val unit: TimeUnit)
