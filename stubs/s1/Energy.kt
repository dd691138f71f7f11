// Stand-in for Health Connect's Energy unit: g() is the amount in kilocalories.
package s1

class Energy(private val kilocalories: Double) {
    fun g(): Double = kilocalories
}
