// Stand-in for Firebase transport's TransportScheduleCallback under its obfuscated name: g(error) is onSchedule.
package kf

interface h_2 {
    fun g(error: Exception?)
}
