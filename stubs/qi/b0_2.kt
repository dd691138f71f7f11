// Stand-in for Crashlytics' CrashlyticsReport under its obfuscated name.
package qi

open class b0_2
