/*
 * Decorates another playlist parser factory. Both factory methods ask the wrapped factory for its
 * parser and return that parser inside a FilteringManifestParser with the same stream key list, so
 * every parser handed out carries the filter.
 */
package app.hls.playlist;

import app.offline.FilteringManifestParser;
import app.upstream.ParsingLoadable;

import com.fentavio.peltedor.exoplayer2.common.offline.StreamKey;

import java.util.List;

/** A parser factory that wraps the parsers of another factory so they filter by stream keys. */
public final class FilteringPlaylistParserFactory implements PlaylistParserFactory {
  /**
   * Typed as the interface, but the constructor only accepts a DefaultPlaylistParserFactory.
   */
  public final PlaylistParserFactory parserFactory;
  /**
   * Stored as passed, without a copy, and shared by every parser this factory creates.
   */
  public final List<StreamKey> streamKeys;

  public FilteringPlaylistParserFactory(
      DefaultPlaylistParserFactory parserFactory, List<StreamKey> streamKeys) {
    this.parserFactory = parserFactory;
    this.streamKeys = streamKeys;
  }

  @Override
  public ParsingLoadable.Parser<Playlist> createPlaylistParser(
      MasterPlaylist masterPlaylist, MediaPlaylist previousMediaPlaylist) {
    ParsingLoadable.Parser<Playlist> playlistParser =
        parserFactory.createPlaylistParser(masterPlaylist, previousMediaPlaylist);
    return new FilteringManifestParser<>(playlistParser, streamKeys);
  }

  @Override
  public ParsingLoadable.Parser<Playlist> createDefaultPlaylistParser() {
    ParsingLoadable.Parser<Playlist> playlistParser = parserFactory.createDefaultPlaylistParser();
    return new FilteringManifestParser<>(playlistParser, streamKeys);
  }
}
