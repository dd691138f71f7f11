package app.product

import android.graphics.PointF

/**
 * One layer of a story: its content, its place in pixels and its size and rotation.
 */
class PeltedorLayerItem(
    val id: String,
    val content: PeltedorLayer,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val rotation: Float,
    val animation: LayerAnimation?
) {
    val storyComponentFactory = StoryComponentFactory()

    fun position() = PointF(x, y)

    fun duplicate() = PeltedorLayerItem(id, content.duplicate(), x, y, width, height, rotation, animation)
}
