// Stand-in for ExoPlayer's MediaMetadata under a renamed name: the builder's fields and the bundle keys (base 36 of the field number).
package dispatch

import android.net.Uri
import android.os.Bundle

/**
 * Only title and artist survive here: the constructor drops the other builder fields and CREATOR
 * reads keys "0" and "1" only, while ExoPlayer's MediaMetadata keeps and restores the others too.
 */
class Payload(builder: Builder) : Bundleable {
    @JvmField val title: CharSequence? = builder.title
    @JvmField val artist: CharSequence? = builder.artist

    class Builder {
        @JvmField var title: CharSequence? = null
        @JvmField var artist: CharSequence? = null
        @JvmField var albumTitle: CharSequence? = null
        @JvmField var albumArtist: CharSequence? = null
        @JvmField var displayTitle: CharSequence? = null
        @JvmField var subtitle: CharSequence? = null
        @JvmField var description: CharSequence? = null
        @JvmField var userRating: Extra? = null
        @JvmField var overallRating: Extra? = null
        @JvmField var artworkData: ByteArray? = null
        @JvmField var artworkDataType: Int? = null
        @JvmField var artworkUri: Uri? = null
        @JvmField var trackNumber: Int? = null
        @JvmField var totalTrackCount: Int? = null
        @JvmField var folderType: Int? = null
        @JvmField var isPlayable: Boolean? = null
        @JvmField var recordingYear: Int? = null
        @JvmField var recordingMonth: Int? = null
        @JvmField var recordingDay: Int? = null
        @JvmField var releaseYear: Int? = null
        @JvmField var releaseMonth: Int? = null
        @JvmField var releaseDay: Int? = null
        @JvmField var writer: CharSequence? = null
        @JvmField var composer: CharSequence? = null
        @JvmField var conductor: CharSequence? = null
        @JvmField var discNumber: Int? = null
        @JvmField var totalDiscCount: Int? = null
        @JvmField var genre: CharSequence? = null
        @JvmField var compilation: CharSequence? = null
        @JvmField var station: CharSequence? = null
        @JvmField var extras: Bundle? = null
    }

    companion object {
        @JvmField
        val EMPTY = Payload(Builder())

        @JvmField
        val CREATOR = Bundleable.Creator { bundle ->
            Payload(Builder().apply {
                title = bundle.getCharSequence(keyForField(0))
                artist = bundle.getCharSequence(keyForField(1))
            })
        }

        @JvmStatic
        fun keyForField(field: Int): String = keyFor(field)
    }
}
