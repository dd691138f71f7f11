// Stand-in for a worker with its own executor under a renamed name.
package work

import java.util.concurrent.Executor

class Worker(@JvmField val executor: Executor)
