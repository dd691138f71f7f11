// Stand-in for ExoPlayer's Bundleable under a renamed name, as a plain marker of the value classes that implement it.
package app.dispatch

interface MarkerItem
