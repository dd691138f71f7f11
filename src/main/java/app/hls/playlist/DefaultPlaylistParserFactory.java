/*
 * Makes PlaylistParsers, each holding the master playlist whose independent-segments flag a parsed
 * media playlist starts from.
 */
package app.hls.playlist;

import app.upstream.ParsingLoadable;

/** Makes {@link PlaylistParser}s. */
public final class DefaultPlaylistParserFactory implements PlaylistParserFactory {

  @Override
  public ParsingLoadable.Parser<Playlist> createPlaylistParser(
      MasterPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist) {
    return new PlaylistParser(multivariantPlaylist);
  }

  @Override
  public ParsingLoadable.Parser<Playlist> createDefaultPlaylistParser() {
    return new PlaylistParser(MasterPlaylist.emptyPlaylist);
  }
}
