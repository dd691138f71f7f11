// Stand-in for WorkManager's WorkConstraintsCallback under a renamed name; the tracker only keeps it.
package work.constraints

interface Scheduler
