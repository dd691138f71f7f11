// Stand-in for ExoPlayer's AdPlaybackState under its obfuscated name: s is NONE, u restores one from a Bundle, a_3 is its AdGroup.
package h6

import android.net.Uri
import android.os.Bundle

/**
 * Unlike ExoPlayer's AdPlaybackState, this stub keeps no ads id and defines no toBundle, so it can
 * only be restored from a Bundle.
 */
class a_2(
    @JvmField val adGroups: List<a_3>,
    @JvmField val adResumePositionUs: Long,
    @JvmField val contentDurationUs: Long,
    @JvmField val removedAdGroupCount: Int,
) : e6.b_2 {
    /**
     * Unlike ExoPlayer's AdGroup, this stub does not check that states and uris have the same
     * length.
     */
    class a_3(
        @JvmField val timeUs: Long,
        @JvmField val count: Int,
        @JvmField val states: IntArray,
        @JvmField val uris: Array<Uri>,
        @JvmField val durationsUs: LongArray,
        @JvmField val contentResumeOffsetUs: Long,
        @JvmField val isServerSideInserted: Boolean,
    ) : e6.b_2 {
        companion object {
            @JvmStatic
            fun b(field: Int): String = Integer.toString(field, 36)

            internal fun fromBundle(bundle: Bundle): a_3 {
                val uris = bundle.getParcelableArrayList<Uri>(b(2))
                return a_3(
                    bundle.getLong(b(0)),
                    bundle.getInt(b(1), -1),
                    bundle.getIntArray(b(3)) ?: IntArray(0),
                    uris?.toTypedArray() ?: arrayOf(),
                    bundle.getLongArray(b(4)) ?: LongArray(0),
                    bundle.getLong(b(5)),
                    bundle.getBoolean(b(6)),
                )
            }
        }
    }

    companion object {
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        val s: a_2 = a_2(emptyList(), 0L, TIME_UNSET, 0)

        @JvmField
        val u: e6.b_2.a_2 = object : e6.b_2.a_2 {
            override fun d(bundle: Bundle): e6.b_2 {
                val groups = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                    ?.map { a_3.fromBundle(it) } ?: emptyList()
                return a_2(
                    groups,
                    bundle.getLong(Integer.toString(2, 36), 0L),
                    bundle.getLong(Integer.toString(3, 36), TIME_UNSET),
                    bundle.getInt(Integer.toString(4, 36)),
                )
            }
        }
    }
}
