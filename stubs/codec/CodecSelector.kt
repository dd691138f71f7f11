// Stand-in for ExoPlayer's MediaCodecUtil under a renamed name: Scorer ranks a codec, QueryException is a failed capability query.
package codec

class CodecSelector private constructor() {
    fun interface Scorer<T> {
        fun score(o: T): Int
    }

    class QueryException(cause: Throwable?) : Exception(cause)
}
