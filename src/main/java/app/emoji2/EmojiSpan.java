/*
 * Draws one emoji glyph in place of its text span by switching the paint to the emoji font's
 * typeface for the duration of the call.
 */
package app.emoji2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Span that replaces the part of the text when the text represents an Emoji character for single
 * glyph of emoji.
 */
public final class EmojiSpan extends MetadataSpan {

    public EmojiSpan(EmojiMetadata metadata) {
        super(metadata);
    }

    @Override
    public final void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {

        EmojiManager emojiCompat = EmojiManager.getInstance();
        emojiCompat.getClass();
        EmojiMetadata metadata = this.metadata;
        FontMetadata fontMetadata = metadata.fontMetadata;
        Typeface tf = fontMetadata.typeface;

        Typeface oldTypeface = paint.getTypeface();
        paint.setTypeface(tf);

        // Each glyph has a two-char slot in the shared chars array, so metadata index 5 draws
        // chars 10 and 11.
        int charLength = 2;
        int index = metadata.index * 2;
        canvas.drawText(fontMetadata.chars, index, charLength, x, y, paint);

        // Restoring the earlier typeface keeps the emoji font out of text drawn later with the
        // same paint.
        paint.setTypeface(oldTypeface);
    }
}
