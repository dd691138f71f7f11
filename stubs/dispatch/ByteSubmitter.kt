// Stand-in for Firebase transport's Transport under a renamed name: submits a payload with a schedule callback.
package dispatch

interface ByteSubmitter {
    fun submit(content: transport.ByteContent<*>, callback: kf.h_2)
}
