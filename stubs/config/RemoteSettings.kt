// Stand-in for Firebase Remote Config under a renamed name: the same reader as RemoteConfig.
package config

typealias RemoteSettings = RemoteConfig
