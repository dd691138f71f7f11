// Stand-in for the Facebook SDK's conversions API settings response handler under a renamed name; the settings request is never answered here.
package app.events

class CloudBridgeSettingsCallback
