// Stand-in for the stories SDK's content layer view under a renamed package.
package animation

open class ContentLayerView(context: android.content.Context) : LayerView(context)
