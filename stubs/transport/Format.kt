// Stand-in for Firebase transport's Encoding under a renamed name: the name of an encoding.
package transport

class Format(@JvmField val name: String)
