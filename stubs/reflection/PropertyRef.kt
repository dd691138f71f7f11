// Stand-in for Kotlin's delegated property reference under a renamed name: the property's name.
package reflection

class PropertyRef<T>(val name: String)
