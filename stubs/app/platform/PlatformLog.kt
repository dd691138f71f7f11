// Stand-in for OkHttp's Platform under a renamed name: get() is the running platform, log writes to its log.
package app.platform

typealias PlatformLog = okhttp3.internal.platform.Platform
