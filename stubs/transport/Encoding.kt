// Stand-in for Firebase transport's Encoding under a renamed name.
package transport

class Encoding(@JvmField val name: String)
