// Stand-in for Lottie's LottieResult under a renamed name: a value or an exception.
package anim

class TaskResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)
