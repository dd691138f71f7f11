// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under a renamed name.
package remoteconfig

typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig
