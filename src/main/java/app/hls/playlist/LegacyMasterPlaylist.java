/*
 * Deprecated subclass of MasterPlaylist whose constructor forwards all twelve arguments unchanged
 * and in the same order. The MasterPlaylist constructor then builds the unique media URL list and
 * the unmodifiable views.
 */
package app.hls.playlist;

import app.media.Format;

import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData;

import java.util.List;
import java.util.Map;

/**
 * Legacy master playlist; it adds nothing to {@link MasterPlaylist}.
 *
 * @deprecated Use {@link MasterPlaylist}.
 */
@Deprecated
public final class LegacyMasterPlaylist extends MasterPlaylist {

  /**
   * Creates a legacy master playlist.
   */
  @Deprecated
  public LegacyMasterPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> audios,
      List<Rendition> videos,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    // The argument order must match MasterPlaylist exactly. Audios, videos, subtitles and closed
    // captions are all List<Rendition>, so swapping two of them would compile and silently
    // mislabel renditions.
    super(
        baseUri,
        tags,
        variants,
        audios,
        videos,
        subtitles,
        closedCaptions,
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variableDefinitions,
        sessionKeyDrmInitData);
  }
}
