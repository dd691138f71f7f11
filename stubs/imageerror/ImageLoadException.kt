// Stand-in for Glide's GlideException under its renamed name.
package imageerror

typealias ImageLoadException = com.bumptech.glide.load.engine.GlideException
