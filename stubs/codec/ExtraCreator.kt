// Stand-in for ExoPlayer's Rating creator under a renamed name.
package codec

fun interface ExtraCreator : dispatch.Bundleable.Creator
