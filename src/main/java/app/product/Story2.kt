/*
 * One story: its media, timing, type, products and sharing data. It also holds a loaded flag and a
 * holder whose data can be swapped while the story object stays the same.
 */
package app.product

import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.json.JsonElement

class Story2(
    val id: String,
    val media: BuyNowSuccessCallback,
    val duration: Long,
    val title: String?,
    val index: Int,
    val type: StoryType,
    val name: String?,
    val previewUrl: String?,
    val actionUrl: String?,
    val products: List<String>?,
    val shareType: ShareType,
    val shareUrl: String?,
    val shareText: String?,
    val seenAt: Long?
) {
    /**
     * Starts false for every new story.
     */
    var isLoaded: Boolean = false

    /**
     * A public Java field with a fixed holder. Only its data changes, so references to content
     * stay valid.
     */
    @JvmField
    val content = Content()

    /** The story's data, replaced when a data request answers. */
    class Content {
        @JvmField
        var data: JsonElement? = null
    }
}
