package app.hls.playlist;

import android.net.Uri;

import app.source.MediaSourceEventListener;
import app.upstream.LoadErrorPolicy;

import java.io.IOException;

/**
 * Tracks playlists and notifies listeners of their changes and loading errors.
 */
public interface PlaylistTracker {

  /** A listener for playlist changes and errors. */
  public interface PlaylistListener {

    /** Called when a playlist changes. */
    void onPlaylistChanged();

    /**
     * Called when an error occurs loading a playlist.
     *
     * @param url          The {@link Uri} of the playlist whose load encountered an error.
     * @param error        The error.
     * @param shouldRetry  The retry flag passed by the tracker.
     */
    boolean onPlaylistError(Uri url, LoadErrorPolicy.LoadErrorInfo error, boolean shouldRetry);
  }

  /** Thrown when a playlist has been reset. */
  final class PlaylistResetException extends IOException {}

  /** Thrown when a playlist is stuck. */
  final class PlaylistStuckException extends IOException {}

  /** Returns whether the media is live. */
  boolean isLive();

  /** Returns the latest master playlist. */
  MasterPlaylist getMasterPlaylist();

  /**
   * Returns the snapshot of the specified media playlist.
   *
   * @param url The url of the playlist.
   * @param isForPlayback Whether the media playlist is requested for actual playback.
   * @return The media playlist snapshot.
   */
  MediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

  /** Returns the initial start time in microseconds. */
  long getInitialStartTimeUs();

  /**
   * Returns whether the snapshot of the given playlist is valid.
   *
   * @param url The url of the playlist.
   */
  boolean isSnapshotValid(Uri url);

  /**
   * Refreshes the given playlist.
   *
   * @param uri The uri of the playlist.
   */
  void refreshPlaylist(Uri uri);

  /**
   * Starts tracking for the specified playlist.
   *
   * @param uri The uri of the top-level playlist.
   * @param eventDispatcher A dispatcher to notify of events.
   * @param listener A listener for the tracker.
   */
  void start(Uri uri, MediaSourceEventListener.EventDispatcher eventDispatcher,
      PlaylistBundle listener);

  /**
   * Stops tracking.
   */
  void stop();

  /**
   * Registers a {@link PlaylistListener}.
   */
  void addListener(PlaylistListener listener);

  /**
   * Unregisters a listener.
   */
  void removeListener(PlaylistListener listener);

  /** Throws any pending playlist error in the primary playlist. */
  void maybeThrowPrimaryPlaylistRefreshError() throws IOException;

  /** Throws any pending error associated with the provided playlist. */
  void maybeThrowPlaylistRefreshError(Uri url) throws IOException;

  /**
   * Returns whether the given playlist is excluded for the given duration.
   *
   * @param url               The {@link Uri} of the playlist.
   * @param exclusionDurationMs The exclusion duration in milliseconds.
   */
  boolean isExcluded(Uri url, long exclusionDurationMs);

  /**
   * A marker type passed to {@link #start}.
   */
  interface PlaylistBundle {
  }
}
