// Stand-in for Crashlytics' CrashlyticsNativeComponent under a renamed name; there is no native crash reporting here.
package app.crash.ndk

interface NativeComponent
