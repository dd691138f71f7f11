/*
 * Parses a fixed master playlist and a fixed media playlist through the parser factories and
 * checks the parsed fields. It also checks that relative URIs resolve against the playlist's own
 * directory and that a filtering factory keeps only the variant named by a stream key.
 */
package app.hls.playlist

import android.app.Application
import android.net.Uri
import com.fentavio.peltedor.exoplayer2.common.offline.StreamKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistParserTest {

    private val master = """
        #EXTM3U
        #EXT-X-INDEPENDENT-SEGMENTS
        #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",NAME="English",LANGUAGE="en",URI="audio/en.m3u8"
        #EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS="avc1.4d401e,mp4a.40.2",AUDIO="aud"
        low/index.m3u8
        #EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,AUDIO="aud"
        high/index.m3u8
    """.trimIndent()

    private val media = """
        #EXTM3U
        #EXT-X-VERSION:3
        #EXT-X-PLAYLIST-TYPE:VOD
        #EXT-X-TARGETDURATION:6
        #EXT-X-MEDIA-SEQUENCE:7
        #EXT-X-START:TIME-OFFSET=-4.0
        #EXTINF:6.0,
        seg7.ts
        #EXTINF:4.5,
        seg8.ts
        #EXT-X-ENDLIST
    """.trimIndent()

    /**
     * Relative entries such as low/index.m3u8 resolve beside master.m3u8, under /live/.
     */
    private val base = Uri.parse("https://cdn.example.test/live/master.m3u8")

    /**
     * Each call takes a fresh parser from the given factory, so both factories can be run on the
     * same text.
     */
    private fun parse(factory: PlaylistParserFactory, text: String) =
        factory.createDefaultPlaylistParser().parse(base, text.byteInputStream())

    @Test
    fun masterPlaylistGivesVariantsRenditionsAndTheirUrls() {
        val playlist = parse(DefaultPlaylistParserFactory(), master) as MasterPlaylist

        assertTrue(playlist.hasIndependentSegments)
        assertEquals(2, playlist.variants.size)
        val low = playlist.variants[0]
        assertEquals("https://cdn.example.test/live/low/index.m3u8", low.url.toString())
        assertEquals(800000, low.format.bitrate)
        assertEquals(640, low.format.width)
        assertEquals("avc1.4d401e,mp4a.40.2", low.format.codecs)
        assertEquals("aud", low.audioGroupId)
        assertEquals("en", playlist.audioRenditions[0].format.language)
        // mediaUrls lists the variants in their order, then the audio rendition.
        assertEquals(
            listOf("low/index.m3u8", "high/index.m3u8", "audio/en.m3u8").map { "https://cdn.example.test/live/$it" },
            playlist.mediaUrls.map { it.toString() }
        )
    }

    @Test
    fun filteringFactoryKeepsOnlyTheKeyedVariant() {
        // The key's last value, 1, picks the second variant. No key names the audio rendition, and
        // the test expects it to be dropped.
        val factory = FilteringPlaylistParserFactory(DefaultPlaylistParserFactory(), listOf(StreamKey(0, 0, 1)))
        val playlist = parse(factory, master) as MasterPlaylist

        assertEquals(listOf("https://cdn.example.test/live/high/index.m3u8"), playlist.mediaUrls.map { it.toString() })
        assertEquals(2400000, playlist.variants.single().format.bitrate)
        assertEquals(0, playlist.audioRenditions.size)
    }

    @Test
    fun mediaPlaylistGivesSegmentsDurationAndAStartCountedFromTheEnd() {
        val playlist = parse(DefaultPlaylistParserFactory(), media) as MediaPlaylist

        // The VOD playlist type is expected as 1.
        assertEquals(1, playlist.playlistType)
        assertEquals(7L, playlist.mediaSequence)
        // The six-second target duration is given in microseconds.
        assertEquals(6_000_000L, playlist.targetDurationUs)
        assertTrue(playlist.hasEndTag)
        assertEquals(2, playlist.partSegments.size)
        val second = playlist.partSegments[1] as MediaPlaylist.PartSegment
        assertEquals("https://cdn.example.test/live/seg8.ts", second.url)
        // seg8 starts where seg7's 6.0 s ends.
        assertEquals(6_000_000L, second.startTimeUs)
        assertEquals(10_500_000L, playlist.durationUs)
        // A negative start offset counts back from the end: the 10.5 s total minus 4.0 s gives 6.5
        // s.
        assertEquals(6_500_000L, playlist.startOffsetUs)
        // Stream keys applied to a media playlist give back the same instance.
        assertSame(playlist, playlist.copyWithStreamKeys(listOf(StreamKey(0, 0, 0))))
    }
}
