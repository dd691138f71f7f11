// Stand-in for the stories SDK's layer colour: one ARGB colour of a layer's style.
package app.model

class LayerColorScheme(val color: Int)
