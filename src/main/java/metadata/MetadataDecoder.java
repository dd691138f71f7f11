package metadata;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;

import java.nio.ByteBuffer;

/** A metadata decoder that reads a whole buffer at once. */
public abstract class MetadataDecoder implements MetadataSource {

    @Override
    public final Metadata readMetadata(TimestampedBuffer buffer) {
        return decode(buffer, buffer.data);
    }

    public abstract Metadata decode(TimestampedBuffer inputBuffer, ByteBuffer buffer);
}
