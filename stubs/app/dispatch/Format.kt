// Stand-in for ExoPlayer's Format under a renamed name: the builder's fields, DEFAULT, and the bundle keys (base 36 of the field number).
package app.dispatch

import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata
import dispatch.Bundleable

/**
 * Copies every Builder field into Format unchanged. ExoPlayer's Format does more: it derives a
 * bitrate (the peak bitrate if set, else the average), normalizes the language code, and marks the
 * crypto type unsupported when DRM data is present but the type is none.
 */
class Format(builder: Builder) : Bundleable {
    @JvmField val id: String? = builder.id
    @JvmField val label: String? = builder.label
    @JvmField val language: String? = builder.language
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val roleFlags: Int = builder.roleFlags
    @JvmField val averageBitrate: Int = builder.averageBitrate
    @JvmField val peakBitrate: Int = builder.peakBitrate
    @JvmField val codecs: String? = builder.codecs
    @JvmField val metadata: Metadata? = builder.metadata
    @JvmField val containerMimeType: String? = builder.containerMimeType
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val maxInputSize: Int = builder.maxInputSize
    @JvmField val initializationData: List<ByteArray> = builder.initializationData
    @JvmField val drmInitData: DrmInitData? = builder.drmInitData
    @JvmField val subsampleOffsetUs: Long = builder.subsampleOffsetUs
    @JvmField val width: Int = builder.width
    @JvmField val height: Int = builder.height
    @JvmField val frameRate: Float = builder.frameRate
    @JvmField val rotationDegrees: Int = builder.rotationDegrees
    @JvmField val pixelWidthHeightRatio: Float = builder.pixelWidthHeightRatio
    @JvmField val projectionData: ByteArray? = builder.projectionData
    @JvmField val stereoMode: Int = builder.stereoMode
    @JvmField val colorInfo: Any? = builder.colorInfo
    @JvmField val channelCount: Int = builder.channelCount
    @JvmField val sampleRate: Int = builder.sampleRate
    @JvmField val pcmEncoding: Int = builder.pcmEncoding
    @JvmField val encoderDelay: Int = builder.encoderDelay
    @JvmField val encoderPadding: Int = builder.encoderPadding
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel
    @JvmField val cryptoType: Int = builder.cryptoType

    class Builder {
        var id: String? = null
        var label: String? = null
        var language: String? = null
        var selectionFlags = 0
        var roleFlags = 0
        var averageBitrate = -1
        var peakBitrate = -1
        var codecs: String? = null
        var metadata: Metadata? = null
        var containerMimeType: String? = null
        var sampleMimeType: String? = null
        var maxInputSize = -1
        var initializationData: List<ByteArray> = emptyList()
        var drmInitData: DrmInitData? = null
        var subsampleOffsetUs = Long.MAX_VALUE
        var width = -1
        var height = -1
        var frameRate = -1f
        var rotationDegrees = 0
        var pixelWidthHeightRatio = 1f
        var projectionData: ByteArray? = null
        var stereoMode = -1
        var colorInfo: Any? = null
        var channelCount = -1
        var sampleRate = -1
        var pcmEncoding = -1
        var encoderDelay = 0
        var encoderPadding = 0
        var accessibilityChannel = -1
        var cryptoType = 0
    }

    companion object {
        @JvmField
        val DEFAULT = Format(Builder())

        @JvmStatic
        fun keyForField(field: Int): String = Integer.toString(field, 36)
    }
}
