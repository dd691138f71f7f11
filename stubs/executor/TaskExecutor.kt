// Stand-in for WorkManager's TaskExecutor under a renamed name; the constraint controllers only receive it.
package executor

interface TaskExecutor
