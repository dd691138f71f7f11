// Stand-in for ExoPlayer's Player under a renamed name; the analytics events are reported with it.
package app.dispatch

interface LogUtils
