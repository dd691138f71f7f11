// Stand-in for Firebase Dynamic Links' SocialMetaTagParameters.Builder under a renamed package: the link builder's SocialMetaTagParameters builder, whose values live in its bundle.
package linkparams

typealias SocialMetaTagParametersBuilder = com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder
