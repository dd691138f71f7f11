// Stand-in for WorkManager under a renamed name.
package scheduling

typealias WorkScheduler = androidx.work.WorkManager
