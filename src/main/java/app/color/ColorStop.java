/*
 * Value type for one color stop: three integer components and a float alpha, compared and hashed
 * field by field so that equal stops share a hash.
 */
package app.color;

import app.dispatch.MarkerItem;

public final class ColorStop implements MarkerItem {
    public final int hue;
    public final int saturation;
    public final int brightness;
    public final float alpha;

    public ColorStop(int hue, int saturation, int brightness, float alpha) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorStop)) return false;
        ColorStop that = (ColorStop) other;
        // Comparing alpha with == makes 0.0f and -0.0f equal, which the hash matches.
        return hue == that.hue && saturation == that.saturation &&
                brightness == that.brightness && alpha == that.alpha;
    }

    @Override
    public int hashCode() {
        final int f = 31;
        // Example: hue 1 with every other field 0 gives (7*31+1)*31*31*31 = 6494438.
        int result = 7;
        result = result * f + hue;
        result = result * f + saturation;
        result = result * f + brightness;
        // alpha enters the hash through its raw bit pattern, with both zeros hashed alike.
        result = result * f + (alpha == 0.0f ? 0 : Float.floatToRawIntBits(alpha));
        return result;
    }
}
