// Stand-in for ExoPlayer's FlacStreamMetadata under a renamed name: sample rate and total samples.
package audiostream

class StreamInfo(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
