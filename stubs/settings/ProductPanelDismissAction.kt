// Stand-in for the Facebook SDK's FetchedAppSettings under a renamed name: whether automatic logging is enabled.
package settings

class ProductPanelDismissAction(@JvmField val enabled: Boolean)
