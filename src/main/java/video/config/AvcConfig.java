package video.config;

import app.dispatch.ParsingException;

import app.common.RegexKt;
import app.nal.NalUnits;

import java.util.ArrayList;
import java.util.List;

import app.bytes.ParsableBytes;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /**
   * Parses AVC configuration data.
   */
  public static AvcConfig parse(ParsableBytes data) throws ParsingException {
    // A truncated record surfaces as ArrayIndexOutOfBoundsException and is rethrown as
    // ParsingException. The IllegalStateException for a length size of 3 is not caught here and
    // escapes unchanged.
    try {
      // Read from the decoder configuration record.
      data.skipBytes(4);
      // Only the low two bits count, and they hold the size minus one. So the size is 1 to 4: 0xFF
      // gives 4 and 0xFC gives 1.
      int nalUnitLengthSize = (data.readUnsignedByte() & 0x03) + 1;
      if (nalUnitLengthSize == 3) {
        // A NAL unit length size of 3 is not supported.
        throw new IllegalStateException();
      }
      ArrayList<byte[]> initializationData = new ArrayList<>();
      // Only the low 5 bits count sequence parameter sets, so at most 31 are read. The picture
      // parameter set count below uses the whole byte.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int j = 0; j < numSequenceParameterSets; j++) {
        initializationData.add(buildNalUnitForChild(data));
      }
      int numPictureParameterSets = data.readUnsignedByte();
      for (int j = 0; j < numPictureParameterSets; j++) {
        initializationData.add(buildNalUnitForChild(data));
      }

      int width = -1;
      int height = -1;
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      // With no sequence parameter set, width and height stay -1, the ratio stays 1 and codecs
      // stays null.
      if (numSequenceParameterSets > 0) {
        // Read the sequence parameter set to obtain the remaining parameters.
        byte[] sps = initializationData.get(0);
        NalUnits.AvcSps sequenceParameterSet =
            NalUnits.parseAvcSps(nalUnitLengthSize, sps, sps.length);
        width = sequenceParameterSet.width;
        height = sequenceParameterSet.height;
        pixelWidthHeightRatio = sequenceParameterSet.pixelWidthHeightRatio;
        codecs =
            RegexKt.buildAvcCodecString(
                sequenceParameterSet.profileIdc,
                sequenceParameterSet.constraintFlags,
                sequenceParameterSet.levelIdc);
      }

      return new AvcConfig(
          initializationData, nalUnitLengthSize, width, height, pixelWidthHeightRatio, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParsingException.create("Error parsing AVC config", e);
    }
  }

  /**
   * Reads a length-prefixed NAL unit and returns it prefixed with a 4-byte start code.
   */
  private static byte[] buildNalUnitForChild(ParsableBytes data) {
    // The length is an unsigned 16-bit value from 0 to 65535. A length of 10 yields a 14-byte
    // array: 4 start-code bytes, then 10 payload bytes.
    int length = data.readUnsignedShort();
    int offset = data.position;
    data.skipBytes(length);
    byte[] nalUnit = new byte[length + 4];
    System.arraycopy(RegexKt.NAL_START_CODE, 0, nalUnit, 0, 4);
    // If the length runs past the end of data.data, this copy throws
    // ArrayIndexOutOfBoundsException, which parse turns into ParsingException.
    System.arraycopy(data.data, offset, nalUnit, 4, length);
    return nalUnit;
  }

  public AvcConfig(
      ArrayList<byte[]> initializationData,
      int nalUnitLengthFieldLength,
      int width,
      int height,
      float pixelWidthHeightRatio,
      String codecs) {
    // The list is stored as passed, not copied, so later changes by the caller show through
    // nalUnits.
    this.nalUnits = initializationData;
    this.nalUnitLengthSize = nalUnitLengthFieldLength;
    this.width = width;
    this.height = height;
    this.pixelAspectRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

  /**
   * The byte lists comprising the initialization data for the track.
   * Each entry is a NAL unit prefixed with a start code.
   */
  public final List<byte[]> nalUnits;

  /**
   * The length of the NAL unit length field prefixing each NAL unit in the samples.
   */
  public final int nalUnitLengthSize;

  /**
   * The width of each decoded frame, or -1 if unknown.
   */
  public final int width;

  /** The height of each decoded frame, or -1 if unknown. */
  public final int height;

  /**
   * The ratio of pixel width to pixel height.
   */
  public final float pixelAspectRatio;

  /**
   * A codecs string representing the video format, or null if unknown.
   */
  public final String codecs;
}
