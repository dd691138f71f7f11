// Stand-in for Firebase transport's Encoding under a renamed name: the name of an encoding.
package format

class DataEncoding(@JvmField val name: String)
