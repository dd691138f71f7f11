/*
 * Decoder buffer built with constructor argument 1 that also carries a timestamp.
 */
package metadata;

import decoder.DecoderBuffer;

public final class TimestampedBuffer extends DecoderBuffer {
    public long timestamp;

    public TimestampedBuffer() {
        super(1);
    }
}
