package app.hls.playlist;

import android.net.Uri;

import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData;
import com.fentavio.peltedor.exoplayer2.common.offline.StreamKey;
import com.google.common.collect.c0_2;
import com.google.common.collect.o_2;
import com.google.common.collect.p;
import com.onesignal.f3_2;

import java.util.List;
import java.util.Map;

/**
 * Represents a media playlist.
 */
public final class MediaPlaylist extends Playlist {

  /** Media segment reference. */
  public static class MediaSegment implements Comparable<Long> {

    /** The initialization segment, or null. */
    public final PartSegment initSegment;
    /** The segment URL. */
    public final String url;
    /** The url pointing to the key data used to decrypt the segment. */
    public final String fullSegmentEncryptionKeyUri;
    /** The byte range offset. */
    public final long byteRangeOffset;
    /** The byte range length. */
    public final long byteRangeLength;
    /** The DRM initialization data, or null. */
    public final DrmInitData drmInitData;
    /** The relative discontinuity sequence number. */
    public final int relativeDiscontinuitySequence;
    /** The start time of the segment in microseconds; segments are compared by it. */
    public final long startTimeUs;
    /** Added to {@link #startTimeUs} of the last segment to give the playlist duration. */
    public final long relativeStartTimeUs;
    /** The encryption initialization vector. */
    public final String encryptionIv;
    /** Whether this segment is a gap. */
    public final boolean hasGapTag;

    /**
     * The parameter order differs from the field order: relativeStartTimeUs comes third, before
     * relativeDiscontinuitySequence and startTimeUs.
     */
    public MediaSegment(
        String url,
        PartSegment initSegment,
        long relativeStartTimeUs,
        int relativeDiscontinuitySequence,
        long startTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.url = url;
      this.initSegment = initSegment;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
      this.startTimeUs = startTimeUs;
      this.drmInitData = drmInitData;
      this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
      this.encryptionIv = encryptionIv;
      this.byteRangeOffset = byteRangeOffset;
      this.byteRangeLength = byteRangeLength;
      this.hasGapTag = hasGapTag;
    }

    /**
     * Compares by startTimeUs alone. This lets a list sorted by start time be searched with a Long
     * key. A null argument throws on unboxing.
     */
    @Override
    public final int compareTo(Long startTimeUs) {
      return this.startTimeUs > startTimeUs ? 1 : (this.startTimeUs < startTimeUs ? -1 : 0);
    }
  }

  /** A media segment with two extra flags. */
  public static final class EncryptedSegment extends MediaSegment {
    /** Whether it has the key tag. */
    public final boolean hasKeyTag;

    /** Whether it has the IV tag. */
    public final boolean hasIvTag;

    /**
     * Creates an instance.
     *
     * @param initSegment See {@link MediaSegment#initSegment}.
     * @param byteRangeLength See {@link MediaSegment#byteRangeLength}
     * @param hasKeyTag See {@link #hasKeyTag}.
     * @param hasIvTag See {@link #hasIvTag}.
     */
    public EncryptedSegment(
        String url,
        PartSegment initSegment,
        long relativeStartTimeUs,
        int relativeDiscontinuitySequence,
        long startTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        boolean hasKeyTag,
        boolean hasIvTag) {
      super(
          url,
          initSegment,
          relativeStartTimeUs,
          relativeDiscontinuitySequence,
          startTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.hasKeyTag = hasKeyTag;
      this.hasIvTag = hasIvTag;
    }
  }

  /**
   * Media segment with a name and a list of encrypted segments.
   */
  public static final class PartSegment extends MediaSegment {
    /** The part name. */
    public final String name;
    /** The encrypted segments of this part. */
    public final o_2 encryptedSegments;

    /** Constructor for the part initialization segment. */
    public PartSegment(long byteRangeOffset, long byteRangeLength, String url, String fullSegmentEncryptionKeyUri, String encryptionIv) {
      // Builds an initialization part with an empty name, relativeStartTimeUs 0 and
      // relativeDiscontinuitySequence -1. startTimeUs is set to the same unset value that
      // startOffsetUs uses. It has no init segment, no DRM data and no gap.
      this(url, null, "", 0, -1, -9223372036854775807L, null, fullSegmentEncryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, false, c0_2.q);
    }

    /**
     * The name parameter sits third, between initSegment and relativeStartTimeUs. This is unlike
     * the MediaSegment constructor.
     */
    public PartSegment(
        String url,
        PartSegment initSegment,
        String name,
        long relativeStartTimeUs,
        int relativeDiscontinuitySequence,
        long startTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        List<EncryptedSegment> encryptedSegments) {
      super(
          url,
          initSegment,
          relativeStartTimeUs,
          relativeDiscontinuitySequence,
          startTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.name = name;
      this.encryptedSegments = o_2.q(encryptedSegments);
    }
  }

  /**
   * Server control attributes.
   */
  public static final class ServerControl {

    public final long canSkipUntilUs;
    public final boolean canSkipDateRanges;
    public final boolean canBlockReload;
    public final long partHoldBackUs;
    public final long holdBackUs;

    /**
     * Creates an instance.
     *
     * @param canSkipUntilUs See {@link #canSkipUntilUs}.
     * @param canSkipDateRanges See {@link #canSkipDateRanges}.
     * @param holdBackUs See {@link #holdBackUs}.
     * @param partHoldBackUs See {@link #partHoldBackUs}.
     * @param canBlockReload See {@link #canBlockReload}.
     */
    public ServerControl(
        long canSkipUntilUs,
        boolean canSkipDateRanges,
        long holdBackUs,
        long partHoldBackUs,
        boolean canBlockReload) {
      // The constructor takes holdBackUs before partHoldBackUs and canBlockReload last, which
      // differs from the field order.
      this.canSkipUntilUs = canSkipUntilUs;
      this.canSkipDateRanges = canSkipDateRanges;
      this.holdBackUs = holdBackUs;
      this.partHoldBackUs = partHoldBackUs;
      this.canBlockReload = canBlockReload;
    }
  }

  /** Container for information about another playlist. */
  public static final class PlaylistUrlInfo {
    public final long bitrate;
    /** The URL for the playlist. */
    public final Uri uri;
    public final int width;

    /**
     * The argument order is uri, bitrate, width.
     */
    public PlaylistUrlInfo(Uri uri, long bitrate, int width) {
      this.uri = uri;
      this.bitrate = bitrate;
      this.width = width;
    }
  }

  public final int version;
  /**
   * The start offset in microseconds, clamped to the playlist duration, or -9223372036854775807
   * if not specified.
   */
  public final long startOffsetUs;
  public final boolean preciseStart;
  /** The start time of the playlist in microseconds. */
  public final long startTimeUs;
  /** Whether the playlist has a discontinuity sequence. */
  public final boolean hasDiscontinuitySequence;
  /** The discontinuity sequence number. */
  public final int discontinuitySequence;
  /** The sequence number of the first media segment. */
  public final long mediaSequence;
  public final DrmInitData drmInitData;
  /** The part target duration. */
  public final long partTargetDurationUs;
  /** Whether the given start offset was not negative. */
  public final boolean hasNonNegativeStartOffset;
  /** The segments of the playlist. */
  public final o_2 partSegments;
  /** The trailing parts of the playlist. */
  public final o_2 trailingParts;
  /**
   * The total duration of the playlist: the start plus the duration of the last trailing part,
   * or else of the last segment, or 0.
   */
  public final long durationUs;
  /** Whether the playlist has an end tag. */
  public final boolean hasEndTag;
  /** Whether the playlist has a program date time. */
  public final boolean hasProgramDateTime;
  /** The rendition reports, keyed by playlist URL. */
  public final p renditionReports;
  public final int playlistType;
  /** Server control attributes. */
  public final ServerControl serverControl;
  /** The target duration in microseconds. */
  public final long targetDurationUs;

  /**
   * Creates a media playlist.
   */
  public MediaPlaylist(
      int playlistType,
      String baseUri,
      List<String> tags,
      long startOffsetUs,
      boolean preciseStart,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long mediaSequence,
      int version,
      long targetDurationUs,
      long partTargetDurationUs,
      boolean hasIndependentSegments,
      boolean hasEndTag,
      boolean hasProgramDateTime,
      DrmInitData drmInitData,
      List<PartSegment> segments,
      List<EncryptedSegment> trailingParts,
      ServerControl serverControl,
      Map<Uri, PlaylistUrlInfo> renditionReports) {
    super(tags, baseUri, hasIndependentSegments);
    this.playlistType = playlistType;
    this.startTimeUs = startTimeUs;
    this.preciseStart = preciseStart;
    this.hasDiscontinuitySequence = hasDiscontinuitySequence;
    this.discontinuitySequence = discontinuitySequence;
    this.mediaSequence = mediaSequence;
    this.version = version;
    this.targetDurationUs = targetDurationUs;
    this.partTargetDurationUs = partTargetDurationUs;
    this.hasEndTag = hasEndTag;
    this.hasProgramDateTime = hasProgramDateTime;
    this.drmInitData = drmInitData;
    this.partSegments = o_2.q(segments);
    this.trailingParts = o_2.q(trailingParts);
    this.renditionReports = p.a(renditionReports);
    // When there are trailing parts, they decide durationUs and segments are ignored. With both
    // lists empty, durationUs is 0. For example, startTimeUs 10_000_000 plus relativeStartTimeUs
    // 4_000_000 gives 14_000_000. segments and trailingParts must be non-null.
    if (!trailingParts.isEmpty()) {
      EncryptedSegment lastPart = (EncryptedSegment) f3_2.r(trailingParts);
      this.durationUs = lastPart.startTimeUs + lastPart.relativeStartTimeUs;
    } else if (!segments.isEmpty()) {
      PartSegment lastSegment = (PartSegment) f3_2.r(segments);
      this.durationUs = lastSegment.startTimeUs + lastSegment.relativeStartTimeUs;
    } else {
      this.durationUs = 0L;
    }
    // This must run after durationUs is set. A non-negative offset is capped at durationUs, while
    // a negative one counts back from the end and floors at 0. With durationUs 30_000_000:
    // 50_000_000 gives 30_000_000, -5_000_000 gives 25_000_000, and -40_000_000 gives 0. The unset
    // value passes through unchanged.
    if (startOffsetUs != -9223372036854775807L) {
      this.startOffsetUs =
          startOffsetUs >= 0L
              ? Math.min(this.durationUs, startOffsetUs)
              : Math.max(0L, this.durationUs + startOffsetUs);
    } else {
      this.startOffsetUs = -9223372036854775807L;
    }
    // This reads the raw argument, not the clamped value, so the unset value gives false.
    this.hasNonNegativeStartOffset = startOffsetUs >= 0L;
    this.serverControl = serverControl;
  }

  @Override
  public final MediaPlaylist copyWithStreamKeys(List<StreamKey> streamKeys) {
    // Stream keys are ignored, and the same instance is returned instead of a copy.
    return this;
  }
}
