// Stand-in for ExoPlayer's BinarySearchSeeker under a renamed name; TimeConverter maps a time to a seek target.
package extractor

class Seeker private constructor() {
    fun interface TimeConverter {
        fun toTarget(l: Long): Long
    }
}
