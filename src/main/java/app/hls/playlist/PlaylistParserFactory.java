package app.hls.playlist;

import app.upstream.ParsingLoadable;

/** A factory to create playlist parsers. */
public interface PlaylistParserFactory {

  /**
   * Creates a playlist parser for the given playlists.
   *
   * @param multivariantPlaylist The master playlist.
   * @param mediaPlaylist The media playlist.
   * @return A playlist parser.
   */
  ParsingLoadable.Parser<Playlist> createPlaylistParser(
      MasterPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist);

  /** Returns the default playlist parser. */
  ParsingLoadable.Parser<Playlist> createDefaultPlaylistParser();
}
