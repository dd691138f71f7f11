// Stand-in for ExoPlayer's Timeline under a renamed name.
package slides

class Slide
