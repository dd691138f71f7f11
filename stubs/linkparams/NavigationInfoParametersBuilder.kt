// Stand-in for Firebase Dynamic Links' NavigationInfoParameters.Builder under a renamed package: the link builder's NavigationInfoParameters builder, whose values live in its bundle.
package linkparams

typealias NavigationInfoParametersBuilder = com.google.firebase.dynamiclinks.DynamicLink.NavigationInfoParameters.Builder
