// Stand-in for Kotlin's KProperty reference of a delegated property under a renamed name.
package properties

class PropertyRef<T>(val name: String)
