/*
 * Turns HLS playlist text into a master or a media playlist. parse reads the stream as UTF-8,
 * keeps the trimmed non-empty lines, checks the #EXTM3U header and picks the kind from the first
 * identifying tag. parseMaster and parseMedia then walk the lines once: tags set pending state
 * that the next URI line takes up. attributes splits a tag's NAME=value list, and resolve makes
 * each URI absolute against the playlist's own URI. The master playlist given at construction only
 * supplies the independent-segments flag that a media playlist starts from.
 */
package app.hls.playlist;

import android.net.Uri;

import app.media.Format;
import app.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses HLS playlist text into a {@link MasterPlaylist} or a {@link MediaPlaylist}. */
public final class PlaylistParser implements ParsingLoadable.Parser<Playlist> {

  /**
   * Marks a time the playlist did not give; the start offset and target duration keep it when
   * their tags are absent.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * A name of capitals, digits and hyphens, then either a quoted value, which may hold commas, or
   * a value running to the next comma.
   */
  private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

  private final MasterPlaylist masterPlaylist;

  public PlaylistParser(MasterPlaylist masterPlaylist) {
    this.masterPlaylist = masterPlaylist;
  }

  @Override
  public Playlist parse(Uri uri, InputStream inputStream) throws IOException {
    BufferedReader reader =
        new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    List<String> lines = new ArrayList<>();
    String line;
    // Blank lines are dropped, so lines.get(0) below is the first line with text.
    while ((line = reader.readLine()) != null) {
      line = line.trim();
      if (!line.isEmpty()) {
        lines.add(line);
      }
    }
    // Empty input fails with the same header error.
    if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
      throw new IOException("Input does not start with the #EXTM3U header.");
    }
    for (String l : lines) {
      // The colon in "#EXT-X-MEDIA:" keeps "#EXT-X-MEDIA-SEQUENCE:" lines of a media playlist from
      // selecting the master parser.
      if (l.startsWith("#EXT-X-STREAM-INF") || l.startsWith("#EXT-X-MEDIA:")) {
        return parseMaster(lines, uri.toString());
      }
      // The first identifying tag in line order decides the kind, even if tags of the other kind
      // follow.
      if (l.startsWith("#EXTINF") || l.startsWith("#EXT-X-TARGETDURATION")) {
        return parseMedia(lines, uri.toString());
      }
    }
    throw new IOException("Failed to parse the playlist, could not identify any tags.");
  }

  private static Map<String, String> attributes(String line) {
    Map<String, String> values = new HashMap<>();
    // Only the text after the first colon is scanned; with no colon, indexOf gives -1 and the
    // whole line is scanned.
    Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
    while (matcher.find()) {
      String value = matcher.group(2);
      // BANDWIDTH=1280000,CODECS="avc1.4d401f,mp4a.40.2" yields BANDWIDTH to 1280000 and CODECS to
      // avc1.4d401f,mp4a.40.2, with the quotes stripped here.
      if (value.startsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }
      values.put(matcher.group(1), value);
    }
    return values;
  }

  private static int intOf(String value, int unset) {
    // A non-numeric value makes Integer.parseInt throw NumberFormatException.
    return value == null ? unset : Integer.parseInt(value);
  }

  private static Uri resolve(String baseUri, String uri) {
    // Relative references resolve against the playlist URI: a base ending in /a/master.m3u8 and
    // low/index.m3u8 give one ending in /a/low/index.m3u8, and absolute URIs pass through.
    return Uri.parse(java.net.URI.create(baseUri).resolve(uri).toString());
  }

  private static MasterPlaylist parseMaster(List<String> lines, String baseUri) {
    List<String> tags = new ArrayList<>();
    List<MasterPlaylist.Variant> variants = new ArrayList<>();
    List<MasterPlaylist.Rendition> audios = new ArrayList<>();
    List<MasterPlaylist.Rendition> videos = new ArrayList<>();
    List<MasterPlaylist.Rendition> subtitles = new ArrayList<>();
    List<MasterPlaylist.Rendition> closedCaptions = new ArrayList<>();
    Map<String, String> variables = new HashMap<>();
    boolean independentSegments = false;
    // Holds a STREAM-INF's attributes until the next non-tag line, which is that variant's URI.
    Map<String, String> pendingVariant = null;
    for (String line : lines) {
      if (line.startsWith("#EXT")) {
        tags.add(line);
      }
      if (line.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
        independentSegments = true;
      } else if (line.startsWith("#EXT-X-DEFINE:")) {
        Map<String, String> define = attributes(line);
        variables.put(define.get("NAME"), define.get("VALUE"));
      } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
        pendingVariant = attributes(line);
      } else if (line.startsWith("#EXT-X-MEDIA:")) {
        Map<String, String> media = attributes(line);
        String groupId = media.get("GROUP-ID");
        String name = media.get("NAME");
        // The rendition's id joins group and name, e.g. GROUP-ID aud and NAME English give
        // aud:English.
        Format format =
            new Format(groupId + ":" + name, name, media.get("LANGUAGE"), null, -1, -1, -1, -1f);
        String uri = media.get("URI");
        MasterPlaylist.Rendition rendition =
            new MasterPlaylist.Rendition(uri == null ? null : resolve(baseUri, uri), format, groupId);
        // String.valueOf turns a missing TYPE into "null", which matches no branch, so that
        // rendition is left out of every list.
        String type = String.valueOf(media.get("TYPE"));
        if (type.equals("AUDIO")) {
          audios.add(rendition);
        } else if (type.equals("VIDEO")) {
          videos.add(rendition);
        } else if (type.equals("SUBTITLES")) {
          subtitles.add(rendition);
        } else if (type.equals("CLOSED-CAPTIONS")) {
          closedCaptions.add(rendition);
        }
      } else if (!line.startsWith("#") && pendingVariant != null) {
        int width = -1;
        int height = -1;
        String resolution = pendingVariant.get("RESOLUTION");
        if (resolution != null) {
          // RESOLUTION=1280x720 gives width 1280 and height 720.
          String[] size = resolution.split("x");
          width = Integer.parseInt(size[0]);
          height = Integer.parseInt(size[1]);
        }
        String frameRate = pendingVariant.get("FRAME-RATE");
        // The variant's id is its position, so the first variant is "0", the second "1".
        Format format =
            new Format(
                Integer.toString(variants.size()),
                null,
                null,
                pendingVariant.get("CODECS"),
                intOf(pendingVariant.get("BANDWIDTH"), -1),
                width,
                height,
                frameRate == null ? -1f : Float.parseFloat(frameRate));
        variants.add(
            new MasterPlaylist.Variant(
                resolve(baseUri, line),
                format,
                pendingVariant.get("VIDEO"),
                pendingVariant.get("AUDIO"),
                pendingVariant.get("SUBTITLES"),
                pendingVariant.get("CLOSED-CAPTIONS")));
        // Cleared so that a later URI line without its own STREAM-INF is not taken as a variant.
        pendingVariant = null;
      }
    }
    return new MasterPlaylist(
        baseUri,
        tags,
        variants,
        audios,
        videos,
        subtitles,
        closedCaptions,
        null,
        null,
        independentSegments,
        variables,
        Collections.emptyList());
  }

  /**
   * Tags before each URI line set that segment's duration, title, byte range and gap. The key, IV
   * and init segment carry on to later segments until another KEY or MAP tag replaces them.
   */
  private MediaPlaylist parseMedia(List<String> lines, String baseUri) {
    List<String> tags = new ArrayList<>();
    List<MediaPlaylist.PartSegment> segments = new ArrayList<>();
    int playlistType = 0;
    long startOffsetUs = TIME_UNSET;
    boolean preciseStart = false;
    long targetDurationUs = TIME_UNSET;
    long mediaSequence = 0;
    int version = 1;
    boolean hasDiscontinuitySequence = false;
    int discontinuitySequence = 0;
    int relativeDiscontinuitySequence = 0;
    boolean hasEndTag = false;
    boolean hasProgramDateTime = false;
    // Starts from the master's flag; the tag in this playlist can only turn it on.
    boolean independentSegments = masterPlaylist.hasIndependentSegments;
    long segmentStartTimeUs = 0;
    long segmentDurationUs = 0;
    String segmentTitle = "";
    long byteRangeOffset = 0;
    long byteRangeLength = -1;
    boolean hasGap = false;
    String keyUri = null;
    String iv = null;
    MediaPlaylist.PartSegment initSegment = null;
    for (String line : lines) {
      if (line.startsWith("#EXT")) {
        tags.add(line);
      }
      if (line.startsWith("#EXT-X-PLAYLIST-TYPE:")) {
        String type = line.substring(line.indexOf(':') + 1);
        // VOD gives 1, EVENT 2, and any other or missing type 0.
        playlistType = type.equals("VOD") ? 1 : type.equals("EVENT") ? 2 : 0;
      } else if (line.startsWith("#EXT-X-START:")) {
        Map<String, String> start = attributes(line);
        // TIME-OFFSET is in seconds; -4.5 gives -4,500,000 microseconds.
        startOffsetUs = (long) (Double.parseDouble(start.get("TIME-OFFSET")) * 1_000_000);
        preciseStart = "YES".equals(start.get("PRECISE"));
      } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
        // #EXT-X-TARGETDURATION:6 gives 6,000,000 microseconds.
        targetDurationUs = Long.parseLong(line.substring(line.indexOf(':') + 1)) * 1_000_000;
      } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
        mediaSequence = Long.parseLong(line.substring(line.indexOf(':') + 1));
      } else if (line.startsWith("#EXT-X-VERSION:")) {
        version = Integer.parseInt(line.substring(line.indexOf(':') + 1));
      } else if (line.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:")) {
        hasDiscontinuitySequence = true;
        discontinuitySequence = Integer.parseInt(line.substring(line.indexOf(':') + 1));
      } else if (line.equals("#EXT-X-DISCONTINUITY")) {
        // Each segment records how many DISCONTINUITY tags came before it in this playlist.
        relativeDiscontinuitySequence++;
      } else if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME:")) {
        hasProgramDateTime = true;
      } else if (line.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
        independentSegments = true;
      } else if (line.equals("#EXT-X-ENDLIST")) {
        hasEndTag = true;
      } else if (line.equals("#EXT-X-GAP")) {
        hasGap = true;
      } else if (line.startsWith("#EXTINF:")) {
        String value = line.substring(line.indexOf(':') + 1);
        int comma = value.indexOf(',');
        // #EXTINF:9.009,Intro gives 9,009,000 microseconds and the title Intro; without a comma,
        // the whole value is the duration and the title stays empty.
        segmentDurationUs =
            (long) (Double.parseDouble(comma < 0 ? value : value.substring(0, comma)) * 1_000_000);
        segmentTitle = comma < 0 ? "" : value.substring(comma + 1);
      } else if (line.startsWith("#EXT-X-BYTERANGE:")) {
        // Without @offset, the range starts where the previous segment's range ended: 1000@0 and
        // then 500 give offsets 0 and 1000.
        String[] range = line.substring(line.indexOf(':') + 1).split("@");
        byteRangeLength = Long.parseLong(range[0]);
        if (range.length > 1) {
          byteRangeOffset = Long.parseLong(range[1]);
        }
      } else if (line.startsWith("#EXT-X-KEY:")) {
        Map<String, String> key = attributes(line);
        boolean none = "NONE".equals(key.get("METHOD"));
        // METHOD=NONE clears the key URI and the IV for the segments that follow.
        keyUri = none || key.get("URI") == null ? null : resolve(baseUri, key.get("URI")).toString();
        iv = none ? null : key.get("IV");
      } else if (line.startsWith("#EXT-X-MAP:")) {
        Map<String, String> map = attributes(line);
        long mapOffset = 0;
        long mapLength = -1;
        if (map.get("BYTERANGE") != null) {
          String[] range = map.get("BYTERANGE").split("@");
          mapLength = Long.parseLong(range[0]);
          mapOffset = range.length > 1 ? Long.parseLong(range[1]) : 0;
        }
        // The init segment takes the key state at its MAP tag and its own byte range, defaulting
        // to offset 0 and length -1.
        initSegment =
            new MediaPlaylist.PartSegment(
                mapOffset, mapLength, resolve(baseUri, map.get("URI")).toString(), keyUri, iv);
      } else if (!line.startsWith("#")) {
        segments.add(
            new MediaPlaylist.PartSegment(
                resolve(baseUri, line).toString(),
                initSegment,
                segmentTitle,
                segmentDurationUs,
                relativeDiscontinuitySequence,
                segmentStartTimeUs,
                null,
                keyUri,
                iv,
                byteRangeOffset,
                byteRangeLength,
                hasGap,
                Collections.emptyList()));
        // Start times are running sums of durations: segments of 6 s and 4 s start at 0 and
        // 6,000,000.
        segmentStartTimeUs += segmentDurationUs;
        // The offset only advances past a segment that had an explicit length.
        if (byteRangeLength != -1) {
          byteRangeOffset += byteRangeLength;
        }
        // Per-segment values reset so none leaks into the next segment; the offset is kept so the
        // next range can continue from it.
        byteRangeLength = -1;
        segmentDurationUs = 0;
        segmentTitle = "";
        hasGap = false;
      }
    }
    // tags keeps every #EXT line in file order, and segments keep their order of appearance.
    return new MediaPlaylist(
        playlistType,
        baseUri,
        tags,
        startOffsetUs,
        preciseStart,
        0,
        hasDiscontinuitySequence,
        discontinuitySequence,
        mediaSequence,
        version,
        targetDurationUs,
        TIME_UNSET,
        independentSegments,
        hasEndTag,
        hasProgramDateTime,
        null,
        segments,
        Collections.emptyList(),
        new MediaPlaylist.ServerControl(TIME_UNSET, false, TIME_UNSET, TIME_UNSET, false),
        Collections.emptyMap());
  }
}
