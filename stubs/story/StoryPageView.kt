// Stand-in for the stories SDK's story page view: its pending task.
package story

class StoryPageView {
    @JvmField var pendingTask: Runnable? = null
}
