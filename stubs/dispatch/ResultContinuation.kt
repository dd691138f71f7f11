// Stand-in for a merged Firebase Messaging continuation under a renamed name; branch 15 hands on the task's result.
package dispatch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ResultContinuation<T>(private val kind: Int) : Continuation<T, T> {
    override fun then(task: Task<T>): T = task.result
}
