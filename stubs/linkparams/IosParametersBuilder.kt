// Stand-in for Firebase Dynamic Links' IosParameters.Builder under a renamed package: the link builder's IosParameters builder, whose values live in its bundle.
package linkparams

typealias IosParametersBuilder = com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder
