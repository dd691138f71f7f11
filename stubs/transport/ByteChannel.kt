// Stand-in for Firebase transport's transport channel under a renamed name.
package transport

interface ByteChannel
