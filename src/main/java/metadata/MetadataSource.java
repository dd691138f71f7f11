package metadata;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;

/** A source of metadata. */
public interface MetadataSource {

    /**
     * Reads metadata from a {@link TimestampedBuffer}.
     *
     * @param buffer The {@link TimestampedBuffer} from which to read the {@link Metadata}.
     * @return The corresponding {@link Metadata}.
     */
    Metadata readMetadata(TimestampedBuffer buffer);
}
