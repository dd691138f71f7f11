// Stand-in for Firebase transport's Event under a renamed name: a payload and its mode.
package transport

class ByteContent<T>(@JvmField val payload: T, @JvmField val mode: ContentMode)
