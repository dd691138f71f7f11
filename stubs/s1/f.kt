// Stand-in for Health Connect's Mass unit under its obfuscated name: m value, n unit, f() in grams, g() in kilograms.
package s1

class f(val m: Double, val n: b_2) {
    fun f(): Double = m * n.grams

    fun g(): Double = f() / 1000.0

    enum class b_2(val grams: Double) {
        GRAMS(1.0),
        KILOGRAMS(1000.0),
        MILLIGRAMS(0.001),
        MICROGRAMS(0.000001),
        OUNCES(28.349523125),
        POUNDS(453.59237),
    }
}
