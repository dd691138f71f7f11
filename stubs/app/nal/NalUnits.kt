// Stand-in for ExoPlayer's NalUnitUtil under a renamed name: reads the fields of AVC and HEVC sequence parameter sets that the decoder configs need.
package app.nal

/**
 * parseAvcSps and parseHevcSps take the offset ahead of the byte array, where ExoPlayer's
 * parseSpsNalUnit and parseH265SpsNalUnit take the array first.
 */
object NalUnits {
    @JvmField
    val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

    private const val EXTENDED_SAR = 255
    private val ASPECT_RATIO_IDC_VALUES = floatArrayOf(
        1f, 1f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f,
        2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2f
    )

    /**
     * Holds only profile, constraint flags, level, cropped size and pixel ratio; ExoPlayer's
     * SpsData also carries fields such as the SPS id, frame_num length and picture order count
     * type, which parseAvcSps reads past and drops here.
     */
    class AvcSps(
        @JvmField val profileIdc: Int,
        @JvmField val constraintFlags: Int,
        @JvmField val levelIdc: Int,
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val pixelWidthHeightRatio: Float
    )

    class HevcSps(
        @JvmField val profileSpace: Int,
        @JvmField val tierFlag: Boolean,
        @JvmField val profileIdc: Int,
        @JvmField val compatibilityFlags: Int,
        @JvmField val constraintBytes: IntArray,
        @JvmField val levelIdc: Int,
        @JvmField val pixelWidthHeightRatio: Float
    )

    /** Bits of a NAL unit with its emulation prevention bytes (0x000003) taken out. */
    private class Bits(data: ByteArray, from: Int, to: Int) {
        private val bytes: ByteArray
        private var bit = 0

        init {
            val out = java.io.ByteArrayOutputStream()
            var zeros = 0
            for (i in from until to) {
                val b = data[i].toInt() and 0xFF
                if (zeros >= 2 && b == 3) {
                    zeros = 0
                    continue
                }
                zeros = if (b == 0) zeros + 1 else 0
                out.write(b)
            }
            bytes = out.toByteArray()
        }

        fun readBit(): Boolean {
            val value = (bytes[bit / 8].toInt() shr (7 - bit % 8)) and 1
            bit++
            return value == 1
        }

        fun readBits(count: Int): Int {
            var value = 0
            repeat(count) { value = (value shl 1) or (if (readBit()) 1 else 0) }
            return value
        }

        fun skipBits(count: Int) {
            bit += count
        }

        fun readUnsignedExpGolomb(): Int {
            var leadingZeros = 0
            while (!readBit()) leadingZeros++
            return (1 shl leadingZeros) - 1 + (if (leadingZeros > 0) readBits(leadingZeros) else 0)
        }

        fun readSignedExpGolomb(): Int {
            val code = readUnsignedExpGolomb()
            return (if (code % 2 == 0) -1 else 1) * ((code + 1) / 2)
        }
    }

    private fun aspectRatio(data: Bits): Float {
        if (!data.readBit()) return 1f
        val idc = data.readBits(8)
        if (idc == EXTENDED_SAR) {
            val sarWidth = data.readBits(16)
            val sarHeight = data.readBits(16)
            return if (sarWidth != 0 && sarHeight != 0) sarWidth.toFloat() / sarHeight else 1f
        }
        return if (idc < ASPECT_RATIO_IDC_VALUES.size) ASPECT_RATIO_IDC_VALUES[idc] else 1f
    }

    /** Parses the AVC SPS whose one-byte NAL header sits at [offset]. */
    @JvmStatic
    fun parseAvcSps(offset: Int, data: ByteArray, limit: Int): AvcSps {
        val bits = Bits(data, offset + 1, limit)
        val profileIdc = bits.readBits(8)
        val constraintFlags = bits.readBits(8)
        val levelIdc = bits.readBits(8)
        bits.readUnsignedExpGolomb()
        var chromaFormatIdc = 1
        if (profileIdc in intArrayOf(100, 110, 122, 244, 44, 83, 86, 118, 128, 138)) {
            chromaFormatIdc = bits.readUnsignedExpGolomb()
            if (chromaFormatIdc == 3) bits.skipBits(1)
            bits.readUnsignedExpGolomb()
            bits.readUnsignedExpGolomb()
            bits.skipBits(1)
            if (bits.readBit()) {
                for (i in 0 until if (chromaFormatIdc != 3) 8 else 12) {
                    if (bits.readBit()) skipScalingList(bits, if (i < 6) 16 else 64)
                }
            }
        }
        bits.readUnsignedExpGolomb()
        val picOrderCntType = bits.readUnsignedExpGolomb()
        if (picOrderCntType == 0) {
            bits.readUnsignedExpGolomb()
        } else if (picOrderCntType == 1) {
            bits.skipBits(1)
            bits.readSignedExpGolomb()
            bits.readSignedExpGolomb()
            repeat(bits.readUnsignedExpGolomb()) { bits.readUnsignedExpGolomb() }
        }
        bits.readUnsignedExpGolomb()
        bits.skipBits(1)
        val picWidthInMbs = bits.readUnsignedExpGolomb() + 1
        val picHeightInMapUnits = bits.readUnsignedExpGolomb() + 1
        val frameMbsOnly = bits.readBit()
        val frameHeightInMbs = (if (frameMbsOnly) 1 else 2) * picHeightInMapUnits
        if (!frameMbsOnly) bits.skipBits(1)
        bits.skipBits(1)
        var width = picWidthInMbs * 16
        var height = frameHeightInMbs * 16
        if (bits.readBit()) {
            val left = bits.readUnsignedExpGolomb()
            val right = bits.readUnsignedExpGolomb()
            val top = bits.readUnsignedExpGolomb()
            val bottom = bits.readUnsignedExpGolomb()
            val cropUnitX: Int
            val cropUnitY: Int
            if (chromaFormatIdc == 0) {
                cropUnitX = 1
                cropUnitY = if (frameMbsOnly) 1 else 2
            } else {
                cropUnitX = if (chromaFormatIdc == 3) 1 else 2
                cropUnitY = (if (chromaFormatIdc == 1) 2 else 1) * (if (frameMbsOnly) 1 else 2)
            }
            width -= (left + right) * cropUnitX
            height -= (top + bottom) * cropUnitY
        }
        val ratio = if (bits.readBit()) aspectRatio(bits) else 1f
        return AvcSps(profileIdc, constraintFlags, levelIdc, width, height, ratio)
    }

    private fun skipScalingList(bits: Bits, size: Int) {
        var lastScale = 8
        var nextScale = 8
        for (i in 0 until size) {
            if (nextScale != 0) nextScale = (lastScale + bits.readSignedExpGolomb() + 256) % 256
            lastScale = if (nextScale == 0) lastScale else nextScale
        }
    }

    /** Parses the HEVC SPS whose two-byte NAL header starts at [offset]. */
    @JvmStatic
    fun parseHevcSps(offset: Int, data: ByteArray, limit: Int): HevcSps {
        val bits = Bits(data, offset + 2, limit)
        bits.skipBits(4)
        val maxSubLayersMinus1 = bits.readBits(3)
        bits.skipBits(1)
        val profileSpace = bits.readBits(2)
        val tierFlag = bits.readBit()
        val profileIdc = bits.readBits(5)
        var compatibilityFlags = 0
        for (i in 0 until 32) if (bits.readBit()) compatibilityFlags = compatibilityFlags or (1 shl i)
        val constraintBytes = IntArray(6) { bits.readBits(8) }
        val levelIdc = bits.readBits(8)
        var toSkip = 0
        for (i in 0 until maxSubLayersMinus1) {
            if (bits.readBit()) toSkip += 88
            if (bits.readBit()) toSkip += 8
        }
        bits.skipBits(toSkip)
        if (maxSubLayersMinus1 > 0) bits.skipBits(2 * (8 - maxSubLayersMinus1))
        bits.readUnsignedExpGolomb()
        if (bits.readUnsignedExpGolomb() == 3) bits.skipBits(1)
        bits.readUnsignedExpGolomb()
        bits.readUnsignedExpGolomb()
        if (bits.readBit()) repeat(4) { bits.readUnsignedExpGolomb() }
        bits.readUnsignedExpGolomb()
        bits.readUnsignedExpGolomb()
        val log2MaxPicOrderCntLsbMinus4 = bits.readUnsignedExpGolomb()
        for (i in (if (bits.readBit()) 0 else maxSubLayersMinus1)..maxSubLayersMinus1) {
            repeat(3) { bits.readUnsignedExpGolomb() }
        }
        repeat(6) { bits.readUnsignedExpGolomb() }
        if (bits.readBit() && bits.readBit()) skipHevcScalingList(bits)
        bits.skipBits(2)
        if (bits.readBit()) {
            bits.skipBits(8)
            bits.readUnsignedExpGolomb()
            bits.readUnsignedExpGolomb()
            bits.skipBits(1)
        }
        skipShortTermRefPicSets(bits)
        if (bits.readBit()) {
            repeat(bits.readUnsignedExpGolomb()) { bits.skipBits(log2MaxPicOrderCntLsbMinus4 + 4 + 1) }
        }
        bits.skipBits(2)
        val ratio = if (bits.readBit()) aspectRatio(bits) else 1f
        return HevcSps(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc, ratio)
    }

    private fun skipHevcScalingList(bits: Bits) {
        for (sizeId in 0 until 4) {
            var matrixId = 0
            while (matrixId < 6) {
                if (!bits.readBit()) {
                    bits.readUnsignedExpGolomb()
                } else {
                    val coefNum = minOf(64, 1 shl (4 + (sizeId shl 1)))
                    if (sizeId > 1) bits.readSignedExpGolomb()
                    repeat(coefNum) { bits.readSignedExpGolomb() }
                }
                matrixId += if (sizeId == 3) 3 else 1
            }
        }
    }

    private fun skipShortTermRefPicSets(bits: Bits) {
        val numShortTermRefPicSets = bits.readUnsignedExpGolomb()
        var previousNumDeltaPocs = 0
        for (stRpsIdx in 0 until numShortTermRefPicSets) {
            val interRefPicSetPredictionFlag = stRpsIdx != 0 && bits.readBit()
            if (interRefPicSetPredictionFlag) {
                bits.skipBits(1)
                bits.readUnsignedExpGolomb()
                for (j in 0..previousNumDeltaPocs) {
                    if (!bits.readBit()) bits.skipBits(1)
                }
            } else {
                val numNegativePics = bits.readUnsignedExpGolomb()
                val numPositivePics = bits.readUnsignedExpGolomb()
                previousNumDeltaPocs = numNegativePics + numPositivePics
                repeat(previousNumDeltaPocs) {
                    bits.readUnsignedExpGolomb()
                    bits.skipBits(1)
                }
            }
        }
    }
}
