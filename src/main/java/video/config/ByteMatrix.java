/*
 * Holds one of two kinds of value, marked by `kind`. A kind-1 instance is a width-by-height byte
 * grid stored as `data[y][x]`, with `get`, `set`, `setBoolean` and a text rendering. A kind-0
 * instance comes from `parseCodecs`: it keeps a codecs string, and `width` and `height` are reused
 * to hold the profile and the level. The grid methods cast `data` to `byte[][]`, so calling them
 * on a kind-0 instance throws `ClassCastException`.
 */
package video.config;

import java.io.Serializable;

import app.bytes.ParsableBytes;

/**
 * Holds either a 2D array of bytes or a parsed codecs string together with its profile and level.
 */
public final class ByteMatrix {
  /**
   * A `byte[][]` when `kind` is 1, or the codecs `String` when `kind` is 0.
   */
  public final Serializable data;
  /**
   * Holds the profile number in kind 0.
   */
  public final int width;
  /**
   * Holds the level in kind 0.
   */
  public final int height;
  // 1 when holding a byte grid, 0 when holding a codecs string.
  public final int kind;

  public ByteMatrix(int width, int height) {
    this.kind = 1;
    // Rows come first: the outer index is `y` (height) and the inner index is `x` (width).
    this.data = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public ByteMatrix(int profile, int level, String codecs) {
    this.kind = 0;
    this.width = profile;
    this.height = level;
    this.data = codecs;
  }

  public final byte get(int x, int y) {
    return ((byte[][]) this.data)[y][x];
  }

  /**
   * The cast keeps only the low 8 bits; for example, 257 is stored as 1.
   */
  public final void set(int x, int y, int value) {
    ((byte[][]) this.data)[y][x] = (byte) value;
  }

  public final void setBoolean(int x, int y, boolean value) {
      ((byte[][]) data)[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 1:
        final int width = this.width;
        // Each cell renders as two characters, which gives the initial capacity; the builder grows
        // to fit the newlines.
        final StringBuilder b = new StringBuilder(2 * width * this.height + 2);

        for (int y = 0; y < height; ++y) {
          final byte[] bytes = ((byte[][]) data)[y];
          for (int x = 0; x < width; ++x) {
            // A cell holding 0 prints " 0", one holding 1 prints " 1", and any other value prints
            // two spaces. Each row ends with a newline.
            switch (bytes[x]) {
              case 0:
                b.append(" 0");
                break;
              case 1:
                b.append(" 1");
                break;
              default:
                b.append("  ");
                break;
            }
          }
          b.append('\n');
        }

        String result = b.toString();
        return result;
      default:
        // A kind-0 instance falls back to `Object.toString`, not the codecs string.
        return super.toString();
    }
  }

  public static ByteMatrix parseCodecs(ParsableBytes data) {
    data.skipBytes(2);

    int i = data.readUnsignedByte();
    // The profile is the top 7 bits of the first byte, so it ranges from 0 to 127.
    int profileIdc = i >> 1;
    // The low bit of the first byte becomes bit 5 of the level, and bits 7 to 3 of the second byte
    // fill bits 4 to 0. For example, bytes 16 and 40 give profile 8 and level 5.
    int level = ((i & 1) << 5) | (data.readUnsignedByte() >> 3 & 31);

    String prefix;
    if (profileIdc != 4
            && profileIdc != 5
            && profileIdc != 7) {
      if (profileIdc == 8) {
        prefix = "hev1";
      } else if (profileIdc == 9) {
        prefix = "avc3";
      } else {
        // For any unlisted profile the method returns null, after the four bytes have already been
        // consumed.
        return null;
      }
    } else {
      prefix = "dvhe";
    }
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    sb.append(".0");
    sb.append(profileIdc);
    // The accepted profiles are all single digits, so ".0" pads the profile. A level of 10 or more
    // is not padded: level 5 gives ".05" and level 13 gives ".13". For example, profile 8 with
    // level 5 gives "hev1.08.05".
    sb.append((level >= 10) ? "." : ".0");
    sb.append(level);
    String sbArg = sb.toString();

    return new ByteMatrix(profileIdc, level, sbArg);
  }
}
