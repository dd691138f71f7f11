// Stand-in for the Facebook SDK's feature check request under a renamed name: a callback waiting on one feature.
package features

class FeatureListener(val callback: Any, val feature: FeatureManager.Feature)
