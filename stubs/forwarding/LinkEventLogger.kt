// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger under a renamed, merged name: logs events through the analytics connector.
package forwarding

import analyticsapi.AnalyticsLink

class LinkEventLogger(val link: AnalyticsLink, private val kind: Int)
