// Stand-in for Firebase Dynamic Links' AndroidParameters.Builder under a renamed package: the link builder's AndroidParameters builder, whose values live in its bundle.
package linkparams

typealias AndroidParametersBuilder = com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder
