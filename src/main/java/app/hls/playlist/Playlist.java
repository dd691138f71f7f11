package app.hls.playlist;

import app.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

/** Holds the state shared by multivariant and media playlists. */
public abstract class Playlist implements FilterableManifest<Playlist> {

  /** The base URI. */
  public final String baseUri;
  /** The tags included in the playlist, as an unmodifiable list. */
  public final List<String> tags;
  /** Whether all segments in this playlist are independently decodable. */
  public final boolean hasIndependentSegments;

  /**
   * Creates an instance
   *
   * @param tags The list of tags in the playlist.
   * @param baseUri The media's or playlist's base URI.
   * @param hasIndependentSegments Whether all of the segments declare themselves as independently
   *     decodable.
   */
  public Playlist(List tags, String baseUri, boolean hasIndependentSegments) {
    // The superclass takes tags before baseUri, which is the reverse of the subclass constructors.
    this.baseUri = baseUri;
    // This is an unmodifiable view, not a copy, so later changes to the caller's list still show
    // through.
    this.tags = Collections.unmodifiableList(tags);
    this.hasIndependentSegments = hasIndependentSegments;
  }
}
