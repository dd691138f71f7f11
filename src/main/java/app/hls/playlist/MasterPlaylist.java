package app.hls.playlist;

import android.net.Uri;

import app.media.Format;

import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData;
import com.fentavio.peltedor.exoplayer2.common.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a multivariant playlist: its variants, renditions, muxed formats, variable
 * definitions and session DRM data.
 */
public class MasterPlaylist extends Playlist {

  /** A rendition declared by a multivariant playlist. */
  public static final class Rendition {

    /** The rendition's URL, or null if it has none. */
    public final Uri url;
    /** The format corresponding to this rendition. */
    public final Format format;
    /** The group identifier of the rendition. */
    public final String groupId;

    /**
     * @param url   The rendition's URL, or null.
     * @param format The format.
     * @param groupId The group identifier.
     */
    public Rendition(Uri url, Format format, String groupId) {
      this.url = url;
      this.format = format;
      this.groupId = groupId;
    }
  }

  /** A variant in a multivariant playlist. */
  public static final class Variant {

    /** The variant's url. */
    public final Uri url;
    /** The format corresponding to this variant. */
    public final Format format;
    /** The video group identifier. */
    public final String videoGroupId;
    /** The audio group identifier. */
    public final String audioGroupId;
    /** The subtitles group identifier. */
    public final String subtitleGroupId;
    /** The closed-captions group identifier. */
    public final String captionGroupId;

    /**
     * @param url The variant's URL.
     * @param format The format.
     * @param videoGroupId The video group identifier.
     * @param audioGroupId The audio group identifier.
     * @param subtitleGroupId The subtitles group identifier.
     * @param captionGroupId The closed captions group identifier.
     */
    public Variant(
        Uri url,
        Format format,
        String videoGroupId,
        String audioGroupId,
        String subtitleGroupId,
        String captionGroupId) {
      this.url = url;
      this.format = format;
      this.videoGroupId = videoGroupId;
      this.audioGroupId = audioGroupId;
      this.subtitleGroupId = subtitleGroupId;
      this.captionGroupId = captionGroupId;
    }
  }

  /**
   * This shared instance has every list and map empty, no muxed audio format, and
   * hasIndependentSegments set to false.
   */
  public static final MasterPlaylist emptyPlaylist =
      new MasterPlaylist(
          /* baseUri= */ "",
          /* tags= */ Collections.emptyList(),
          /* variants= */ Collections.emptyList(),
          /* audios= */ Collections.emptyList(),
          /* videos= */ Collections.emptyList(),
          /* subtitles= */ Collections.emptyList(),
          /* closedCaptions= */ Collections.emptyList(),
          /* muxedAudioFormat= */ null,
          /* muxedCaptionFormats= */ Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          /* variableDefinitions= */ Collections.emptyMap(),
          /* sessionKeyDrmInitData= */ Collections.emptyList());

  /** All unique variant and rendition URLs referenced in the playlist. */
  public final List<Uri> mediaUrls;
  /** The variants declared by the playlist. */
  public final List<Variant> variants;
  /** The audio renditions declared by the playlist. */
  public final List<Rendition> audioRenditions;
  /** The video renditions declared by the playlist. */
  public final List<Rendition> videoRenditions;
  /** The subtitle renditions declared by the playlist. */
  public final List<Rendition> subtitleRenditions;
  /**
   * The closed caption renditions declared by the playlist.
   */
  public final List<Rendition> closedCaptionRenditions;
  /** The muxed audio format. */
  public final Format muxedAudioFormat;
  /** The muxed caption formats, or null. */
  public final List<Format> muxedCaptionFormats;
  /** Contains the variable definitions. */
  public final Map<String, String> variables;

  /** The session key DrmInitData. */
  public final List<DrmInitData> drmInitData;

  /**
   * Creates a master playlist.
   *
   * @param baseUri        See {@link #baseUri}.
   * @param tags           See {@link #tags}.
   * @param variants       See {@link #variants}.
   * @param hasIndependentSegments See {@link #hasIndependentSegments}.
   * @param audioRenditions       See {@link #audioRenditions}.
   * @param videoRenditions       See {@link #videoRenditions}.
   * @param subtitleRenditions    See {@link #subtitleRenditions}.
   * @param closedCaptionRenditions See {@link #closedCaptionRenditions}.
   * @param muxedAudioFormat      See {@link #muxedAudioFormat}.
   * @param muxedCaptionFormats   See {@link #muxedCaptionFormats}.
   * @param variableDefinitions   See {@link #variables}.
   * @param sessionKeyDrmInitData See {@link #drmInitData}.
   */
  public MasterPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> audioRenditions,
      List<Rendition> videoRenditions,
      List<Rendition> subtitleRenditions,
      List<Rendition> closedCaptionRenditions,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    // The argument order here is tags, then baseUri.
    super(tags, baseUri, hasIndependentSegments);

    // mediaUrls keeps first-seen order. Variant URLs come first, then rendition URLs from the
    // audio, video, subtitle and closed-caption lists, each added once. For example, variants a,
    // b, a plus an audio rendition with b and c give [a, b, c]. Variant URLs are not null-checked;
    // rendition URLs are.
    ArrayList<Uri> codecs = new ArrayList<>();
    for (int i = 0; i < variants.size(); i++) {
      Variant variant = variants.get(i);
      Uri variantUri = variant.url;
      if (!codecs.contains(variantUri)) {
        codecs.add(variantUri);
      }
    }
    addMediaUrls(audioRenditions, codecs);
    addMediaUrls(videoRenditions, codecs);
    addMediaUrls(subtitleRenditions, codecs);
    addMediaUrls(closedCaptionRenditions, codecs);

    // Every list except muxedCaptionFormats must be non-null, because unmodifiableList rejects
    // null. The lists are wrapped rather than copied.
    this.mediaUrls = Collections.unmodifiableList(codecs);
    this.variants = Collections.unmodifiableList(variants);
    this.audioRenditions = Collections.unmodifiableList(audioRenditions);
    this.videoRenditions = Collections.unmodifiableList(videoRenditions);
    this.subtitleRenditions = Collections.unmodifiableList(subtitleRenditions);
    this.closedCaptionRenditions = Collections.unmodifiableList(closedCaptionRenditions);
    this.muxedAudioFormat = muxedAudioFormat;
    // Only muxedCaptionFormats may be null, and it stays null.
    this.muxedCaptionFormats =
        muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
    this.variables = Collections.unmodifiableMap(variableDefinitions);
    this.drmInitData = Collections.unmodifiableList(sessionKeyDrmInitData);
  }

  /**
   * Appends each non-null rendition URL that is not already in mediaUrls, keeping list order. It
   * mutates the list passed in.
   */
  public static void addMediaUrls(List<Rendition> renditions, ArrayList<Uri> mediaUrls) {
    for (int i = 0; i < renditions.size(); i++) {
      Rendition rendition = renditions.get(i);
      Uri renditionUri = rendition.url;
      if (renditionUri != null && !mediaUrls.contains(renditionUri)) {
        mediaUrls.add(renditionUri);
      }
    }
  }

  /**
   * Keeps the item at index i when any key has n equal to type and o equal to i. Output follows
   * source order, not key order, and duplicate keys add nothing extra. For example, items [x, y,
   * z] with type 0 and keys (0, 2), (0, 0), (1, 1) give [x, z]. Keys of other types are ignored.
   */
  public static <T> ArrayList<T> filterRenditions(
      List<T> renditions, int type, List<StreamKey> renditionKeys) {
    ArrayList<T> copiedRenditions = new ArrayList<>(renditionKeys.size());
    for (int i = 0; i < renditions.size(); i++) {
      int variantIndex = i;
      T renditions2 = renditions.get(variantIndex);
      for (int j = 0; j < renditionKeys.size(); j++) {
        StreamKey rendition = renditionKeys.get(j);
        if (rendition.n == type
            && rendition.o == variantIndex) {
          // The stream key refers to the current item.
          copiedRenditions.add(renditions2);
          // Stops at the first matching key so an item is added at most once.
          break;
        }
      }
    }
    return copiedRenditions;
  }

  /**
   * The copy filters variants with type 0, video renditions with type 1 and subtitle renditions
   * with type 2. Its audio and closed-caption lists are always empty. mediaUrls is rebuilt from
   * the filtered lists, and the remaining fields are carried over.
   */
  @Override
  public final MasterPlaylist copyWithStreamKeys(List<StreamKey> renditionKeys) {
    return new MasterPlaylist(
        baseUri,
        tags,
        filterRenditions(variants, 0, renditionKeys),
        Collections.emptyList(),
        filterRenditions(videoRenditions, 1, renditionKeys),
        filterRenditions(subtitleRenditions, 2, renditionKeys),
        Collections.emptyList(),
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variables,
        drmInitData);
  }
}
