/*
 * Holds three integer color codes and an optional metadata byte array with value semantics: equals
 * compares all four fields, the array by content, and hashCode mixes the same fields and keeps the
 * result in the public hash field.
 */
package app.color;

import app.bridge.MultiTypeHandler;
import app.dispatch.MarkerItem;

import java.util.Arrays;

/**
 * Provides color information for a video or image.
 */
public final class ColorInfo implements MarkerItem {

    public final int colorSpace;

    public final int colorRange;

    public final int colorTransfer;

    /**
     * Optional static metadata bytes, may be null.
     */
    public final byte[] hdrStaticInfo;

    public ColorInfo(
            int colorSpace
            , int colorRange
            , int colorTransfer
            , byte[] hdrStaticInfo
    ) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    // Lazily computed hash code.
    public int hash;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo other = (ColorInfo) obj;
        // Arrays.equals treats two null arrays as equal and a null against a non-null array as
        // unequal.
        return colorSpace == other.colorSpace
                && colorRange == other.colorRange
                && colorTransfer == other.colorTransfer
                && Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public int hashCode() {
        // Zero marks no cached value, so a hash that really equals 0 is recomputed on each call.
        // With codes 0, 0, 0 and no metadata the result is 527*31*31*31 = 15699857.
        if (hash == 0) {
            int result = (((527 + colorSpace) * 31 + colorRange) * 31 + colorTransfer) * 31;
            hash = Arrays.hashCode(hdrStaticInfo) + result;
        }
        return hash;
    }

    @Override
    public String toString() {
        final boolean able = true;
        // Shows the codes and only whether metadata is present, as in ColorInfo(1, 2, 3, true),
        // never the bytes.
        return ("ColorInfo(" +
                java.lang.String.valueOf(colorSpace) +
                ", " +
                java.lang.String.valueOf(colorRange) +
                ", " +
                java.lang.String.valueOf(colorTransfer) +
                ", " +
                (null != hdrStaticInfo == able) +
                ")")
                ;
    }


    public static final MultiTypeHandler pool = new MultiTypeHandler(8 + 1);
}
