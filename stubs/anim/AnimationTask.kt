// Stand-in for Lottie's LottieTask under a renamed name: its result and listeners.
package anim

class AnimationTask {
    @JvmField var result: TaskResult? = null
    @JvmField val successListeners: MutableSet<ResultListener> = LinkedHashSet()
    @JvmField val failureListeners: MutableSet<ResultListener> = LinkedHashSet()
}
