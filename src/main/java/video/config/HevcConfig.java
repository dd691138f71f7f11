package video.config;

import app.dispatch.ParsingException;

import app.common.RegexKt;
import app.nal.NalUnits;

import java.util.Collections;
import java.util.List;

import app.bytes.ParsableBytes;

public final class HevcConfig {

  /**
   * Parses HEVC configuration data.
   */
  public static HevcConfig parse(ParsableBytes data) throws ParsingException {
    // Out-of-bounds reads from a truncated record are rethrown as ParsingException.
    try {
      // Read from the HEVC decoder configuration record.
      data.skipBytes(21);
      // The low two bits give the length field size minus one, so sizes 1 to 4 are all accepted.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;
      int numberOfArrays = data.readUnsignedByte();
      // There are two passes. The first only sums sizes so the buffer can be sized once. The
      // second, after rewinding to this position, copies the units.
      int csdStartPosition = data.position;
      int csdLength = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // array header byte
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // For example, two units of 20 and 30 bytes give a csdLength of 58.
          csdLength += 4; // length of start code = 4
          csdLength += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // Without this rewind the second pass would read past the NAL unit arrays.
      data.setPosition(csdStartPosition); // Set position back to where NAL unit arrays start

      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;

      float pixelWidthHeightRatio = 1;
      String codecs = null;
      for (int i = 0; i < numberOfArrays; i++) {
        // The low 7 bits of the array header byte give the NAL unit type.
        int nalType = data.readUnsignedByte() & 0x7F;

        int numberOfNalUnits = data.readUnsignedShort();

        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Every unit from every array goes into the one buffer, each preceded by a 4-byte start
          // code.
          System.arraycopy(NalUnits.NAL_START_CODE, 0, buffer, bufferPosition, 4);
          bufferPosition += 4;
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
          // Type 33 is the HEVC sequence parameter set. Only the first unit of such an array is
          // parsed, and a later type-33 array overwrites the ratio and codecs.
          if (nalType == 33 && j == 0) {
            NalUnits.HevcSps sps =
                NalUnits.parseHevcSps(bufferPosition, buffer, bufferPosition + nalUnitLength);
            pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
            codecs =
                RegexKt.buildHevcCodecString(
                    sps.profileSpace, sps.tierFlag, sps.profileIdc, sps.compatibilityFlags,
                    sps.constraintBytes, sps.levelIdc);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // With no NAL units the result is an empty list, not a zero-length buffer.
      List<byte[]> initializationData = csdLength == 0 ? Collections.emptyList()
              : Collections.singletonList(buffer);

      return new HevcConfig(initializationData, lengthSizeMinusOne + 1, pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParsingException.create("Error parsing HEVC config", e);
    }
  }

  public HevcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength,
      float pixelWidthHeightRatio, String codecs) {
    nalUnits = initializationData;
    nalUnitLengthSize = nalUnitLengthFieldLength;
    this.pixelAspectRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

  /**
   * The initialization data: a single buffer holding all NAL units, each prefixed with a start
   * code, or an empty list if there are none.
   */
  public final List<byte[]> nalUnits;

  /**
   * The length of the NAL unit length field in the bitstream's container.
   */
  public final int nalUnitLengthSize;

  /**
   * The ratio of pixel width to pixel height.
   */
  public final float pixelAspectRatio;

  /**
   * A codecs string representing the video format, or null if not known.
   */
  public final String codecs;
}
