/*
 * Base for spans sized from emoji metadata: getSize scales the emoji's stored width by the paint's
 * font height divided by the emoji's stored height, and copies the paint's vertical metrics into
 * the line metrics it is given.
 */
package app.emoji2;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import flatbuffer.MetadataCursor;

/** Abstract class representing the metadata span */
public abstract class MetadataSpan extends ReplacementSpan {

    public final EmojiMetadata metadata;
    /**
     * Reused by every getSize call as scratch space for the paint's metrics.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Overwritten by each getSize call; it stays 1.0 until the first one.
     */
    public float scale = 1.0F;

    public MetadataSpan(EmojiMetadata metadata) {
        if (metadata == null) throw new NullPointerException("metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public final int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        float fontHeight =
                Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent)
                        * 1.0F
                ;
        EmojiMetadata emojiMetadata = metadata;
        MetadataCursor heightCursor = emojiMetadata.getMetadataItem();
        int heightOffset = heightCursor.fieldOffset(14);
        short emojiHeight =
                heightOffset != 0
                ? heightCursor.buffer.getShort(heightOffset + heightCursor.position)
                : (short) 0;
        // Example: ascent -30 and descent 10 give a font height of 40, and with an emoji height of
        // 20 the scale is 2.0, so a stored width of 25 becomes 50.
        scale = fontHeight / (float) emojiHeight;
        // The height is read once more; the value is not used.
        MetadataCursor bearingCursor = emojiMetadata.getMetadataItem();
        int bearingOffset = bearingCursor.fieldOffset(14);
        if (bearingOffset != 0) {
            bearingCursor.buffer.getShort(bearingOffset + bearingCursor.position);
        }
        MetadataCursor widthCursor = emojiMetadata.getMetadataItem();
        int widthOffset = widthCursor.fieldOffset(12);
        short width =
                widthOffset != 0
                ? widthCursor.buffer.getShort(widthOffset + widthCursor.position)
                : (short) 0;
        // The cast back to short drops the fraction: a width of 25 at scale 1.5 gives 37.5, stored
        // as 37.
        width = (short) ((float) width * scale);
        // When fm is given, the line takes the paint's own ascent, descent, top and bottom, so the
        // emoji does not change the line height.
        if (fm != null) {
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        return width;
    }
}
