// Stand-in for the Facebook SDK's WorkQueue under a renamed name; Job is a queued piece of work.
package we

class WorkQueue private constructor() {
    interface Job : Runnable
}
